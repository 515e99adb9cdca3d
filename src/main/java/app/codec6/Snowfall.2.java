/*
 * Splits a vertical sprite sheet into rows of equal height and draws one chosen row through a
 * Painter. The constructor works out each row's y offset once, and render looks up that offset
 * after checking the frame index. The static constants table must be filled by cinitclone before
 * any instance is built.
 */
package app.codec6;

import javax.microedition.lcdui.Image;

public final class Snowfall {
    private Image sheet;
    private int frameWidth;
    private int frameHeight;
    private int imageHeight;
    private int rowCount;
    // y offset of each frame row within the sheet
    private int[] offsets;
    private static int[] constants;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public Snowfall(Image sheet, int frameWidth, int frameHeight) {
        this.sheet = sheet;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.imageHeight = sheet.getHeight();
        // Integer division drops any partial row at the bottom, so a 100-pixel sheet with 32-pixel
        // frames gives 3 rows at offsets 0, 32 and 64.
        this.rowCount = this.imageHeight / frameHeight;
        this.offsets = new int[this.rowCount];
        // constants[0] is 0, so the loop starts at the first row; after clears has nulled the
        // table this line throws NullPointerException.
        int index = constants[0];
        while (!isAtLeast(index, this.rowCount)) {
            this.offsets[index] = index * frameHeight;
            ++index;
        }
    }

    public final void render(int frameIndex, int x, int y, int anchor, int flags, Painter painter) {
        // An index below zero or at or past rowCount draws nothing instead of throwing.
        if (isNonNegative(frameIndex) && isLess(frameIndex, this.rowCount)) {
            // The source x is always 0, and the painter gets the anchor before the x and y
            // destination.
            painter.drawSprite(this.sheet, constants[0], this.offsets[frameIndex], this.frameWidth,
                    this.frameHeight, anchor, x, y, flags);
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    private static boolean isLess(int value, int bound) {
        return value < bound;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    public static void clears() {
        constants = null;
    }
}
