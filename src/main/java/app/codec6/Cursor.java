/*
 * Holds a cursor's box size and start offset, taking startX and enabled from a static defaults
 * table that cinitclone builds and clears drops.
 */
package app.codec6;

public final class Cursor {
    public int width, height;
    public int startX;
    public int size;
    public boolean enabled;
    /**
     * Значения по умолчанию
     */
    private static int[] defaults;

    static {
        Static.regClass(113);
        cinitclone();
    }

    public Cursor(int width, int height) {
        // The defaults table must exist here; after clears it stays null until cinitclone runs
        // again.
        this.startX = defaults[0];
        this.width = width;
        this.height = height;
        this.size = height;
        this.enabled = defaults[1] != 0;
    }

    public static void cinitclone() {
        initConfig();
    }

    private static void initConfig() {
        defaults = new int[2];
        // The string holds three spaces, so startX defaults to 3, and defaults[1] of 0 makes
        // enabled false.
        defaults[0] = "   ".length();
        defaults[1] = 0;
    }

    public static void clears() {
        defaults = null;
    }
}
