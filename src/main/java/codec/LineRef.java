/*
 * LineRef pairs an int (SnowScene) with a ToolTypeRegistry entry taken from LengthTable.slots and
 * renders it as text of the form pattern#number. key() gives that plain form, and describe() may
 * add a "(start-end)" range chosen by the entry's type field, using the static constants38 table.
 * The static initializer fills that table once on class load, clears() drops it and cinitclone()
 * rebuilds it. describe() reads constants38 on every path, so it throws NullPointerException
 * between clears() and the next cinitclone().
 */
package codec;

public final class LineRef {

    public int SnowScene;
    public byte Drawable;
    /**
     * Set only by the two-argument constructor; after the no-argument constructor it stays null
     * until assigned, and both key() and describe() dereference it.
     */
    public ToolTypeRegistry SlotTable;
    // Comparison values used by describe()
    private static int[] constants38;

    public LineRef() {
    }

    /**
     * The drawable byte is used directly as an index into LengthTable.slots, so a negative value
     * or one past the table's end throws ArrayIndexOutOfBoundsException.
     */
    public LineRef(byte drawable, int snowScene) {
        this.SnowScene = snowScene;
        this.SlotTable = LengthTable.slots[drawable];
    }

    /**
     * Does not touch constants38, so it still works after clears().
     */
    public final String key() {
        return Text.join(this.SlotTable.pattern, "#", String.valueOf(this.SnowScene));
    }

    /**
     * The type is tested in four groups: zero or any of constants38[0..6], then [7..11], then
     * [12..24], then [25]. Each matching group appends a range that ends at SnowScene and starts
     * at SnowScene minus that group's offset plus constants38[0], which is 1. Any other type gets
     * the plain key() text.
     */
    public final String describe() {
        String text;
        // The isNonZero test comes first, so a type of zero skips all the comparisons and takes
        // the outer else branch with offset constants38[26].
        if (isNonZero(this.SlotTable.type) && notEqual(this.SlotTable.type, constants38[0]) && notEqual(this.SlotTable.type, constants38[1]) && notEqual(this.SlotTable.type, constants38[2]) && notEqual(this.SlotTable.type, constants38[3]) && notEqual(this.SlotTable.type, constants38[4]) && notEqual(this.SlotTable.type, constants38[5]) && notEqual(this.SlotTable.type, constants38[6])) {
            if (notEqual(this.SlotTable.type, constants38[7]) && notEqual(this.SlotTable.type, constants38[8]) && notEqual(this.SlotTable.type, constants38[9]) && notEqual(this.SlotTable.type, constants38[10]) && notEqual(this.SlotTable.type, constants38[11])) {
                if (notEqual(this.SlotTable.type, constants38[12]) && notEqual(this.SlotTable.type, constants38[13]) && notEqual(this.SlotTable.type, constants38[14]) && notEqual(this.SlotTable.type, constants38[15]) && notEqual(this.SlotTable.type, constants38[16]) && notEqual(this.SlotTable.type, constants38[17]) && notEqual(this.SlotTable.type, constants38[18]) && notEqual(this.SlotTable.type, constants38[19]) && notEqual(this.SlotTable.type, constants38[20]) && notEqual(this.SlotTable.type, constants38[21]) && notEqual(this.SlotTable.type, constants38[22]) && notEqual(this.SlotTable.type, constants38[23]) && notEqual(this.SlotTable.type, constants38[24])) {
                    if (equal(this.SlotTable.type, constants38[25])) {
                        // constants38[13] is 3, so the start is SnowScene - 2: for SnowScene 10
                        // this yields "pattern#10 (8-10)", a three-value span ending at SnowScene.
                        final int SnowScene = this.SnowScene - constants38[13] + constants38[0];
                        text = new StringBuffer(String.valueOf(Text.join(this.SlotTable.pattern, "#", String.valueOf(this.SnowScene)))).append(" (").append(SnowScene).append("-").append(this.SnowScene).append(")").toString();
                        " ".length();
                        if ("   ".length() != "   ".length()) {
                            return null;
                        }
                    }
                    else {
                        text = Text.join(this.SlotTable.pattern, "#", String.valueOf(this.SnowScene));
                        " ".length();
                        if ((((0x8e ^ 0x9d) << "   ".length() ^ 2 + 100 - 83 + 118) << (" ".length() << " ".length()) & (((0x4a ^ 0x17) << " ".length() ^ 86 + 160 - 84 + 9) << (" ".length() << " ".length()) ^ -" ".length())) != 0) {
                            return null;
                        }
                    }
                }
                else {
                    // The start of this range is set by the offset in constants38[15].
                    final int SnowScene2 = this.SnowScene - constants38[15] + constants38[0];
                    text = new StringBuffer(String.valueOf(Text.join(this.SlotTable.pattern, "#", String.valueOf(this.SnowScene)))).append(" (").append(SnowScene2).append("-").append(this.SnowScene).append(")").toString();
                    " ".length();
                    if ("   ".length() < " ".length() << " ".length()) {
                        return null;
                    }
                }
            }
            else {
                // The start of this range is set by the offset in constants38[16].
                final int SnowScene3 = this.SnowScene - constants38[16] + constants38[0];
                text = new StringBuffer(String.valueOf(Text.join(this.SlotTable.pattern, "#", String.valueOf(this.SnowScene)))).append(" (").append(SnowScene3).append("-").append(this.SnowScene).append(")").toString();
                " ".length();
                if (null != null) {
                    return null;
                }
            }
        }
        else {
            // Reached when the type is zero or matches one of constants38[0..6].
            final int SnowScene4 = this.SnowScene - constants38[26] + constants38[0];
            text = new StringBuffer(String.valueOf(Text.join(this.SlotTable.pattern, "#", String.valueOf(this.SnowScene)))).append(" (").append(SnowScene4).append("-").append(this.SnowScene).append(")").toString();
        }
        return text;
    }

