/*
 * A plain holder of public int fields whose static initializer registers the class with
 * Static.regClass and calls cinitclone; both cinitclone and clears have empty bodies.
 */
package app.codec4;

public final class TimedDrawer {
    public int groupName;
    public int drawable;
    public int slot;
    public int tableSize;
    public int flags;
    public int timestamp;
    public int ticks;
    public int label;
    public int count;
    public int offset;
    public int outBuffer;
    public int kind;
    public int groupSize;

    static {
        Static.regClass(147);
        TimedDrawer.cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
