/*
 * Draws a scene sprite with a countdown overlay and reports whether that countdown is still
 * running. The timer runs while the time since startTime is below duration, and both draw and
 * isActive read it. Colours, sizes and flags come from a static table built during class loading.
 * The offset, height and offset2 accessors prefer GlobalSettings overrides to the per-instance
 * values.
 */
package app.net6;

public final class TimedDrawer {
    public RacingArea scene;
    public short roleType;
    public int level;
    public int size;
    public int duration;
    public long startTime;
    public int baseOffset;
    public int height;
    public int baseOffset2;
    public int entityId;
    public AutoTask[] tasks;
    /**
     * Instance initializers run after the static block, so the table is already filled here.
     */
    public boolean blinking = TimedDrawer.values[0]
            != 0;
    // Constant table filled by initValues().
    private static int[] values;

    static {
        // Registration happens before cinitclone, and cinitclone must finish before any instance
        // exists, because the field initializer and every method read the table.
        Static.regClass(6);
        cinitclone();
    }

    // Draws the sprite and, while the timer runs, an overlay bar that shrinks as time passes.
    public final void draw(int i, int i2, Painter graphics) {
        SpriteDrawer.drawSprite(graphics, this.scene.sprite, i, i2, values[0], DrawConstants.anchor);
        long elapsed;
        // Elapsed time is below duration, so the overlay is shown.
        if (isNegative(compare(elapsed = System.currentTimeMillis() - this.startTime, this.duration))) {
            graphics.draw(values[1]);
            // With blinking on, the frame counter modulo one table entry selects a second colour
            // on part of each cycle.
            if (isNonZero(this.blinking ? 1 : 0)
                    && greaterThan(FrameCounter.frame % values[2], values[3])) {
                graphics.draw(values[4]);
            }
            // This is elapsed time scaled to 0..17 steps; for example, duration 1000 and elapsed
            // 500 give 9. A zero duration throws ArithmeticException here.
            int i3 = (int) (elapsed * 18L / this.duration);
            // The top edge moves down by i3 while the height shrinks by i3, so the bottom edge
            // stays fixed and the bar empties from the top.
            graphics.drawRect(i - values[5], i2 - values[5] + i3, values[6], values[6] - i3);
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        } else {
            // After expiry, blinking is set back to its initial value.
            this.blinking = values[0] != 0;
        }
    }

    public final boolean isActive() {
        // This uses the same test as draw, so an instance reports active exactly while its overlay
        // is drawn.
        if (isNegative(compareTimes(System.currentTimeMillis() - this.startTime, this.duration))) {
            return values[7] != 0;
        }
        return values[0] != 0;
    }

    public final int offset() {
        int i;
        // A global override, when enabled, replaces baseOffset for every instance.
        if (isNonZero(GlobalSettings.overrideOffset ? 1 : 0)) {
            i = GlobalSettings.offsetOverride;
            "".length();
            if ("   ".length() == " ".length()) {
                return (0x28 ^ 0x3d) << (" ".length() << " ".length())
                        & ~((0x18 ^ 0xd) << (" ".length() << " ".length()));
            }
        } else {
            i = this.baseOffset;
        }
        return i;
    }

    public final int height() {
        int i;
        if (isNonZero(GlobalSettings.overrideHeight ? 1 : 0)) {
            i = GlobalSettings.heightOverride;
            "".length();
            if (-"  ".length() > 0) {
                return (0x4a ^ 0x69) & ~(0x62 ^ 0x41);
            }
        } else {
            i = this.height;
        }
        return i;
    }

    public final int offset2() {
        int i;
        if (isNonZero(GlobalSettings.overrideOffset2 ? 1 : 0)) {
            i = GlobalSettings.offset2Override;
            "".length();
            if (" ".length() != " ".length()) {
                return (102 + 144 - 231 + 230 ^ (0x3d ^ 0x36) << (" ".length() << (" ".length() << " ".length())))
                        & (115 + 129 - 188 + 173 ^ (0x59 ^ 0x5c) << (0x6c ^ 0x69) ^ -" ".length());
            }
        } else {
            i = this.baseOffset2;
        }
        return i;
    }

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        // Eight entries are indexed 0..7 by draw, isActive and the blinking initializer.
        values = new int[8];
        values[0] = (50 + 163 - 58 + 20 ^ (0x51 ^ 2) << " ".length()) << "   ".length()
                & ((0x33 ^ 0x78 ^ (0xaa ^ 0x8b) << " ".length()) << "   ".length() ^ -" ".length());
        values[1] = 1374378 + 244207 - 1220692 + 1515358 + (419116 + 280929 - 392473 + 123177 << " ".length())
                - (49633 + 73190 - 55027 + 5499 << " ".length())
                + (104807 + 27491 - 80706 + 130229 << (" ".length() << " ".length()));
        values[2] = "   ".length() << " ".length();
        values[3] = " ".length() << " ".length();
        values[4] = 22570 + 461634 - -309423 + 324854 << (" ".length() << " ".length());
        values[5] = 0x7e ^ 0x77;
        values[6] = (0x96 ^ 0x9f) << " ".length();
        values[7] = " ".length();
    }

    private static boolean greaterThan(int i, int i1) {
        return i > i1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static int compare(long l, long l1) {
        // This is a three-way comparison that returns -1, 0 or 1; the int duration is widened to
        // long before comparing.
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    private static int compareTimes(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    public static void clears() {
        // After this call, drawing, isActive or creating an instance throws NullPointerException
        // until cinitclone rebuilds the table.
        values = null;
    }
}
