/*
 * Builds display strings for one numbered entry in a ToolTypeRegistry window. label gives
 * "name#index", and describe adds the span of indices that ends at index, with a width chosen from
 * the window's kind through the constants table. The constructor picks the window from
 * SlotTable.offsets by its byte argument, and the static initializer fills constants. clears
 * empties that table, and every branch of describe reads it, so any describe call after clears
 * throws a NullPointerException until the table is rebuilt.
 */
package app.codec;

public final class LineRef {
    public int index;
    public byte tag;
    public ToolTypeRegistry window;
    private static int[] constants;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public LineRef() {
    }

    /**
     * The byte argument is used only as an index into SlotTable.offsets to choose the window.
     */
    public LineRef(byte b, int i) {
        this.index = i;
        this.window = SlotTable.offsets[b];
    }

    public final String label() {
        String join = Text.join(this.window.name, "#", String.valueOf(this.index));
        return join;
    }

    // Label followed by the covered range "(start-index)"; the range width depends on the kind.
    public final String describe() {
        String result;
        // Kinds 0, 1 and 21 to 26 give a 50-wide span with start = index - 50 + 1, so index 60
        // yields "name#60 (11-60)".
        if (this.window.kind != 0 && !equal(this.window.kind, constants[0]) && !equal(this.window.kind, constants[1]) && !equal(this.window.kind, constants[2]) && !equal(this.window.kind, constants[3]) && !equal(this.window.kind, constants[4]) && !equal(this.window.kind, constants[5]) && !equal(this.window.kind, constants[6])) {
            // Kinds 6 to 9 and 19 give a 10-wide span, with start = index - 9.
            if (!equal(this.window.kind, constants[7]) && !equal(this.window.kind, constants[8]) && !equal(this.window.kind, constants[9]) && !equal(this.window.kind, constants[10]) && !equal(this.window.kind, constants[11])) {
                // Kinds 2 to 5, 10 to 15, 17, 18 and 20 give a 5-wide span with start = index - 4,
                // so index 8 gives "(4-8)".
                if (!equal(this.window.kind, constants[12]) && !equal(this.window.kind, constants[13]) && !equal(this.window.kind, constants[14]) && !equal(this.window.kind, constants[15]) && !equal(this.window.kind, constants[16]) && !equal(this.window.kind, constants[17]) && !equal(this.window.kind, constants[18]) && !equal(this.window.kind, constants[19]) && !equal(this.window.kind, constants[20]) && !equal(this.window.kind, constants[21]) && !equal(this.window.kind, constants[22]) && !equal(this.window.kind, constants[23]) && !equal(this.window.kind, constants[24])) {
                    // Kind 16 gives a 3-wide span with start = index - 2, and any kind not tested
                    // above falls through to the plain label with no span.
                    if (equal(this.window.kind, constants[25])) {
                        // The start is not clamped, so index 1 here gives "(-1-1)".
                        int i = this.index - constants[13] + constants[0];
                        result = new StringBuffer(String.valueOf(Text.join(this.window.name, "#", String.valueOf(this.index)))).append(" (").append(i).append("-").append(this.index).append(")").toString();
                        "".length();
                        if (null != null) return null;
                    } else {
                        result = Text.join(this.window.name, "#", String.valueOf(this.index));
                        "".length();
                        if (2 < 2) return null;
                    }
                } else {
                    int i2 = this.index - constants[15] + constants[0];
                    result = new StringBuffer(String.valueOf(Text.join(this.window.name, "#", String.valueOf(this.index)))).append(" (").append(i2).append("-").append(this.index).append(")").toString();
                    "".length();
                    if (4 > 4) return null;
                }
            } else {
                int i3 = this.index - constants[16] + constants[0];
                result = new StringBuffer(String.valueOf(Text.join(this.window.name, "#", String.valueOf(this.index)))).append(" (").append(i3).append("-").append(this.index).append(")").toString();
                "".length();
                if (0 < 0) return null;
            }
        } else {
            int i4 = this.index - constants[26] + constants[0];
            result = new StringBuffer(String.valueOf(Text.join(this.window.name, "#", String.valueOf(this.index)))).append(" (").append(i4).append("-").append(this.index).append(")").toString();
        }
        return result;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // The slots hold the kind values tested in describe and the span widths: slots 13, 15, 16
        // and 26 (3, 5, 10, 50) double as widths. Slot 0 (value 1) is added to each start so that
        // the span includes both of its ends.
        constants = new int[27];
        constants[0] = 1;
        constants[1] = 21;
        constants[2] = 22;
        constants[3] = 23;
        constants[4] = 24;
        constants[5] = 25;
        constants[6] = 26;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 19;
        constants[12] = 2;
        constants[13] = 3;
        constants[14] = 4;
        constants[15] = 5;
        constants[16] = 10;
        constants[17] = 11;
        constants[18] = 12;
        constants[19] = 13;
        constants[20] = 14;
        constants[21] = 15;
        constants[22] = 17;
        constants[23] = 18;
        constants[24] = 20;
        constants[25] = 16;
        constants[26] = 50;
    }

    /**
     * Every kind test in describe goes through this plain int comparison.
     */
    private static boolean equal(int i, int i2) {
        return i == i2;
    }

    /**
     * After this runs, initConstants or cinitclone must run again before describe can be used.
     */
    public static void clears() {
        constants = null;
    }
}
