/**
 * Holds things, frames and shorts arrays, which stay null here; construction zeroes position and
 * stores the current time in milliseconds in count.
 */
public final class TaskBase
{
    
    
    public Thing[] things;
    public Frame[] frames;
    public short[] shorts;
    public long position;
    public long count;
    
    public TaskBase() {
        this.position = 0L;
        this.count = System.currentTimeMillis();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(115);
        cinitclone();
    }
}
