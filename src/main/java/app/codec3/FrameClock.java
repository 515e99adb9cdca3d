/*
 * Holds an image and two timestamps; startTime is taken from the system clock when each instance
 * is created.
 */
package app.codec3;

import javax.microedition.lcdui.Image;

public final class FrameClock {
    public Image image = null;
    public long startTime = System.currentTimeMillis();
    public long lastTick = 0L;
    static {
        Static.regClass(0x45); //69
        cinitclone();
    }
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
