/*
 * Draws a frame through SnowScene and then, until timeout milliseconds have passed since
 * startTime, an overlay whose height shrinks to zero, optionally flashing between two shades.
 * isActive reports whether that window is still open. The get methods let the static Overrides
 * flags replace this instance's mode, kind and count. Every number comes from the constants table,
 * which the static initializer fills through cinitclone; after clears empties it, render, isActive
 * and new instances need cinitclone to run again.
 */
package m;

public final class TimedDrawer {
    public Monolith painter;
    public short tag;
    public int width;
    public int height;
    public int timeout;
    public long startTime;
    public int mode;
    public int kind;
    public int count;
    public int index;
    public ProgressRecord[] items;
    /**
     * Starts false because constants[0] is 0; render sets it back to false once the timeout has
     * passed.
     */
    public boolean flashing = constants[0] != 0;
    private static int[] constants;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public final void render(final int x, final int y, final CanvasPainter painter) {
        SnowScene.render(painter, this.painter.parent, x, y, constants[0], DrawSettings.drawFrame);
        // Wall-clock milliseconds since startTime decide between drawing the overlay and resetting
        // flashing.
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed < timeout) {
            painter.setColor(constants[1]);
            // With flashing on, the lighter shade is used while Game.model modulo 6 exceeds 2, so
            // the colour alternates over that cycle.
            if (flashing && greater(Game.model % constants[2], constants[3])) {
                painter.setColor(constants[4]);
            }
            // the overlay shrinks from the top as the timeout runs out
            final int duration = (int) (elapsed * 18L / timeout);
            painter.drawText(x - constants[5], y - constants[5] + duration, constants[6], constants[6] - duration);
        } else {
            flashing = constants[0] != 0;
        }
    }

    public final boolean isActive() {
        // Same window test as render: true only while fewer than timeout milliseconds have passed.
        if (System.currentTimeMillis() - startTime < timeout) {
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }

    public final int getMode() {
        int value;
        // A set Overrides.hasMode replaces this instance's mode; getKind and getCount follow the
        // same pattern.
        if (Overrides.hasMode) {
            value = Overrides.mode;
        } else {
            value = mode;
        }
        return value;
    }

    public final int getKind() {
        int value;
        if (Overrides.hasKind) {
            value = Overrides.kind;
        } else {
            value = kind;
        }
        return value;
    }

    public final int getCount() {
        int value;
        if (Overrides.hasCount) {
            value = Overrides.count;
        } else {
            value = count;
        }
        return value;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Index use: 0 false value, 1 and 4 overlay colours, 2 and 3 flash cycle and threshold, 5
        // and 6 offset and size, 7 true value.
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

    private static boolean greater(int first, int second) {
        return first > second;
    }

    public static void clears() {
        constants = null;
    }
}
