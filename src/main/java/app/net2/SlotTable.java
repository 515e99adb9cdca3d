/*
 * Static setup stores one length, and each new instance allocates its int array from it.
 */
package app.net2;

public final class SlotTable {
    public int[] SnowScene = new int[sizes[0]];
    private static int[] sizes;

    static {
        Static.regClass(141);
        cinitclone();
    }

    public static void cinitclone() {
        initSizes();
    }

    private static void initSizes() {
        sizes = new int[1];
        sizes[0] = "   ".length();
    }

    public static void clears() {
        // After this, creating an instance throws NullPointerException until cinitclone runs
        // again.
        sizes = null;
    }
}
