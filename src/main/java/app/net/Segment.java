/*
 * Cuts a vertical strip image into equal-height cells and draws one cell by index through
 * Painter.drawFrame.
 */
package app.net;

import javax.microedition.lcdui.Image;

public final class Segment {

    static {
        Static.regClass(60);
        cinitclone();
    }

    private Image sheet;
    /**
     * Start row of each cell in the sheet.
     */
    private int[] frames;
    private int offset;
    private int width;
    private int cellWidth;
    private int count;

    /**
     * The number of cells is the image height divided by cellWidth, rounded down. For example, a
     * height of 100 with cellWidth 16 gives 6 cells starting at rows 0, 16, 32, 48, 64 and 80, and
     * the last 4 rows are never drawn.
     */
    public Segment(final Image image, final int width, final int cellWidth) {
        super();
        sheet = image;
        this.width = width;
        this.cellWidth = cellWidth;
        offset = image.getHeight();
        count = offset / cellWidth;
        frames = new int[count];
        for (int i = constants2[0]; i < count; i++)
            frames[i] = i * cellWidth;
    }

    /**
     * An index outside 0 to count minus 1 draws nothing. The stored sheet width is passed along
     * with the caller's width argument, which shadows the field.
     */
    public final void draw(final int num, final int x, final int y, final int width, final int height, final Painter g) {
        if ((num >= 0) && (num < frames.length))
            g.drawFrame(sheet, constants2[0], frames[num], this.width, cellWidth, width, x, y, height);
    }

    public static void cinitclone() {
        initConstants();
    }

    private static int[] constants2;

    private static void initConstants() {
        constants2 = new int[0x1];
        Segment.constants2[0] = (0x89 ^ 0xaa) & ~(0xa4 ^ 0x87);
    }

    public static void clears() {
        constants2 = null;
    }

}
