/*
 * Pairs an initially null image with its creation time in epoch milliseconds; the time field
 * starts at zero.
 */
package app.net9;

import javax.microedition.lcdui.Image;

public final class CachedImage {

    public CachedImage() {
        image = null;
        created = System.currentTimeMillis();
    }

    public Image image;
    public long created;
    public long time;

    static {
        Static.regClass(69);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

}
