/*
 * Holds an optional image, a lastTime that starts at 0, and a startTime set from the system clock
 * in milliseconds when the object is created.
 */
package app.net11;

import javax.microedition.lcdui.Image;

public final class FrameTimer
{
    static {
        Static.regClass(69);
        cinitclone();
    }
    
    public long lastTime;
    
    public Image image;
    
    public long startTime;
    
    public FrameTimer() {
        super();
        this.image = null;
        this.lastTime = 0L;
        this.startTime = System.currentTimeMillis();
    }
    
    public static void cinitclone() {}
    
    public static void clears() {}
}
