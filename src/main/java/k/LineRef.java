/*
 * LineRef pairs a numeric index with an ItemFlags entry chosen by kind and renders the pair as
 * text. label puts the index into the entry's format at the "#" marker. describe does the same,
 * then checks which group of type codes the entry's type falls in and may append a range suffix
 * that starts at an offset set by that group. All type codes and offsets come from a static int
 * table, which the static initializer fills through cinitclone. clears empties the table, and
 * describe then throws a NullPointerException until cinitclone runs again.
 */
package k;

public final class LineRef {
    /**
     * Printed in place of "#", and used as the upper bound of any range suffix that describe adds.
     */
    public int index;
    /**
     * Entry taken from ItemFlagsTable; its format and type drive both label and describe.
     */
    public ItemFlags flags;
    /**
     * Holds 27 type codes and offsets. Entry 0 is the value 1, which is added when a range start
     * is computed; the other entries are compared against flags.type or subtracted from index.
     */
    private static int[] constants38;
    public byte kind;
    
    static {
        Static.regClass(26);
        // Runs inside the static initializer so that constants38 is filled before any describe
        // call reads it.
        cinitclone();
    }
    
    public LineRef() {
        super();
    }
    
    /**
     * kind is used directly as an index into ItemFlagsTable.entries, so a negative byte or a value
     * past the array's end throws ArrayIndexOutOfBoundsException.
     */
    public LineRef(final byte kind, final int index) {
        super();
        this.index = index;
        this.flags = ItemFlagsTable.entries[kind];
    }
    
    /**
     * Gives the bare label with no range suffix; describe begins every result with this same
     * replacement.
     */
    public final String label() {
        return StringUtil.replace(this.flags.format, "#", String.valueOf(this.index));
    }
    
    // Formats the label and, for most types, appends the index range counted from the type's first index.
    public final String describe() {
        String s;
        int n;
        // A type of zero, or one equal to entries 1 through 6, skips every inner test and takes
        // the final else, whose range starts from entry 26. The groups are tested in order, so a
        // type that matches an earlier group takes that branch even if it also equals a later
        // entry.
        if (isNonZero(this.flags.type)
                && isNotEqual(this.flags.type, LineRef.constants38[0])
                && isNotEqual(this.flags.type, LineRef.constants38[1])
                && isNotEqual(this.flags.type, LineRef.constants38[2])
                && isNotEqual(this.flags.type, LineRef.constants38[3])
                && isNotEqual(this.flags.type, LineRef.constants38[4])
                && isNotEqual(this.flags.type, LineRef.constants38[5])
                && isNotEqual(this.flags.type, LineRef.constants38[6])) {
            // A type equal to one of entries 7 through 11 takes the branch that counts the range
            // from entry 16.
            if (isNotEqual(this.flags.type, LineRef.constants38[7])
                    && isNotEqual(this.flags.type, LineRef.constants38[8])
                    && isNotEqual(this.flags.type, LineRef.constants38[9])
                    && isNotEqual(this.flags.type, LineRef.constants38[10])
                    && isNotEqual(this.flags.type, LineRef.constants38[11])) {
                // A type equal to one of entries 12 through 24 counts the range from entry 15.
                // Only a type equal to entry 25 reaches the range counted from entry 13, and every
                // other type gets the plain label.
                if (isNotEqual(this.flags.type, LineRef.constants38[12])
                        && isNotEqual(this.flags.type, LineRef.constants38[13])
                        && isNotEqual(this.flags.type, LineRef.constants38[14])
                        && isNotEqual(this.flags.type, LineRef.constants38[15])
                        && isNotEqual(this.flags.type, LineRef.constants38[16])
                        && isNotEqual(this.flags.type, LineRef.constants38[17])
                        && isNotEqual(this.flags.type, LineRef.constants38[18])
                        && isNotEqual(this.flags.type, LineRef.constants38[19])
                        && isNotEqual(this.flags.type, LineRef.constants38[20])
                        && isNotEqual(this.flags.type, LineRef.constants38[21])
                        && isNotEqual(this.flags.type, LineRef.constants38[22])
                        && isNotEqual(this.flags.type, LineRef.constants38[23])
                        && isNotEqual(this.flags.type, LineRef.constants38[24])) {
                    if (isEqual(this.flags.type, LineRef.constants38[25])) {
                        // The start is index minus the offset plus one. With an offset of 3 and
                        // index 10, the suffix reads " (8-10)". An index of 2 gives a start of 0,
                        // which is printed as it is.
                        int i = this.index - LineRef.constants38[13] + LineRef.constants38[0];
                        s = new StringBuffer(String.valueOf(StringUtil.replace(this.flags.format, "#", String.valueOf(this.index)))).append(" (").append(i).append("-").append(this.index).append(")").toString();
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    } else {
                        // Types outside every listed group get no suffix, so the result matches
                        // label().
                        s = StringUtil.replace(this.flags.format, "#", String.valueOf(this.index));
                        "".length();
                        if ((((0x8e ^ 0x9d) << "   ".length() ^ 2 + 100 - 83 + 118) << (" ".length() << " ".length())
                                & (((0x4a ^ 0x17) << " ".length() ^ 86 + 160 - 84 + 9) << (" ".length() << " ".length())
                                ^ -" ".length())) != 0) {
                            return null;
                        }
                    }
                } else {
                    n = this.index - LineRef.constants38[15] + LineRef.constants38[0];
                    s = new StringBuffer(String.valueOf(StringUtil.replace(this.flags.format, "#", String.valueOf(this.index)))).append(" (").append(n).append("-").append(this.index).append(")").toString();
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                }
            } else {
                n = this.index - LineRef.constants38[16] + LineRef.constants38[0];
                s = new StringBuffer(String.valueOf(StringUtil.replace(this.flags.format, "#", String.valueOf(this.index)))).append(" (").append(n).append("-").append(this.index).append(")").toString();
                "".length();
                if (((0x7a ^ 0x51) & ~(0x79 ^ 0x52)) != 0) {
                    return null;
                }
            }
        } else {
            // Uses the same start formula as the other branches: index minus entry 26, plus one.
            n = this.index - LineRef.constants38[26] + LineRef.constants38[0];
            s = new StringBuffer(String.valueOf(StringUtil.replace(this.flags.format, "#", String.valueOf(this.index)))).append(" (").append(n).append("-").append(this.index).append(")").toString();
        }
        return s;
    }
    
