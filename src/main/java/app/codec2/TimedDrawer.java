/*
 * Draws a timed overlay over a scene: draw paints the scene content, then, while fewer than frameE
 * milliseconds have passed since startTime, a box that shrinks from the top and may blink.
 * isActive tests the same time window, and the getFlag methods prefer SceneOverrides values over
 * per-instance fields. All instances read one static constants table built at class
 * initialization.
 */
package app.codec2;

public final class TimedDrawer {
    public int frameA;
    public int frameB;
    public int frameC;
    public int frameE;
    public int frameG;
    public int frameH;
    public int frameI;
    public long startTime;
    public SnowScene scene;
    public SceneNode[] children;
    public short code;
    /**
     * Runs after the static block has filled constants; constants[0] is 0, so active starts false.
     */
    public boolean active = constants[0] != 0;
    private static int[] constants;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public final void draw(int x, int y, Painter painter) {
        SnowEffect.accepts(painter, this.scene.content, x, y, constants[0], SnowSettings.frameD);
        long elapsed = System.currentTimeMillis() - this.startTime;
        if (isNegative(compareLong(elapsed, this.frameE))) {
            painter.drawFrame(constants[1]);
            // blinking highlight while still active
            if (isNonZero(this.active ? 1 : 0) && isGreater(FrameCounter.frameF % constants[2], constants[3])) {
                painter.drawFrame(constants[4]);
            }
            // overlay shrinks in proportion to the elapsed time
            int r = (int) (elapsed * 18L / this.frameE);
            // The 18-pixel box spans x-9..x+9; its top moves down by r while its bottom stays at
            // y+9.
            painter.drawRect(x - constants[5], y - constants[5] + r, constants[6], constants[6] - r);
            return;
        }
        // Once the window has passed, the blink highlight is switched off for later draws.
        this.active = constants[0] != 0;
    }

    public final boolean isActive() {
        if (isNegative(compareMillis(System.currentTimeMillis() - this.startTime, this.frameE))) {
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }

    /**
     * Returns SceneOverrides.color when visible is set, otherwise frameA; getFlag2 and getFlag3
     * follow the same pattern.
     */
    public final int getFlag1() {
        int n;
        if (isNonZero(SceneOverrides.visible ? 1 : 0)) {
            n = SceneOverrides.color;
        } else {
            n = this.frameA;
        }
        return n;
    }

    public final int getFlag2() {
        int n;
        if (isNonZero(SceneOverrides.enabled ? 1 : 0)) {
            n = SceneOverrides.alpha;
        } else {
            n = this.frameB;
        }
        return n;
    }

    public final int getFlag3() {
        int n;
        if (isNonZero(SceneOverrides.ready ? 1 : 0)) {
            n = SceneOverrides.size;
        } else {
            n = this.frameC;
        }
        return n;
    }

    /**
     * Nulls the shared table; cinitclone rebuilds it.
     */
    public static void clears() {
        constants = null;
    }

    // colors and box geometry used by draw
    private static void initConstants() {
        constants = new int[8];
        constants[0] = 0;
        constants[1] = 0x333333;
        constants[2] = 6;
        constants[3] = 2;
        constants[4] = 0x444444;
        constants[5] = 9;
        constants[6] = 18;
        constants[7] = 1;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static int compareLong(long n, long n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }

    private static int compareMillis(long n, long n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }
}
