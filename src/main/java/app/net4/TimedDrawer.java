/*
 * A plain data object that records a kind, count, size, offset, output buffer value, name and
 * label, all set once by the constructor.
 */
package app.net4;

public final class TimedDrawer {
    public int kind;
    public int count;
    public int size;
    public String name;
    public String label;
    public int offset;
    public int outBuffer;

    /**
     * The parameters come in a different order from the fields, so callers must pass offset third
     * and size sixth. The byte kind is widened to int when stored.
     */
    public TimedDrawer(byte kind, int count, int offset, String name, String label, int size, int outBuffer) {
        this.count = count;
        this.offset = offset;
        this.kind = kind;
        this.name = name;
        this.label = label;
        this.size = size;
        this.outBuffer = outBuffer;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(73);
        TimedDrawer.cinitclone();
    }
}
