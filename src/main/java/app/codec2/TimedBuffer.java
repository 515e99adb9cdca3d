/*
 * Mutable container pairing a count with an array of timed entries; loading it only registers it
 * with Static.
 */
package app.codec2;

public final class TimedBuffer
{
    public int count;
    public TimedEntry[] snowScenes;
    
    static {
        Static.regClass(97);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
