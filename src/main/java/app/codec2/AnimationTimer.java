/*
 * Holds an image together with a duration and a start time, which is stamped from the system clock
 * at construction; registration with Static runs once when the class loads.
 */
package app.codec2;

import javax.microedition.lcdui.Image;

public final class AnimationTimer {
    public Image image;
    public long duration;
    public long startTime;

    public AnimationTimer() {
        super();
        this.image = null;
        this.duration = 0L;
        this.startTime = System.currentTimeMillis();
    }
    
    static {
        Static.regClass(69);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
