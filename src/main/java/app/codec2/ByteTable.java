/*
 * Holds byte tables, a buffer with position and length, and scene slots for other code to fill.
 * The constructor reads the constants array, so it needs cinitclone to have run and clears() not
 * yet called.
 */
package app.codec2;

public final class ByteTable {
    public TableState state = new TableState();
    public byte[][] tables;
    public byte[] buffer;
    public int position;
    public byte[] data;
    public boolean ready;
    public int length;
    public SnowScene[] slots;
    private static int[] constants;

    public ByteTable() {
        new TableState();
        // Creates four null rows; each must be assigned before it is read.
        this.tables = new byte[constants[0]][];
        this.ready = constants[1] != 0;
    }

    public static void cinitclone() {
        ByteTable.initTable();
    }

    // Encoded constants: 4, 0
    private static void initTable() {
        constants = new int[2];
        ByteTable.constants[0] = " ".length() << (" ".length() << " ".length());
        ByteTable.constants[1] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
    }

    public static void clears() {
        constants = null;
    }

    static {
        Static.regClass(34);
        ByteTable.cinitclone();
    }
}
