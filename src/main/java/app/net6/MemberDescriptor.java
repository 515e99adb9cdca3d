/*
 * Describes a member through a label, a name, string values, short widths, an offset and a count.
 * The constructor passes both strings through TextTables converters, keyed by the single entry of
 * a static table. cinitclone builds that table when the class loads. After clears sets the table
 * to null, the constructor throws NullPointerException when it reads table[0].
 */
package app.net6;

public final class MemberDescriptor {

    public short offset;
    public int count;
    public String label;
    public String name;
    public String[] values;
    public short[] widths;

    public MemberDescriptor(final byte arg0, final String arg1,
            final String arg2, final String[] arg3, final short[] arg4,
            final short arg5) {
        // The byte argument is widened to int; both arrays are kept by reference, so later changes
        // made by the caller show through.
        this.count = arg0;
        // label uses the primary converter and name the secondary, but both use the same table
        // key.
        this.label = TextTables.primary.convert(arg1, table[0]);
        this.name = TextTables.secondary.convert(arg2, table[0]);
        this.values = arg3;
        this.widths = arg4;
        this.offset = arg5;
    }

    static {
        Static.regClass(116);
        cinitclone();
    }

    public static void cinitclone() {
        initTable();
    }

    private static int[] table;

    private static void initTable() {
        MemberDescriptor.table = new int[1];
        MemberDescriptor.table[0x35 ^ 0x35] = (0x29 ^ 0x5a) + ((0x34 ^ 0x39) << "   ".length())
                - ((0xb4 ^ 0xad) << "   ".length()) + ((0x20 ^ 0x31) << "   ".length());
    }

    public static void clears() {
        table = null;
    }
}
