/*
 * Holds an image with a time value and a start timestamp taken when each instance is created.
 */
package app.net10;

import javax.microedition.lcdui.Image;

public final class Drawable {
    public Image image = null;
    public long time = 0;
    public long startMillis = System.currentTimeMillis();

    static {
        Static.regClass(69);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
