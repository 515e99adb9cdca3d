/*
 * Cuts a vertically stacked strip image into equal frames and draws one by index: the constructor
 * computes each frame's top offset, and draw passes that slice to AssetBase.drawSlice. The
 * constants table filled at class load supplies both the starting index and the slice's x origin.
 */
package app.codec2;

import javax.microedition.lcdui.Image;

public final class SnowScene {
    private Image image;
    private int frameWidth;
    private int frameHeight;
    private int frameCount;
    private int imageHeight;
    private int[] frameOffsets;
    private static int[] constants;

    public SnowScene(final Image image, final int frameWidth, final int frameHeight) {
        super();
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.imageHeight = image.getHeight();
        // Integer division drops any leftover rows; for example, a 100-pixel-tall image with
        // frameHeight 30 gives 3 frames, and its last 10 rows are never drawn. A frameHeight of
        // zero throws ArithmeticException.
        this.frameCount = this.imageHeight / frameHeight;
        this.frameOffsets = new int[this.frameCount];
        int index = SnowScene.constants[0];
        "".length();
        if ("  ".length() <= 0) {
            throw null;
        }
        // frames are stacked vertically, each one frameHeight tall
        while (!isAtLeast(index, this.frameCount)) {
            // For example, with frameHeight 30, frame 2 starts at row 60.
            this.frameOffsets[index] = frameHeight * index;
            index++;
        }
    }
    
    public final void draw(final int frame, final int x, final int y, final int transform, final int anchor, final AssetBase assetBase) {
        // A negative frame or one at or past the frame count draws nothing instead of throwing.
        if (isNonNegative(frame) && isLess(frame, this.frameOffsets.length)) {
            assetBase.drawSlice(this.image, SnowScene.constants[0], this.frameOffsets[frame], this.frameWidth, this.frameHeight, transform, x, y, anchor);
        }
    }
    
    static {
        Static.regClass(60);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        SnowScene.constants = new int[" ".length()];
        // evaluates to 0
        SnowScene.constants[0] = (0x92 ^ 0xC1 ^ (0x17 ^ 0x10) << (" ".length() << (" ".length() << " ".length()))) << " ".length() & ((0x72 ^ 0x3F ^ (0x60 ^ 0x57) << " ".length()) << " ".length() ^ -" ".length());
    }
    
    private static boolean isAtLeast(final int value, final int limit) {
        return value >= limit;
    }
    
    private static boolean isLess(final int value, final int limit) {
        return value < limit;
    }
    
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }
    
    public static void clears() {
        // After this, constructing or drawing throws NullPointerException until cinitclone runs
        // again.
        SnowScene.constants = null;
    }
}
