/*
 * Holds an optional image with two timestamps. Construction stamps the current wall-clock
 * milliseconds, leaves the icon empty and sets the offset to zero.
 */
package app.net3;

import javax.microedition.lcdui.Image;

public final class SnowCache {
    public long timeOffset;
    public Image icon;
    public long time;

    public SnowCache() {
        this.icon = null;
        this.timeOffset = 0L;
        this.time = System.currentTimeMillis();
    }

    static {
        Static.regClass(69);
        SnowCache.cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
