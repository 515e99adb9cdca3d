/*
 * Builds a record whose names and values arrays come from running two strings through TaskBase's
 * name and value parsers, next to caller-given extras, shorts and an offset. Both lookups take the
 * one constant in values2, which cinitclone builds at class load and clears sets back to null.
 */
package o;

public final class SlotTable {
    private static int[] values2;
    public String[] names;
    public String[] values;
    public String[] extras;
    public int code;
    public short[] shorts;
    public short offset;

    static {
        Static.regClass(116);
        cinitclone();
    }

    public SlotTable(final byte n, final String s, final String s2, final String[] extras, final short[] shorts, final short offset) {
        this.code = n;
        // values2 must still be built here, so construct only between cinitclone and clears; both
        // lookups get the same constant.
        this.names = TaskBase.nameParser.lookup(s, SlotTable.values2[0]);
        this.values = TaskBase.valueParser.lookup(s2, SlotTable.values2[0]);
        this.extras = extras;
        this.shorts = shorts;
        this.offset = offset;
    }

    public static void cinitclone() {
        initArray();
    }

    // Builds the constant table used by the constructor.
    private static void initArray() {
        (SlotTable.values2 = new int[1])[0] = (0x29 ^ 0x5A) + ((0x34 ^ 0x39) << "   ".length()) - ((0xB4 ^ 0xAD) << "   ".length()) + ((0x20 ^ 0x31) << "   ".length());
    }

    public static void clears() {
        SlotTable.values2 = null;
    }
}
