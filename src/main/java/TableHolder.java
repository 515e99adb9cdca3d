/**
 * Keeps table rows, entries and byte buffers. The constructor sizes rows and sets flag from the
 * constant table, which the static initializer fills through cinitclone. After clears() nulls that
 * table, construction throws until cinitclone runs again.
 */
public final class TableHolder {
    private static int[] constants;
    public TableState state = new TableState();
    public byte[][] rows;
    public boolean flag;
    public int count;
    public TableEntry[] entries;
    public int size;
    public byte[] data;
    public byte[] buffer;

    public TableHolder() {
        new TableState();
        // constants[0] is 1 << 2, so rows gets 4 null slots.
        this.rows = new byte[TableHolder.constants[0]][];
        this.flag = (TableHolder.constants[1] != 0);
    }

    static {
        Static.regClass(34);
        cinitclone();
    }

    // Fills the constant table; clears() releases it again.
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        TableHolder.constants = new int[2];
        TableHolder.constants[0] = " ".length() << (" ".length() << " ".length());
        // The value is 4 & ~4, which is 0, so a new holder's flag starts false.
        TableHolder.constants[1] = (" ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length())));
    }

    public static void clears() {
        TableHolder.constants = null;
    }
}
