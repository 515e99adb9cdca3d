import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * The game's images by number, each loaded once from
 * /img/&lt;number&gt;.png; a number the build has no image for is not drawn.
 */
public final class Images {
    /** The anchor of an icon drawn around its centre (the skill bar). */
    public static int centered = 3;

    private static final Hashtable cache = new Hashtable();

    public static Image get(int id) {
        Object image = cache.get(new Integer(id));
        if (image == null) {
            try {
                image = Image.createImage("/img/" + id + ".png");
            } catch (Exception e) {
                image = "";
            }
            cache.put(new Integer(id), image);
        }
        return image instanceof Image ? (Image) image : null;
    }

    /** Draws image id at (x, y) with a MIDP sprite transform and anchor (0 = top left). */
    public static void draw(Painter g, int id, int x, int y, int transform, int anchor) {
        Image image = get(id);
        if (image != null) {
            g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
        }
    }

    /** An image from PNG bytes (the server sends some), or null when there are none or they are not an image. */
    public static Image createImage(byte[] data) {
        try {
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** The thrown weapon's frames (Mover): three rows of 31 x 23, blank. */
    public static final Image bulletImage = Image.createImage(31, 69);

    /** Drops the loaded images. */
    public static void clear() {
        cache.clear();
    }
}
