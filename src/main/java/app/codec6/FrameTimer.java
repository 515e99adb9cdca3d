/*
 * Plain holder of a creation time in milliseconds, a frame start value beginning at zero, and an
 * image slot beginning null.
 */
package app.codec6;

import javax.microedition.lcdui.Image;

public final class FrameTimer {
    public long startTime = System.currentTimeMillis();
    public long frameStart = 0L;
    public Image image = null;

    static {
        Static.regClass(69);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
