/*
 * Describes a record by kind, count, slot count and width; the kind comes from the static
 * snowScenes table, which nothing here fills, so it must be assigned before the first constructor
 * call.
 */
package app.codec2;

public final class Record2
{
    public static RecordKind[] snowScenes;
    public int count;
    public int bufferSlots;
    public short width;
    public RecordKind particles;
    private static int[] isNegative2;
    
    static {
        Static.regClass(10);
        cinitclone();
    }
    
    public Record2(final byte b, final int count, final int n, final short width) {
        // b indexes the table directly, so a negative byte or one past its end throws
        // ArrayIndexOutOfBoundsException.
        this.particles = Record2.snowScenes[b];
        this.count = count;
        // Integer division by the fixed divisor truncates toward zero.
        this.bufferSlots = n / Record2.isNegative2[0];
        this.width = width;
    }
    
    public static void cinitclone() {
        initValues();
    }
    
    private static void initValues() {
        (Record2.isNegative2 = new int[1])[0] = (0x79 ^ 0x4) << "   ".length();
    }
    
    public static void clears() {
        Record2.snowScenes = null;
        Record2.isNegative2 = null;
    }
}
