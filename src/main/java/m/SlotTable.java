package m;

public final class SlotTable {
    public static void cinitclone() {
        initSizes();
    }

    private static void initSizes() {
        SlotTable.sizes = new int[1];
        // Stores 3, the three-character string's length, as the only size.
        SlotTable.sizes[0] = "   ".length();
    }

    public static void clears() {
        SlotTable.sizes = null;
    }

    static {
        Static.regClass(141);
        // Runs during class loading, so sizes exists before any instance reads it.
        cinitclone();
    }

    public int[] SnowScene;
    private static int[] sizes;

    {
        // Allocates three ints per instance, but throws NullPointerException if clears() ran
        // first.
        this.SnowScene = new int[SlotTable.sizes[0]];
    }
}
