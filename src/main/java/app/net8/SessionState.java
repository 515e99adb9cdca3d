/*
 * Holds per-session arrays and two long values; construction zeroes TaskBase and stamps
 * BuffController with the current wall-clock time in milliseconds.
 */
package app.net8;

public final class SessionState
{
    static {
        Static.regClass(115);
        initStatics();
    }

    public ArrayBuffers[] Drawable;
    public SessionItem[] SnowScene;
    public long BuffController;
    public short[] SlotTable;
    public long TaskBase;

    public SessionState() {
        this.TaskBase = 0L;
        this.BuffController = System.currentTimeMillis();
    }

    public static void initStatics() {
    }
    
    public static void clearStatics() {
    }
}
