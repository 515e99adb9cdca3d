/*
 * Holds thirteen public int fields and has no behavior of its own; loading the class only calls
 * Static.regClass(147), and its cinitclone and clears do nothing.
 */
package app.net11;

public final class TimerConstants {
    public int id;
    public int type;
    public int count;
    public int frameOffset;
    public int duration;
    public int millis;
    public int offset;
    public int bufferEnd;
    public int group;
    public int slot;
    public int limit;
    public int state;
    public int kind;
    
    static {
        Static.regClass(147);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
