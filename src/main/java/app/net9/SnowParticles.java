/*
 * Cuts an image strip into rows of fixed height and draws one row, chosen by index, through
 * Painter.drawSprite.
 */
package app.net9;

import javax.microedition.lcdui.Image;

/**
 * Image strip cut into equally tall rows, one row per item.
 */
public final class SnowParticles {

    public SnowParticles(Image image, int i, int j) {
        itemImage = image;
        itemWidth = i;
        itemHeight = j;
        imageHeight = image.getHeight();
        // Integer division drops any partial row at the bottom; e.g. a 50-pixel image with row
        // height 16 gives 3 items starting at 0, 16 and 32.
        itemCount = imageHeight / j;
        itemRows = new int[itemCount];
        for (int l = 0; l < itemCount; l++)
            itemRows[l] = l * j;
    }

    public final void draw(int i, int x, int y, int j, int k, Painter g) {
        // An out-of-range index draws nothing instead of throwing.
        if (i < 0 || i >= itemCount)
            return;
        g.drawSprite(itemImage, 0, itemRows[i], itemWidth, itemHeight, j, x, y, k);
    }

    private int itemWidth;
    private int itemHeight;
    private int itemCount;
    private Image itemImage;
    private int itemRows[];
    private int imageHeight;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

}
