import javax.microedition.lcdui.Image;

public final class TileSheet {

    private Image image;
    private int imageHeight;

    private int width;
    private int spacing;

    private int count;
    // top row of each frame inside the image strip
    private int[] offsets;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public TileSheet(Image img, int w, int h) {
        image = img;
        width = w;
        spacing = h;
        imageHeight = img.getHeight();
        // Integer division drops leftover rows: a 100-pixel strip with spacing 32 gives 3 frames
        // at rows 0, 32 and 64, and the last 4 rows are never drawn. A spacing of 0 throws
        // ArithmeticException.
        count = imageHeight / spacing;
        offsets = new int[count];
        for(int i = 0; i < count; i++) {
            offsets[i] = i * spacing;
        }
    }

    /**
     * Draws frame {@code anim} of the strip to the painter if the frame exists
     *
     */
    public final void paint(int anim, int x, int y, int transform, int anchor, Painter painter) {
        // An anim index outside 0..count-1 draws nothing and does not throw.
        if(anim >= 0 && anim < count) {
            painter.drawRegion(image,0,offsets[anim],width,spacing,transform,x,y,anchor);
        }
    }

    public static void cinitclone() {}

    public static void clears() {}

}
