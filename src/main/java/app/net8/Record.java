/*
 * Builds records whose Drawable is looked up in a shared static Segment table and whose SlotTable
 * is scaled down by a divisor set in the static block.
 */
package app.net8;

public final class Record
{
    static {
        Static.regClass(10);
        initStatics();
    }

    public static Segment[] SnowScene;
    public int SlotTable;
    public int count;
    public Segment Drawable;
    public short TaskBase;
    private static int[] isNegative2;

    public Record(final byte b, final int count, final int n, final short taskBase) {
        // Record.SnowScene must be filled before construction; b indexes it directly, so a
        // negative byte or one past the end throws.
        this.Drawable = Record.SnowScene[b];
        this.count = count;
        // Integer division truncates toward zero: 2500 gives 2, and -2500 gives -2.
        this.SlotTable = n / Record.isNegative2[0];
        this.TaskBase = taskBase;
    }
    
    public static void initStatics() {
        initDivisor();
    }
    
    // Divisor of 1000
    private static void initDivisor() {
        Record.isNegative2 = new int[1];
        Record.isNegative2[0] = (0x79 ^ 0x4) << "   ".length();
    }
    
    public static void clearStatics() {
        Record.SnowScene = null;
        Record.isNegative2 = null;
    }
}
