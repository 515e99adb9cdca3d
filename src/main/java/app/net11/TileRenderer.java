/*
 * Cuts an image into equal-height frames stacked vertically and draws one frame at a time through
 * a Painter. The constructor records the frame size and precomputes the top y offset of each whole
 * frame. drawFrame looks up that offset and hands the source rectangle to the painter. cinitclone
 * must fill the lookup table before a renderer is built.
 */
package app.net11;

import javax.microedition.lcdui.Image;

public final class TileRenderer {
    private Image image;
    private int[] frameOffsets;
    private int frameHeight;
    private int frameWidth;
    private int imageHeight;
    private int rowCount;
    private static int[] lookup;
    
    static {
        Static.regClass(60);
    }
    
    public TileRenderer(final Image img, final int fw, final int fh) {
        super();
        this.image = img;
        this.frameWidth = fw;
        this.frameHeight = fh;
        this.imageHeight = img.getHeight();
        // Integer division keeps only whole frames. A 100-pixel-high image with fh 32 gives
        // rowCount 3 and offsets 0, 32 and 64, leaving the last 4 rows unused. An fh of 0 throws
        // ArithmeticException.
        this.frameOffsets = new int[this.rowCount = this.imageHeight / fh];
        for (int i = TileRenderer.lookup[0]; !isAtLeast(i, this.rowCount); ++i) {
            this.frameOffsets[i] = i * fh;
        }
    }
    
    static {
        cinitclone();
    }
    
    public final void drawFrame(final int frame, final int pivot, final int dx, final int dy, final int flip, final Painter painterCtx) {
        // Frame numbers outside 0 to rowCount-1 draw nothing and raise no error. The source x is
        // always lookup[0], and the arguments reach the painter in the order dy, pivot, dx, flip.
        if (isNonNegative(frame) && isBelow(frame, this.rowCount)) {
            painterCtx.drawFrame(this.image, TileRenderer.lookup[0], this.frameOffsets[frame], this.frameWidth, this.frameHeight, dy, pivot, dx, flip);
        }
    }
    
    public static void cinitclone() {
        initLookup();
    }
    
    private static void initLookup() {
        // evaluates to 0
        (TileRenderer.lookup = new int[1])[0] = ((0x92 ^ 0xC1 ^ (0x17 ^ 0x10) << (" ".length() << (" ".length() << " ".length()))) << " ".length() & ((0x72 ^ 0x3F ^ (0x60 ^ 0x57) << " ".length()) << " ".length() ^ -" ".length()));
    }
    
    private static boolean isAtLeast(final int n, final int rowCount) {
        return n >= rowCount;
    }
    
    private static boolean isBelow(final int frame, final int rowCount) {
        return frame < rowCount;
    }
    
    private static boolean isNonNegative(final int frame) {
        return frame >= 0;
    }
    
    public static void clears() {
        TileRenderer.lookup = null;
    }
}
