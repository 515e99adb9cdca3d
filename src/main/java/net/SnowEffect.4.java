/*
 * Stores a span's start, depth and length and an effect item looked up by id. It derives a shifted
 * offset and count from those values through a static int table that the class fills when it
 * loads. Both constructors and update() read that table, so they fail once clears() has run.
 */
package net;

public final class SnowEffect {

    private static int[] shifts;

    public int       start;
    public int       length;
    public int       depth;
    public SkillEffItem item;
    public int       index;
    public int       count;
    public int       limit;
    public int       offset;
    public ByteTableLookup lookup;
    public byte      flags;
    public long      stamp;
    public boolean   enabled;

    static {
        Static.regClass(11);
        cinitclone();
    }

    public SnowEffect(short itemRaw, short id, int x, int w, int h, int depthIn) {
        stamp = 0L;
        enabled = shifts[0] != 0;
        start = itemRaw;
        item = SkillEffItems.resolve(id);
        depth = h;
        index = h;
        length = w;
        limit = depthIn;
        // Subtraction binds tighter than >>, so the whole difference h - x is shifted, not x
        // alone.
        offset = h - x >> shifts[1];
        count = shifts[2];
    }

    public SnowEffect(short itemRaw, short id, int w, int h) {
        stamp = 0L;
        enabled = shifts[0] != 0;
        start = itemRaw;
        item = SkillEffItems.resolve(id);
        depth = w;
        index = w;
        limit = h;
        length = h;
        flags = (byte) shifts[3];
    }

    /** Sets index and limit and recomputes offset and count. */
    public final void update(int depthIn, int limitIn) {
        index = depthIn;
        limit = limitIn;
        // Offsets are measured from the depth and length fixed at construction, not from the
        // previous index and limit.
        offset = depthIn - depth >> shifts[1];
        count = limitIn - length >> shifts[1];
        flags = (byte) shifts[1];
    }

    public static void cinitclone() {
        initShifts();
    }

    // Builds the constant table used by the constructors and update().
    private static void initShifts() {
        // The constructors and update() read positions 0 to 3, so the table needs four entries.
        shifts = new int[4];
        shifts[0] = (0x27 ^ 0xe) << " ".length() & ~((0xef ^ 0xc6) << " ".length());
        shifts[1] = " ".length() << " ".length();
        shifts[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
        shifts[3] = " ".length();
    }

    public static void clears() {
        // Until cinitclone() runs again, constructing a SnowEffect or calling update() throws
        // NullPointerException.
        shifts = null;
    }
}
