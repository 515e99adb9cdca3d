/*
 * Builds a record from a byte index into the shared static items table, keeping that entry with a
 * size, a kind and a position scaled down by a divisor computed once at class load.
 */
package app.codec5;

public final class Record2 {
    public int size;
    public int index;
    public short kind;
    public RecordEntry count;
    private static int[] sizes;
    public static RecordEntry[] items;
    
    public Record2(final byte index, final int size, final int n, final short kind) {
        // The items array must be set first, and a negative byte index throws
        // ArrayIndexOutOfBoundsException.
        this.count = Record2.items[index];
        this.size = size;
        // Integer division truncates toward zero; once clears() has run, sizes is null and this
        // line throws.
        this.index = n / Record2.sizes[0];
        this.kind = kind;
    }
    
    public static void cinitclone() {
        initSizes();
    }
    
    private static void initSizes() {
        (Record2.sizes = new int[1])[0] = (0x79 ^ 0x4) << "   ".length();
    }
    
    public static void clears() {
        Record2.sizes = null;
        Record2.items = null;
    }
    
    static {
        Static.regClass(10);
        cinitclone();
    }
}
