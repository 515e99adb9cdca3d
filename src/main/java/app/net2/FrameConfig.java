/*
 * Holds frame width, height, count and flags. step and enabled come from a static two-entry table
 * that the static block registers and fills through cinitclone, and that clears releases.
 */
package app.net2;

public final class FrameConfig {

    public int width, count;
    /**
     * This runs on every construction, so table must be filled: after clears and before cinitclone
     * it throws NullPointerException.
     */
    public int step = table[0];
    public int height;
    public boolean enabled;

    public FrameConfig(int width, int height) {
        this.width = width;
        this.height = height;
        this.count = height; 
        this.enabled = table[1] != 0;
    }

    private static int[] table;

    static {
        Static.regClass(113);
        cinitclone();
    }

    public static void cinitclone() {
        table = new int[2];
        table[0] = 3;
        table[1] = 0;
    }

    public static void clears() {
        table = null;
    }
}
