/*
 * Splits an image into horizontal rows of a fixed tile height and draws one chosen row through a
 * Painter. The constructor records each row's top offset, and drawRow looks one up and passes it
 * with the tile size and source x 0.
 */
package app.net10;

import javax.microedition.lcdui.Image;

public final class TileSheet {
    private int tileWidth;
    private int tileHeight;
    private int rowCount;
    private Image image;
    private int[] offsets;
    private int offset;

    public TileSheet(Image image, int tileWidth, int tileHeight) {
        this.image = image;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.offset = image.getHeight();
        // Integer division drops a partial last row: height 100 with tileHeight 32 gives 3 rows
        // and leaves 4 pixels unused; a tileHeight of 0 throws ArithmeticException.
        this.rowCount = this.offset / tileHeight;
        this.offsets = new int[this.rowCount];
        int index = table[0];
        // Vertical pixel offset of each row in the sheet
        while (!isAtLeast(index, this.rowCount)) {
            // For example, tileHeight 32 gives offsets 0, 32 and 64.
            this.offsets[index] = index * tileHeight;
            ++index;
        }
    }

    public final void drawRow(int row, int x, int y, int w, int h, Painter painter) {
        // A row outside 0 to rowCount-1 is ignored without drawing.
        if (isNonNegative(row) && isLess(row, this.rowCount)) {
            painter.drawSlice(this.image, table[0], this.offsets[row], this.tileWidth, this.tileHeight, w, x, y, h);
        }
    }

    private static int[] table;
    static {
        Static.regClass(60);
        cinitclone();
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        table = new int[1];
        // Both halves evaluate to 0x46, and ANDing a value with its complement gives 0.
        table[0] = ((0x92 ^ 0xC1 ^ (0x17 ^ 0x10) << (1 << (1 << 1))) << 1) & ((0x72 ^ 0x3F ^ (0x60 ^ 0x57) << 1) << 1 ^ -1);
    }

    private static boolean isAtLeast(int x, int y) { return x >= y; }
    private static boolean isLess(int x, int y) { return x < y; }
    private static boolean isNonNegative(int x) { return x >= 0; }

    public static void clears() {
        table = null;
    }
}
