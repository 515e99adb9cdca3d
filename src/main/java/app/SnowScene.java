/*
 * Splits an image into equal horizontal strips of fixed height and draws one strip at a time,
 * chosen by index, through the painter.
 */
package app;

import javax.microedition.lcdui.Image;

public final class SnowScene {

    private int width, height, rowHeight, rows;
    private Image image;
    private int[] rowOffsets;

    public SnowScene(Image image, int rowWidth, int rowHeight) {
        this.image = image;
        width = rowWidth;
        this.rowHeight = rowHeight;

        height = image.getHeight();
        // Integer division drops leftover pixels: a 100-pixel image with 30-pixel rows gives 3
        // strips, and the last 10 pixels are never drawn.
        rows = height / rowHeight;

        rowOffsets = new int[rows];
        for (int i = 0; i < rows; i++) rowOffsets[i] = i * rowHeight;
    }

    // Draws one horizontal strip of the image at the given position
    public void draw(int row, int x, int y, int transform, int anchor, Painter g) {
        // Indexes outside 0..rows-1 draw nothing.
        if (row >= 0 && row < rows) {
            g.drawImageRegion(image, 0, rowOffsets[row], width, rowHeight, transform, x, y, anchor);
        }
    }
}