    /**
     * Builds each entry from an arithmetic expression. describe reads the entries by fixed
     * position, so reordering them changes which types get which ranges.
     */
    private static void initConstants() {
        (LineRef.constants38 = new int[27])[0] = " ".length();
        LineRef.constants38[1] = (0xa2 ^ 0xb1) << " ".length() ^ (0xb7 ^ 0x84);
        LineRef.constants38[2] = (0x70 ^ 0x7b) << " ".length();
        LineRef.constants38[3] = (0x42 ^ 0x71) << " ".length() ^ (0xc0 ^ 0xb1);
        LineRef.constants38[4] = "   ".length() << "   ".length();
        LineRef.constants38[5] = 0x64 ^ 0x7d;
        LineRef.constants38[6] = (0x10 ^ 0x1d) << " ".length();
        LineRef.constants38[7] = "   ".length() << " ".length();
        LineRef.constants38[8] = (0x67 ^ 0x3a) << " ".length() ^ 58 + 85 - -23 + 23;
        LineRef.constants38[9] = " ".length() << "   ".length();
        LineRef.constants38[10] = (0x76 ^ 0x53) << (" ".length() << " ".length()) ^ 78 + 101 - 110 + 88;
        LineRef.constants38[11] = 0x19 ^ 0xa;
        LineRef.constants38[12] = " ".length() << " ".length();
        LineRef.constants38[13] = "   ".length();
        LineRef.constants38[14] = " ".length() << (" ".length() << " ".length());
        LineRef.constants38[15] = 0xb8 ^ 0xbd;
        LineRef.constants38[16] = ((0x48 ^ 0xd) << " ".length() ^ 99 + 106 - 186 + 124) << " ".length();
        LineRef.constants38[17] = 8 ^ 3;
        LineRef.constants38[18] = "   ".length() << (" ".length() << " ".length());
        LineRef.constants38[19] = (0x91 ^ 0x9a) << "   ".length() ^ (0x52 ^ 7);
        LineRef.constants38[20] = (0xb8 ^ 0xbf) << " ".length();
        LineRef.constants38[21] = 41 + 29 - -43 + 28 ^ (0x1b ^ 0x5a) << " ".length();
        LineRef.constants38[22] = 0xb2 ^ 0xa3;
        LineRef.constants38[23] = (0xd9 ^ 0x98 ^ (0x96 ^ 0x9f) << "   ".length()) << " ".length();
        LineRef.constants38[24] = ((7 ^ 0x12) << " ".length() ^ (0x61 ^ 0x4e)) << (" ".length() << " ".length());
        LineRef.constants38[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        LineRef.constants38[26] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 47 + 155 - 37 + 8) << " ".length();
    }
    
    /**
     * Plain inequality helper used by every group test in describe.
     */
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Equality test used only for the entry-25 case.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Drops the table, so describe throws NullPointerException until cinitclone refills it; label
     * and the constructors do not read the table.
     */
    public static void clears() {
        LineRef.constants38 = null;
    }
    
    /**
     * True for any type other than zero, so a type of zero goes to the entry-26 range.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Rebuilds the table; calling it after clears makes describe usable again.
     */
    public static void cinitclone() {
        initConstants();
    }
}
