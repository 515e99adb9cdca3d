/*
 * Stamps the wall-clock time in milliseconds at construction and zeroes buffer. The three arrays
 * are left null here.
 */
package app.net;

public final class Timer
{
    public long buffer;
    public long flipped;
    public TimerEntry[] SnowScene;
    public TimerRecord[] drawTile;
    public short[] count;
    
    public Timer() {
        this.buffer = 0L;
        this.flipped = System.currentTimeMillis();
    }
    
    static {
        Static.regClass(115);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
