/*
 * Keeps a static size table, filled when the class loads, that sets each new instance's int array
 * length.
 */
package state;

public final class SlotTable {
    /**
     * Reads sizes on each construction, so after clears() any new instance throws
     * NullPointerException.
     */
    public int[] SnowScene = new int[sizes[0]];
    private static int[] sizes;

    static {
        Static.regClass(141);
        init();
    }

    public static void init() {
        initSizes();
    }

    // sizes[0] holds the slot count (3)
    private static void initSizes() {
        sizes = new int[]{"   ".length()};
    }

    public static void clears() {
        sizes = null;
    }
}
