/*
 * Bundles a kind, code and tag arrays, a flag, and name and alias arrays resolved through
 * StringTables lookups at construction time. Both lookups use one static mask value that is set up
 * when the class loads.
 */
package app.codec6;

public final class NameRecord {

    public int kind;

    public short[] codes;

    public String[] names;

    public String[] aliases;

    public String[] tags;

    public short flag;

    private static int[] masks;



    static {

        Static.regClass(116);
        cinitclone();
    }

    public static void cinitclone() {

        initMasks();
    }

    private static void initMasks() {

        // evaluates to 155
        NameRecord.masks = new int[]{ (0x29 ^ 0x5a) + ((0x34 ^ 0x39) << "   ".length()) - ((0xb4 ^ 0xad) << "   ".length()) + ((0x20 ^ 0x31) << "   ".length()) };
    }



    /**
     * The kind byte widens to int, and the tags and codes arrays are stored by reference, so later
     * changes by the caller show through.
     */
    public NameRecord(final byte kind, final String s, final String s2, final String[] tags, final short[] codes, final short flag) {

        this.kind = kind;
        // Both lookups index the mask array, so constructing a record after clears() throws
        // NullPointerException.
        this.names = StringTables.nameTable.lookup(s, NameRecord.masks[0]);
        this.aliases = StringTables.aliasTable.lookup(s2, NameRecord.masks[0]);
        this.tags = tags;
        this.codes = codes;
        this.flag = flag;
    }

    public static void clears() {
        masks = null;
    }



}
