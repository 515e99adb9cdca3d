/*
 * Holds an image with two timestamps: requested starts at zero and lastAccess at the time the
 * object is constructed.
 */
import javax.microedition.lcdui.Image;

public final class CachedImage {

    public Image image = null;
    public long  requested = 0L;
    public long  lastAccess = System.currentTimeMillis();

    static {
        Static.regClass(69);
        cinitclone();
    }

    public CachedImage() {
    }

    public static void cinitclone() {}

    public static void clears() {}

}
