/*
 * Treats an image as a vertical strip of equal-height frames and draws one chosen frame through
 * the painter. The constructor counts frames and records the top edge of each one. The draw method
 * passes a region frameWidth wide and cellSize tall, starting at the strip's left edge.
 */
package app.net3;

import javax.microedition.lcdui.Image;

public final class SnowStrip {
    private int cellSize;
    private int frameCount;
    private Image image;
    private int frameWidth;
    private int[] offsets;
    private static int[] constants;
    private int offset;

    public SnowStrip(Image image, int frameWidth, int cellSize) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.cellSize = cellSize;
        this.offset = image.getHeight();
        // Integer division drops leftover rows: a 100-pixel-tall image with cellSize 32 gives 3
        // frames, and the last 4 rows go unused. cellSize must be nonzero.
        this.frameCount = this.offset / cellSize;
        this.offsets = new int[this.frameCount];
        // Vertical start of each frame inside the strip image
        int index = constants[0];
        while (index < this.frameCount) {
            this.offsets[index] = index * cellSize;
            ++index;
        }
    }

    public final void draw(int frame, int x, int y, int transform, int anchor, Painter painter) {
        // A frame index out of range draws nothing instead of throwing.
        if (frame < 0 || frame >= this.frameCount) {
            return;
        }
        painter.paintFrame(this.image, constants[0], this.offsets[frame], this.frameWidth, this.cellSize, transform, x, y, anchor);
    }

    static {
        Static.regClass(60);
        SnowStrip.cinitclone();
    }

    public static void clears() {
        constants = null;
    }

    public static void cinitclone() {
        SnowStrip.initStatics();
    }

    private static void initStatics() {
        constants = new int[]{0};
    }
}
