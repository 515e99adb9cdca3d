/*
 * Holds a byte grid with header, tail, rows and cells, plus a static int table that the static
 * block fills before any constructor reads it.
 */
package app.net2;

public final class ByteGrid {

    public GridContext context = new GridContext();
    public byte[] header;
    public byte[][] data;
    public GridCell[] cells;
    public byte[] tail;
    public int rows;
    public int cols;
    public boolean ready;
    private static int[] table;

    static {
        Static.regClass(34);
        cinitclone();
    }

    public ByteGrid() {
        new GridContext();
        data = new byte[table[0]][];
        // Four row slots start null, and ready starts false because the table's second entry is
        // zero.
        ready = table[1] != 0;
    }

    public static void cinitclone() {
        initTable();
    }

    // Constants used by the constructor: 4, 0.
    private static void initTable() {
        table = new int[2];
        table[0] = " ".length() << (" ".length() << " ".length());
        table[1] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
    }

    public static void clears() {
        // Once the table is null, constructing a ByteGrid throws NullPointerException until
        // cinitclone runs again.
        table = null;
    }
}
