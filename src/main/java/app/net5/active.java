package app.net5;

import javax.microedition.lcdui.Image;

/**
 * Holds an image and timing fields; startTime takes the clock reading when an instance is created.
 */
public final class active {
    public Image image = null;
    public long elapsed = 0L;
    public long startTime = System.currentTimeMillis();

    static {
        Static.regClass(69);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