    /**
     * Fills constants38 again with a new array, which makes describe() usable again after
     * clears().
     */
    public static void cinitclone() {
        fillConstants();
    }

    private static void fillConstants() {
        // Holds 27 entries; describe() reads every index from 0 through 26.
        constants38 = new int[27];
        constants38[0] = " ".length();
        constants38[1] = (0xa2 ^ 0xb1) << " ".length() ^ (0xb7 ^ 0x84);
        constants38[2] = (0x70 ^ 0x7b) << " ".length();
        constants38[3] = (0x42 ^ 0x71) << " ".length() ^ (0xc0 ^ 0xb1);
        constants38[4] = "   ".length() << "   ".length();
        constants38[5] = 0x64 ^ 0x7d;
        constants38[6] = (0x10 ^ 0x1d) << " ".length();
        constants38[7] = "   ".length() << " ".length();
        constants38[8] = (0x67 ^ 0x3a) << " ".length() ^ 58 + 85 - -23 + 23;
        constants38[9] = " ".length() << "   ".length();
        constants38[10] = (0x76 ^ 0x53) << (" ".length() << " ".length()) ^ 78 + 101 - 110 + 88;
        constants38[11] = 0x19 ^ 0xa;
        constants38[12] = " ".length() << " ".length();
        constants38[13] = "   ".length();
        constants38[14] = " ".length() << (" ".length() << " ".length());
        constants38[15] = 0xb8 ^ 0xbd;
        constants38[16] = ((0x48 ^ 0xd) << " ".length() ^ 99 + 106 - 186 + 124) << " ".length();
        constants38[17] = 8 ^ 3;
        constants38[18] = "   ".length() << (" ".length() << " ".length());
        constants38[19] = (0x91 ^ 0x9a) << "   ".length() ^ (0x52 ^ 7);
        constants38[20] = (0xb8 ^ 0xbf) << " ".length();
        constants38[21] = 41 + 29 - -43 + 28 ^ (0x1b ^ 0x5a) << " ".length();
        constants38[22] = 0xb2 ^ 0xa3;
        constants38[23] = (0xd9 ^ 0x98 ^ (0x96 ^ 0x9f) << "   ".length()) << " ".length();
        constants38[24] = ((7 ^ 0x12) << " ".length() ^ (0x61 ^ 0x4e)) << (" ".length() << " ".length());
        constants38[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants38[26] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 47 + 155 - 37 + 8) << " ".length();
    }

    /**
     * Small comparison helpers used only by describe() when testing the type against constants38.
     */
    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * After this, describe() throws NullPointerException until cinitclone() runs again; key() is
     * unaffected.
     */
    public static void clears() {
        LineRef.constants38 = null;
    }

    static {
        // Runs once on class load, before constants38 is filled, so the table is ready before any
        // instance can call describe().
        Static.regClass(26);
        cinitclone();
    }
}
