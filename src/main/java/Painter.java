/*
 * Wraps one MIDP Graphics so callers paint through a single object, with each instance method
 * forwarding to it and two static helpers reading an Image's size. Only the image draws add
 * behavior: they skip null images and turn anchor 0 into top-left. Clip and translation set here
 * stay on the shared Graphics for later calls.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The graphics wrapper that every screen, dialog and effect paints through: a MIDP Graphics plus the few helpers the callers use.
 */
public class Painter {
    /** Scale of the layout: 1 on the phones this client draws for. */
    public static int scale = 1;

    /**
     * Every instance method uses this, so it must be non-null before any call.
     */
    public Graphics g;

    public Painter(Graphics g) {
        this.g = g;
    }

    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    public static int imageHeight(Image image) {
        return image.getHeight();
    }

    public void setColor(int rgb) {
        g.setColor(rgb);
    }

    public void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public void drawRect(int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) {
        g.fillRoundRect(x, y, w, h, aw, ah);
    }

    public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) {
        g.drawRoundRect(x, y, w, h, aw, ah);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        if (image != null) {
            // A null image draws nothing, and anchor 0 becomes TOP | LEFT, placing the image's
            // top-left corner at (x, y).
            g.drawImage(image, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
        }
    }

    public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        if (image != null) {
            // The same null and anchor-0 rules hold; the region at (sx, sy, w, h) is cut from the
            // image before the transform applies.
            g.drawRegion(image, sx, sy, w, h, transform, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
        }
    }

    public void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    /**
     * Translation adds to the current origin; callers can read it back through the getters below
     * to undo it.
     */
    public void translate(int x, int y) {
        g.translate(x, y);
    }

    public int getTranslateX() {
        return g.getTranslateX();
    }

    public int getTranslateY() {
        return g.getTranslateY();
    }
}
