package app.net2;

import javax.microedition.lcdui.Image;

// Image cut into equally tall frames stacked from top to bottom.
public final class SnowScene {
    private static int[] sharedValues;

    private int cellWidth;  // width of each frame
    private int cellHeight;  // height of each frame, also the pitch from one frame start to the next
    private int count;  // number of frames
    private int[] offsets;  // vertical offset of each frame
    private Image image;  // source image
    private int offset;  // image height

    static {
        Static.regClass(60);
        cinitclone();
    }

    public final void drawFrame(int index, int offsetX, int offsetY, int clipHeight, int clipWidth, Painter painter) {
        // frames outside the strip are not drawn
        if( index < 0 || index >= this.count )
            return;
        // Source x is always sharedValues[0], so every frame starts at the image's left edge.
        painter.drawRegion(this.image, sharedValues[0], this.offsets[index], this.cellWidth, this.cellHeight, clipHeight, offsetX, offsetY, clipWidth);
    }

    public static void cinitclone() {
        initSharedValues();
    }

    private static void initSharedValues() {
        sharedValues = new int[1];
        sharedValues[0] = 0;
    }

    public static void clears() {
        // After this, constructing or drawing throws NullPointerException until cinitclone runs
        // again.
        sharedValues = null;
    }

    /**
     * srcCellCount is used as the frame height. For example, height 100 and cell 32 give 3 frames
     * at offsets 0, 32 and 64, and the last 4 rows go unused. A cell of zero throws
     * ArithmeticException.
     */
    public SnowScene(final Image image, final int srcCellWidth, final int srcCellCount) {
        this.image = image;
        this.cellWidth = srcCellWidth;
        this.cellHeight = srcCellCount;
        this.offset = image.getHeight();
        this.count = this.offset / srcCellCount;  // number of frames
        this.offsets = new int[this.count];  // vertical offset of each frame
        for( int i = sharedValues[0]; i < this.count; ++i ) {
            this.offsets[i] = i * srcCellCount;
        }
    }
}
