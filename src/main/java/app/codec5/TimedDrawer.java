/*
 * Draws a scene image and, while fewer than duration milliseconds have passed since millis, a
 * shrinking square bar over it whose colour can blink. isActive reports the same time window as
 * true or false. The pick methods return a Settings value when its override flag is set, otherwise
 * the instance's base value. Every branch reads the shared static constants table, which the
 * static initializer fills before any instance exists; clears nulls it, so it must run only after
 * all instances are finished with it.
 */
package app.codec5;

public final class TimedDrawer {

    public SnowScene scene;
    public short phase;
    public int width;
    public int height;
    public int duration;
    public long millis;
    public int baseDelay;
    public int baseWidth;
    public int baseHeight;
    public int level;
    public ElapsedTimer[] timers;
    public boolean enabled = constants[0] != 0;

    public final void draw(final int xPos, final int yPos, Painter painter) {
        Drawing.drawImage(painter, scene.image, xPos, yPos, constants[0], DrawMode.normal);
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - millis;
        // The bar is drawn only while the elapsed time is below the duration. Once it is reached
        // or passed, only the image is drawn.
        if (isNegative(compareLong(deltaTime, duration))) {
            painter.setColor(constants[1]);
            // When enabled is set, ticks with remainder 3, 4 or 5 modulo 6 switch to the highlight
            // colour, so the bar blinks in a six-tick cycle.
            if (isNonZero(enabled ? 1 : 0) && greaterThan(Ticker.tick % constants[2], constants[3])) {
                painter.setColor(constants[4]);
            }
            // Bar shrinks from the top as the elapsed time approaches the duration
            int influence = (int) (deltaTime * 18L / duration);
            // For example, with duration 1000 and 500 ms elapsed, influence is 9, so the 18-pixel
            // bar starts at yPos and is 9 pixels tall.
            painter.fillRect(xPos - constants[5], yPos - constants[5] + influence, constants[6], constants[6] - influence);
        } else {
            // After the window ends, the blink flag is reset to false.
            enabled = constants[0] != 0;
        }
    }

    public final boolean isActive() {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - millis;
        if (isNegative(compareLong(deltaTime, duration))) {
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }

    public final int pickDelay() {
        int value;
        // The settings override flag wins over the instance's own baseDelay. The same rule applies
        // to width and height below.
        value = isNonZero(Settings.overrideDelay ? 1 : 0) ? Settings.delay : baseDelay;
        return value;
    }

    public final int pickWidth() {
        int value;
        value = isNonZero(Settings.overrideWidth ? 1 : 0) ? Settings.width : baseWidth;
        return value;
    }

    public final int pickHeight() {
        int value;
        value = isNonZero(Settings.overrideHeight ? 1 : 0) ? Settings.height : baseHeight;
        return value;
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        constants = new int[8];
        // 0: zero, also used as false
        constants[0] = 0;
        // 1: first bar color
        constants[1] = 0x333333;
        // 2: tick modulus
        constants[2] = 0x6;
        // 3: tick remainder threshold
        constants[3] = 0x2;
        // 4: highlighted bar color
        constants[4] = 0x444444;
        // 5: bar offset
        constants[5] = 0x9;
        // 6: bar size
        constants[6] = 0x12;
        // 7: one, used as true
        constants[7] = 0x1;
    }

    private static boolean greaterThan(int num1, int num2) {
        return num1 > num2;
    }

    private static boolean isNonZero(int num) {
        return num != 0;
    }

    private static boolean isNegative(int num) {
        return num < 0;
    }

    private static int compareLong(long time1, long time2) {
        // Returns -1, 0 or 1 so that callers can test the sign of the comparison.
        return time1 < time2 ? -1 : time1 == time2 ? 0 : 1;
    }

    private static int constants[];

    public static void clears() {
        constants = null;
    }

    static {
        Static.regClass(6);
        cinitclone();
    }

}
