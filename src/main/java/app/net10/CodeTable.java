/*
 * Builds a table from a code, two texts split into names and labels, and title and code arrays
 * passed in. The static offsets array is filled by cinitclone and read by every constructor call.
 * Because clears sets it to null, cinitclone must run again before any new table is built.
 */
package app.net10;

public final class CodeTable {
    public int code;
    private static int[] offsets;
    public short[] codes;
    public String[] titles;
    public String[] labels;
    public short id;
    public String[] names;

    static {
        Static.regClass(116);
        cinitclone();
    }

    public static void cinitclone() {
        initOffsets();
    }

    public static void clears() {
        offsets = null;
    }

    private static void initOffsets() {
        offsets = new int[1];
        offsets[0] = (0x29 ^ 0x5a) + ((0x34 ^ 0x39) << "   ".length()) - ((0xb4 ^ 0xad) << "   ".length())
                + ((0x20 ^ 0x31) << "   ".length());
    }

    /**
     * The byte code widens to int; the targets and pad arrays are stored as passed.
     */
    public CodeTable(byte code, String divider, String delimiter, String[] targets, short[] pad, short codes) {
        this.code = code;
        // Each text is split by its own shared splitter instance.
        this.names = TextSplitter.first.split(divider, offsets[0]);
        // Both splits receive the same offsets[0] as their second argument.
        this.labels = TextSplitter.second.split(delimiter, offsets[0]);
        this.titles = targets;
        this.codes = pad;
        this.id = codes;
    }
}
