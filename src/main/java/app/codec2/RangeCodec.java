/*
 * Tracks a coded range: a unit key, a start and limit origin, and a width and height whose
 * distances from that origin are stored divided by four. setRange recomputes both quotients and
 * marks kind 2.
 */
package app.codec2;

public final class RangeCodec {
    public int count;
    public int offset;
    public int width;
    public int height;
    /**
     * Runs before each constructor body, so values must already be filled; it starts false.
     */
    public boolean enabled = values[0] != 0;
    public long stamp = 0L;
    public int start;
    public int limit;
    public byte kind;
    public int code;
    public UnitType key;
    public AutoTask task;
    private static int[] values;

    public RangeCodec(short s, short s2, int n, int n2, int n3, int n4) {
        this.code = s;
        this.key = Units.conv(s2);
        this.start = n3;
        this.limit = n2;
        this.width = n3;
        this.height = n4;
        // Subtraction binds before the shift, so with n3=20 and n=4 count is 16>>2=4; a negative
        // difference rounds down, -5 giving -2.
        this.count = n3 - n >> values[1];
        this.offset = values[2];
    }

    public RangeCodec(short s, short s2, int n, int n2) {
        this.code = s;
        this.key = Units.conv(s2);
        this.width = n;
        this.start = n;
        this.height = n2;
        this.limit = n2;
        // count and offset stay 0 until setRange fills them.
        this.kind = (byte)values[3];
    }

    public final void setRange(int width, int height) {
        this.width = width;
        this.height = height;
        // For start 10 and limit 20, setRange(30, 28) gives count 5 and offset 2.
        this.count = width - this.start >> values[1];
        this.offset = height - this.limit >> values[1];
        this.kind = (byte)values[1];
    }

    public static void cinitclone() {
        RangeCodec.initValues();
    }

    // Encoded constants: 0, 2, 5, 1
    private static void initValues() {
        values = new int[4];
        RangeCodec.values[0] = (0x27 ^ 0xE) << " ".length() & ~((0xEF ^ 0xC6) << " ".length());
        RangeCodec.values[1] = " ".length() << " ".length();
        RangeCodec.values[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
        RangeCodec.values[3] = " ".length();
    }

    public static void clears() {
        values = null;
    }

    static {
        Static.regClass(11);
        RangeCodec.cinitclone();
    }
}
