/*
 * Splits an image into horizontal strips of rowStep pixels and draws one chosen strip through a
 * Painter. The constructor records the image height and precomputes the y offset of every strip,
 * and draw checks the index against the strip count before calling Painter.drawFrame. The static
 * sceneConstants array supplies the starting loop index and the source x. It is built when the
 * class loads, and clears sets it to null, after which construction or drawing would throw.
 */
package app.net5;

import javax.microedition.lcdui.Image;

public final class SnowScene {
    private Image sceneImage;
    private int imageHeight;
    private int tileSize;
    private int rowStep;
    private int rowCount;
    private int[] offsets;
    private static int[] sceneConstants;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public SnowScene(Image image, int i, int i1) {
        sceneImage = image;
        tileSize = i;
        rowStep = i1;
        imageHeight = image.getHeight();
        // Integer division drops any partial strip: a 100-pixel-high image with rowStep 30 gives 3
        // strips, and its last 10 pixels are never drawn.
        rowCount = imageHeight / i1;
        offsets = new int[rowCount];
        int i2 = sceneConstants[0];
        "".length();
        if (-" ".length() >= 0) {
            throw null;
        }
        // vertical offset of each row in the source image
        for (; !greaterOrEqual(i2, rowCount); i2++)
            offsets[i2] = i2 * i1;
    }

    /**
     * After the tile width and row step, the last four int arguments reach drawFrame reordered as
     * third, first, second, fourth.
     */
    public final void draw(int index, int first, int second,
            int third, int fourth, Painter painter) {
        // Indices outside 0 to rowCount-1 are ignored without drawing, instead of failing on the
        // offsets array.
        if (nonNegative(index) && lessThan(index, rowCount))
            painter.drawFrame(sceneImage, sceneConstants[0], offsets[index],
                    tileSize, rowStep, third, first, second, fourth);
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        sceneConstants = new int[1];
        sceneConstants[0] = (0x92 ^ 0xc1
                ^ (0x17 ^ 0x10) << (" ".length() << (" ".length() << " "
                        .length()))) << " ".length() & ((0x72 ^ 0x3f
                                ^ (0x60 ^ 0x57) << " ".length()) << " "
                                        .length() ^ -" ".length());
    }

    private static boolean greaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean nonNegative(int i) {
        return i >= 0;
    }

    public static void clears() {
        sceneConstants = null;
    }
}
