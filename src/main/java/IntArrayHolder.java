
/**
 * Gives each instance an int array sized by the static limits[0], which class initialization sets
 * to 3 before any instance exists.
 */
public final class IntArrayHolder {

    private static int[]
        limits; /* limits[0] is the length of slots */
    
    public int[]
        slots = new int[limits[0]];

    static {
        Static.regClass(141);
        cinitclone();
    }

    public static void
    cinitclone() {
        initLimits();
    }

    private static void
    initLimits() {
        limits = new int[1];
        limits[0] = "   ".length();
    }
    
    public static void
    clears() {
        // After this, new instances throw NullPointerException until cinitclone runs again.
        limits = null;
    }
}
