/*
 * Cuts a vertical strip image into equal-height frames and draws one chosen frame through a
 * Painter.
 */
package app.codec5;

import javax.microedition.lcdui.Image;

public final class SnowScene {
    private Image image;

    private int x;
    private int size;
    private int[] count;
    private int rows;
    private int offset;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public SnowScene(Image image, int width, int size) {
        this.image = image;
        this.x = width;
        this.size = size;

        this.offset = image.getHeight();
        // Integer division drops leftover pixels; e.g. height 100 and size 32 give 3 frames with
        // tops 0, 32, 64, and the last 4 rows unused.
        this.rows = this.offset / size;

        // top edge of each frame in the vertical strip
        this.count = new int[this.rows];
        int i = 0;
        while (i < this.rows) {
            this.count[i] = i * size;
            i++;
        }
    }

    public final void draw(int page, int xpos, int ypos,
            int x, int y, Painter g) {

        // An index outside 0 to rows-1 draws nothing rather than failing.
        if (!(page >= 0 && page < this.rows)) {
            return;
        }

        // The source area starts at column table[0], which is 0, and row count[page], and is x
        // wide by size tall.
        g.drawRegion(this.image,
                table[0],
                this.count[page],
                this.x, this.size,
                x, xpos, ypos, y);

        return;
    }

    public static void cinitclone() {
        initTable();
    }

    public static void clears() {
        table = null;
    }

    private static int[] table;
    private static void initTable() {
        table = new int[1];
        table[0] = 0;
    }

}
