/*
 * Holds one entry's data as parallel arrays: the constructor turns two strings into string arrays
 * through the primary and secondary TextCodec, passing sentinel[0], and stores the other arguments
 * unchanged. The static block fills sentinel before any constructor can run.
 */
package app.state;

public final class ArrayBundle {
    private static int[] sentinel;
    static {
        Static.regClass(116);
        cinitclone();
    }
    public int id;
    public short[] codes;
    public String[] firstValues;
    public String[] secondValues;
    public String[] labels;
    public short offset;
    /**
     * The byte id widens to int, and the labels and codes arrays are kept by reference. After
     * clears() has nulled sentinel, this constructor throws NullPointerException.
     */
    public ArrayBundle(byte id, String first, String second, String[] labels, short[] codes, short offset) {
        this.id = id;
        this.firstValues = TextCodec.primaryCodec.encode(first, sentinel[0]);
        this.secondValues = TextCodec.secondaryCodec.encode(second, sentinel[0]);
        this.labels = labels;
        this.codes = codes;
        this.offset = offset;
    }
    public static void cinitclone() {
        ArrayBundle.initBits();
    }
    private static void initBits() {
        sentinel = new int[1];
        // evaluates to 155
        ArrayBundle.sentinel[0] = (0x29 ^ 0x5a) + ((0x34 ^ 0x39) << "   ".length()) - ((0xb4 ^ 0xad) << "   ".length()) + ((0x20 ^ 0x31) << "   ".length());
    }
    public static void clears() {
        sentinel = null;
    }
}
