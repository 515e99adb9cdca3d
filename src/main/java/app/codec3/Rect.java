/*
 * Holds four edges and a visibility flag; each new instance takes its right edge (3) and
 * visibility (false) from a static defaults table filled at class load and released by clears().
 */
package app.codec3;

public final class Rect {

    public int left;
    public int top;
    /**
     * Reads the defaults table, so after clears() cinitclone() must run again before any Rect is
     * constructed.
     */
    public int right = Rect.defaults[0];
    public int bottom;
    public boolean visible;
    private static int[] defaults;

    static {
        Static.regClass(113);
        cinitclone();
    }

    public Rect(final int left, final int bottom) {
        this.left = left;
        this.bottom = bottom;
        this.top = bottom;
        visible = (Rect.defaults[1] != 0);
    }

    public static void cinitclone() {
        initDefaults();
    }

    private static void initDefaults() {
        defaults = new int[2];
        defaults[0] = 3;
        defaults[1] = 0;
    }

    public static void clears() {
        Rect.defaults = null;
    }
}
