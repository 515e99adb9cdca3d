/*
 * Draws a sprite under a dark countdown square that shrinks from the top until centerX
 * milliseconds pass after startTime. isReady reports whether that countdown is still running. The
 * static initializer must fill the constants table before any instance reads it. The three current
 * accessors prefer Overrides values whenever their flags are set.
 */
package w;

public final class TimedDrawer {

    public Snowfall scene;
    public short level;
    public int width;
    public int height;
    public int centerX;
    public long startTime;
    public int frame;
    public int index;
    public int total;
    public int limit;
    public Piece[] children;
    /**
     * Starts false because constants[0] is zero, and draw resets it to false once the countdown
     * ends.
     */
    public boolean active = constants[0] != 0;
    private static int[] constants;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public final void draw(int a, int b, Painter painter) {
        // The sprite goes first so the 18 by 18 overlay, centered on a and b, is painted over it.
        SpriteDrawer.draw(painter, this.scene.size, a, b, constants[0], Palette.defaultColor);

        long elapsed;
        // centerX acts as the countdown length in milliseconds, and the division below only runs
        // in this branch, so a zero length normally never reaches it.
        if (isNegative(compare(elapsed = System.currentTimeMillis() - this.startTime, this.centerX))) {
            painter.setColor(constants[1]);
            // switch to the lighter shade for part of every tick cycle
            if (isNonZero(this.active ? 1 : 0) && greaterThan(Clock.ticks % constants[2], constants[3])) {
                painter.setColor(constants[4]);
            }
            // the overlay shrinks from the top as the time runs out
            int shrink = (int) (elapsed * 18L / this.centerX);
            painter.fillRect(a - constants[5], b - constants[5] + shrink, constants[6], constants[6] - shrink);
        } else {
            this.active = constants[0] != 0;
        }
    }

    public final boolean isReady() {
        // Returns true while the countdown runs and false once elapsed reaches centerX.
        if (isNegative(compareLongs(System.currentTimeMillis() - this.startTime, this.centerX))) {
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }

    public final int currentValue() {
        return isNonZero(Overrides.valueOverridden ? 1 : 0) ? Overrides.value : this.frame;
    }

    public final int currentIndex() {
        return isNonZero(Overrides.indexOverridden ? 1 : 0) ? Overrides.index : this.index;
    }

    public final int currentCount() {
        return isNonZero(Overrides.countOverridden ? 1 : 0) ? Overrides.count : this.total;
    }

    public static void cinitclone() {
        initConstants();
    }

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

    private static boolean greaterThan(int first, int second) {
        return first > second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static int compare(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static int compareLongs(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public static void clears() {
        // After this, constructing an instance or calling draw or isReady indexes a null array.
        constants = null;
    }
}
