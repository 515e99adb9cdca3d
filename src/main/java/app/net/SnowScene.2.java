/*
 * Records the creation time in milliseconds next to an optional image and an elapsed time field
 * that starts at 0.
 */
package app.net;

import javax.microedition.lcdui.Image;

public final class SnowScene {

    static {
        Static.regClass(69);
        cinitclone();
    }

    public Image image = null;
    //开始时间
    public long startTime;
    public long time = 0;

    public SnowScene() {
        super();
        startTime = System.currentTimeMillis();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

}
