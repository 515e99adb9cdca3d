/*
 * Pairs a slot number with a SlotTable and renders it as text. toString fills the table's label
 * with the number, and describe appends the span of the group that ends at that slot, picking a
 * width of 50, 10, 5 or 3 from the table's kind. The widths live in constants38, which the static
 * initializer fills through cinitclone and clears empties again.
 */
package r;

/** A numbered reference into a {@link SlotTable}. */
public final class LineRef {
    /**
     * Also the last slot of the range that describe prints.
     */
    public int value;          // slot number
    public byte code;          // type code
    /**
     * toString and describe both read this, so it must be set first; the no-argument constructor
     * leaves it null.
     */
    public SlotTable table;    // the table this reference points into

    static {
        Static.regClass(26);
        // Fills constants38 when the class loads, so describe works without an explicit setup
        // call.
        cinitclone();
    }

    /**
     * Leaves every field at its default, so callers assign value and table themselves.
     */
    public LineRef() {}

    /** Looks the table up by code; the code byte itself is not stored. */
    public LineRef(byte code, int value) { this.value = value; this.table = SharedIntTable.slots[code]; }

    /** The table's label with "#" replaced by the slot number. */
    public final String toString() {
        return ToolTypeRegistry.toolTypeName(table.label, "#", String.valueOf(value));
    }

    /** Like {@link #toString()}, followed by the range "(first-value)" of the group that ends at this
     *  slot; the group width depends on the table kind, and some kinds get no range at all. */
    public final String describe() {
        String text;
        int first;
        // Kinds 0, 1 and 21 to 26 fail this test and take the outermost else branch, a 50-slot
        // group.
        if (isNonZero(table.kind)
                && isNotEqual(table.kind, constants38[0])
                && isNotEqual(table.kind, constants38[1])
                && isNotEqual(table.kind, constants38[2])
                && isNotEqual(table.kind, constants38[3])
                && isNotEqual(table.kind, constants38[4])
                && isNotEqual(table.kind, constants38[5])
                && isNotEqual(table.kind, constants38[6])) {
            // Kinds 6 to 9 and 19 fail this test and fall to the 10-slot branch.
            if (isNotEqual(table.kind, constants38[7])
                    && isNotEqual(table.kind, constants38[8])
                    && isNotEqual(table.kind, constants38[9])
                    && isNotEqual(table.kind, constants38[10])
                    && isNotEqual(table.kind, constants38[11])) {
                // Kinds 2 to 5, 10 to 15, 17, 18 and 20 fail this test and fall to the 5-slot
                // branch.
                if (isNotEqual(table.kind, constants38[12])
                        && isNotEqual(table.kind, constants38[13])
                        && isNotEqual(table.kind, constants38[14])
                        && isNotEqual(table.kind, constants38[15])
                        && isNotEqual(table.kind, constants38[16])
                        && isNotEqual(table.kind, constants38[17])
                        && isNotEqual(table.kind, constants38[18])
                        && isNotEqual(table.kind, constants38[19])
                        && isNotEqual(table.kind, constants38[20])
                        && isNotEqual(table.kind, constants38[21])
                        && isNotEqual(table.kind, constants38[22])
                        && isNotEqual(table.kind, constants38[23])
                        && isNotEqual(table.kind, constants38[24])) {
                    // Only kind 16 gets a 3-slot group; any kind left over, such as 27 or a
                    // negative one, gets the bare label.
                    if (isEqual(table.kind, constants38[25])) {
                        // value - 3 + 1, so value 12 gives (10-12).
                        first = value - constants38[13] + constants38[0];
                        text = toString() + " (" + first + "-" + value + ")";
                    } else {
                        text = toString();
                    }
                } else {
                    // value - 5 + 1, so value 20 gives (16-20).
                    first = value - constants38[15] + constants38[0];
                    text = toString() + " (" + first + "-" + value + ")";
                }
            } else {
                // value - 10 + 1, so value 30 gives (21-30).
                first = value - constants38[16] + constants38[0];
                text = toString() + " (" + first + "-" + value + ")";
            }
        } else {
            // value - 50 + 1, so value 100 gives (51-100), while value 10 gives first = -39.
            first = value - constants38[26] + constants38[0];
            text = toString() + " (" + first + "-" + value + ")";
        }
        return text;
    }

    /**
     * Index 0 holds 1, which each range formula adds back so that both ends of the group count.
     */
    private static int[] constants38;

    public static void cinitclone() {
        initClass();
    }

    private static void initClass() {
        // Each call allocates a fresh array, so calling cinitclone rebuilds the table after
        // clears.
        constants38 = new int[27];
        constants38[0] = 1;
        constants38[1] = 21;
        constants38[2] = 22;
        constants38[3] = 23;
        constants38[4] = 24;
        constants38[5] = 25;
        constants38[6] = 26;
        constants38[7] = 6;
        constants38[8] = 7;
        constants38[9] = 8;
        constants38[10] = 9;
        constants38[11] = 19;
        constants38[12] = 2;
        constants38[13] = 3;
        constants38[14] = 4;
        constants38[15] = 5;
        constants38[16] = 10;
        constants38[17] = 11;
        constants38[18] = 12;
        constants38[19] = 13;
        constants38[20] = 14;
        constants38[21] = 15;
        constants38[22] = 17;
        constants38[23] = 18;
        constants38[24] = 20;
        constants38[25] = 16;
        constants38[26] = 50;
    }

    private static boolean isEqual(int var0, int var1) {
        return var0 == var1;
    }

    private static boolean isNonZero(int var0) {
        return var0 != 0;
    }

    private static boolean isNotEqual(int var0, int var1) {
        return var0 != var1;
    }

    /**
     * After this, describe throws NullPointerException until cinitclone runs again, while toString
     * still works.
     */
    public static void clears() {
        constants38 = null;
    }
}
