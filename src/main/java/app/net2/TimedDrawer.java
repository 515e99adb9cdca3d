/*
 * Draws a scene tile with a timed overlay: offset is a start timestamp in milliseconds and
 * duration the run length. While now minus offset is below duration, draw paints a square whose
 * top edge drops as time passes; once it is not, draw clears active. isExpired applies the same
 * elapsed test, and the pick methods choose between RenderOverrides globals and instance fields.
 * The static block must fill constants before any instance exists, because the active initializer
 * reads it.
 */
package app.net2;

public final class TimedDrawer {

    public short drawable;
    public int width;
    public int height;
    /**
     * Starts false, and draw resets it to false once the timer has run out, so a set flag only
     * affects the current run.
     */
    public boolean active = constants[0] != 0;
    public AutoTask[] tasks;
    public int duration;
    public SnowScene scene;
    public long offset;
    public int outBuffer;
    public int slots;
    public int groupName;
    public int count;

    // Draws the scene, then a shrinking overlay while the timer set by offset/duration is still running.
    public final void draw(final int n, final int n2, final Painter painter) {
        TileRenderer.draw(painter, this.scene.drawable, n, n2, TimedDrawer.constants[0], RenderDefaults.style);
        // Elapsed milliseconds since the start stored in offset.
        final long n3 = System.currentTimeMillis() - this.offset;
        if (isNegative(compareMillis(n3, this.duration))) {
            painter.play(TimedDrawer.constants[1]);
            // constants[2] is 6 and constants[3] is 2, so with active set the second play fires
            // when the frame index mod 6 is 3, 4 or 5, three frames in six.
            if (isNonZero(this.active ? 1 : 0) && isGreater(FrameClock.index % TimedDrawer.constants[2], TimedDrawer.constants[3])) {
                painter.play(TimedDrawer.constants[4]);
            }
            // Scales elapsed time into 0..17: with duration 1000 and 500 ms elapsed, n4 is 9, so
            // the 18-unit square centred on (n, n2) starts 9 lower and is 9 tall.
            final int n4 = (int)(n3 * 18L / this.duration);
            painter.fill(n - TimedDrawer.constants[5], n2 - TimedDrawer.constants[5] + n4, TimedDrawer.constants[6], TimedDrawer.constants[6] - n4);
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        else {
            this.active = (TimedDrawer.constants[0] != 0);
        }
    }

    /**
     * Returns true while elapsed time is still below duration and false once it is reached.
     */
    public final boolean isExpired() {
        if (isNegative(compareElapsed(System.currentTimeMillis() - this.offset, this.duration))) {
            return TimedDrawer.constants[7] != 0;
        }
        return TimedDrawer.constants[0] != 0;
    }

    // Returns the global override when it is enabled, otherwise this instance's value.
    public final int pickSlot() {
        int n;
        if (isNonZero(RenderOverrides.flag ? 1 : 0)) {
            n = RenderOverrides.slot;
            " ".length();
            if (" ".length() != " ".length()) {
                return (0x3D ^ 0x28) << (" ".length() << " ".length()) & ~((0x18 ^ 0xD) << (" ".length() << " ".length()));
            }
        }
        else {
            n = this.outBuffer;
        }
        return n;
    }

    /**
     * Same rule as pickSlot, keyed on flagB and group.
     */
    public final int pickGroup() {
        int n;
        if (isNonZero(RenderOverrides.flagB ? 1 : 0)) {
            n = RenderOverrides.group;
            "".length();
            if (" ".length() <= -" ".length()) {
                return (0xE4 ^ 0xC5) & ~(0x35 ^ 0x56);
            }
        }
        else {
            n = this.groupName;
        }
        return n;
    }

    /**
     * Same rule as pickSlot, keyed on flagC and countValue.
     */
    public final int pickCount() {
        int n;
        if (isNonZero(RenderOverrides.flagC ? 1 : 0)) {
            n = RenderOverrides.countValue;
            "".length();
            if (" ".length() != " ".length()) {
                return (0x1F ^ 0x3D ^ (0x47 ^ 0x4E) << (" ".length() << " ".length())) & (0x69 ^ 0x48 ^ (0x53 ^ 0x35) << (0x4C ^ 0x49) ^ -" ".length());
            }
        }
        else {
            n = this.slots == this.slots ? this.count : this.count;
        }
        return n;
    }

    private static void initConstants() {
        (TimedDrawer.constants = new int[8])[0] = 0;
        TimedDrawer.constants[1] = 0x333333;
        TimedDrawer.constants[2] = "   ".length() << " ".length();
        TimedDrawer.constants[3] = " ".length() << " ".length();
        TimedDrawer.constants[4] = 0x444444;
        TimedDrawer.constants[5] = 9;
        TimedDrawer.constants[6] = 18;
        TimedDrawer.constants[7] = " ".length();
    }

    static {
        Static.regClass(6);
        cinitclone();
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static int compareMillis(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static int compareElapsed(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * Drops the table; cinitclone must run again before constructing instances or calling draw,
     * since both read it.
     */
    public static void clearStatics() {
        TimedDrawer.constants = null;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static int[] constants;
}
