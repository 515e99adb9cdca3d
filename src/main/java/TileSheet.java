import javax.microedition.lcdui.Image;

public final class TileSheet {

    private Image image;
    private int imageHeight;

    private int frameWidth;
    private int frameHeight;

    private int frameCount;
    // top row of each frame inside the image strip
    private int[] frameTops;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public TileSheet(Image img, int w, int h) {
        image = img;
        frameWidth = w;
        frameHeight = h;
        imageHeight = img.getHeight();
        // Integer division drops leftover rows: a 100-pixel strip with frameHeight 32 gives 3 frames
        // at rows 0, 32 and 64, and the last 4 rows are never drawn. A frameHeight of 0 throws
        // ArithmeticException.
        frameCount = imageHeight / frameHeight;
        frameTops = new int[frameCount];
        for(int i = 0; i < frameCount; i++) {
            frameTops[i] = i * frameHeight;
        }
    }

    /**
     * Draws frame {@code frame} of the strip to the painter if the frame exists
     *
     */
    public final void paint(int frame, int x, int y, int transform, int anchor, Painter painter) {
        // A frame index outside 0..frameCount-1 draws nothing and does not throw.
        if(frame >= 0 && frame < frameCount) {
            painter.drawRegion(image,0,frameTops[frame],frameWidth,frameHeight,transform,x,y,anchor);
        }
    }

    public static void cinitclone() {}

    public static void clears() {}

}
