/*
 * Holds a start and end X plus a count and an enabled flag, both copied at construction from a
 * two-entry static tuning table built when the class loads.
 */
package app.codec2;

public final class SlideAnimator {

    static {
        Static.regClass(0x71);
        cinitclone();
    }

    private static int[] tuning;

    public int startX;
    public int endX;
    public int count;
    public int height;
    public boolean enabled;

    /**
     * Reads tuning, so after clears() this throws NullPointerException until cinitclone() rebuilds
     * the table; height receives the endX argument.
     */
    public SlideAnimator(int startX, int endX) {
        count = tuning[0];
        this.startX   = startX;
        this.height   = endX;
        this.endX     = endX;
        this.enabled  = tuning[1] != 0;
    }

    private static void initConfig() {
        tuning = new int[2];
        tuning[0] = 3;
        // Only whether this is nonzero matters, since it becomes each new instance's enabled flag.
        tuning[1] = ((0x2c ^ 0x29) << (1 << (1 << 1))) & ~((0xa4 ^ 0xa1) << (1 << (1 << 1)));
    }

    public static void cinitclone() {
        initConfig();
    }

    public static void clears() {
        tuning = null;
    }
}
