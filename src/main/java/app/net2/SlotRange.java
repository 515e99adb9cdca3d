/*
 * Records a slot's x, y, width and height, with center offsets computed as a difference shifted
 * right by two, which floors it divided by four. Both constructors leave enabled false and stamp
 * zero, and setPos later moves y and height and recomputes both centers.
 */
package app.net2;

public final class SlotRange {

    public int x;
    public int width;
    public int y;
    public int height;
    public int centerX;
    public int centerY;
    public int outBuffer;
    public ItemData groupName;
    public byte kind;
    public AutoTask task;
    public boolean enabled;
    public long stamp;
    private static int[] table;

    static {
        Static.regClass(11);
        cinitclone();
    }

    public SlotRange(short s, short s1, int i, int i1, int i2, int i3) {
        enabled = table[0] != 0;
        stamp = 0;
        outBuffer = s;
        groupName = ItemDataLookup.convert(s1);
        x = i;
        width = i1;
        y = i2;
        height = i3;
        // With i = 10 and i2 = 30, centerX is (30 - 10) >> 2 = 5, because subtraction binds
        // tighter than the shift; centerY is always 5 here.
        centerX = i2 - i >> table[1];
        centerY = table[2];
    }

    public SlotRange(short s, short s1, int i, int i1) {
        enabled = table[0] != 0;
        stamp = 0;
        outBuffer = s;
        groupName = ItemDataLookup.convert(s1);
        y = i;
        // In the square form, x and y share i, width and height share i1, kind is 1 and both
        // centers stay zero.
        x = i;
        height = i1;
        width = i1;
        kind = (byte) table[3];
    }

    public final void setPos(int i, int i1) {
        y = i;
        height = i1;
        centerX = i - x >> table[1];
        centerY = i1 - width >> table[1];
        // After any setPos call, kind is 2.
        kind = (byte) table[1];
    }

    public static void cinitclone() {
        initTable();
    }

    // Constants used by the constructors and setPos: 0, 2, 5, 1.
    private static void initTable() {
        table = new int[4];
        table[0] = (0x27 ^ 0xe) << " ".length() & ~((0xef ^ 0xc6) << " ".length());
        table[1] = " ".length() << " ".length();
        table[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
        table[3] = " ".length();
    }

    public static void clears() {
        table = null;
    }
}
