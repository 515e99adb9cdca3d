/*
 * Builds display labels for an integer value paired with a registry entry chosen by a byte index
 * into ToolTypeTable.entries. Both describe and format join the entry's Drawable label, "#" and
 * the value through Labels.join. format also checks the entry's own SnowScene type code against a
 * static constants table and may append a " (low-high)" range. The table is filled by the static
 * initializer, so format works only while that table is present; after clears() it fails with
 * NullPointerException until cinitclone() runs again.
 */
package app;

public final class LineRef
{
    /**
     * The number printed after "#"; it is also the upper end of any range that format appends.
     */
    public int SnowScene;
    public byte Drawable;
    /**
     * Registry entry whose Drawable supplies the label and whose SnowScene type code picks the
     * range width in format.
     */
    public ToolTypeRegistry SlotTable;
    private static int[] constants;
    
    /**
     * Leaves SlotTable null, so describe and format throw NullPointerException until SlotTable is
     * assigned.
     */
    public LineRef() {
        super();
    }
    
    /**
     * Looks up the entry once at construction; a negative byte or one past the table's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public LineRef(final byte drawable, final int combinationCount) {
        super();
        this.SnowScene = combinationCount;
        this.SlotTable = ToolTypeTable.entries[drawable];
    }
    
    public final String describe() {
        // Gives the label with no range, whatever the entry's type code.
        return Labels.join(this.SlotTable.Drawable, "#", String.valueOf(this.SnowScene));
    }
    
    // Types outside the listed groups get a " (start-end)" range appended, the range width depending on the group.
    public final String format() {
        String s;
        // Groups are tested in order: a zero type code or a match with constants[0] to
        // constants[6] takes the last else branch. Otherwise the nested tests below check
        // constants[7] to constants[11], then constants[12] to constants[24], then constants[25].
        // A code matching none of these gets the plain label.
        if (isNonZero(this.SlotTable.SnowScene) && notEqual(this.SlotTable.SnowScene, constants[0]) && notEqual(this.SlotTable.SnowScene, constants[1]) && notEqual(this.SlotTable.SnowScene, constants[2]) && notEqual(this.SlotTable.SnowScene, constants[3]) && notEqual(this.SlotTable.SnowScene, constants[4]) && notEqual(this.SlotTable.SnowScene, constants[5]) && notEqual(this.SlotTable.SnowScene, constants[6])) {
            // Codes matching constants[7] to constants[11] use constants[16] as the range width.
            if (notEqual(this.SlotTable.SnowScene, constants[7]) && notEqual(this.SlotTable.SnowScene, constants[8]) && notEqual(this.SlotTable.SnowScene, constants[9]) && notEqual(this.SlotTable.SnowScene, constants[10]) && notEqual(this.SlotTable.SnowScene, constants[11])) {
                // Codes matching constants[12] to constants[24] use constants[15] as the range
                // width.
                if (notEqual(this.SlotTable.SnowScene, constants[12]) && notEqual(this.SlotTable.SnowScene, constants[13]) && notEqual(this.SlotTable.SnowScene, constants[14]) && notEqual(this.SlotTable.SnowScene, constants[15]) && notEqual(this.SlotTable.SnowScene, constants[16]) && notEqual(this.SlotTable.SnowScene, constants[17]) && notEqual(this.SlotTable.SnowScene, constants[18]) && notEqual(this.SlotTable.SnowScene, constants[19]) && notEqual(this.SlotTable.SnowScene, constants[20]) && notEqual(this.SlotTable.SnowScene, constants[21]) && notEqual(this.SlotTable.SnowScene, constants[22]) && notEqual(this.SlotTable.SnowScene, constants[23]) && notEqual(this.SlotTable.SnowScene, constants[24])) {
                    // Only constants[25] uses constants[13] as the width; any other code reaching
                    // here gets the plain label.
                    if (equal(this.SlotTable.SnowScene, constants[25])) {
                        // The lower bound is SnowScene minus the width plus constants[0]. For a
                        // value of 20 and width w, the suffix reads " (20 - w + constants[0]-20)"
                        // once evaluated.
                        s = new StringBuffer(String.valueOf(Labels.join(this.SlotTable.Drawable, "#", String.valueOf(this.SnowScene)))).append(" (").append(this.SnowScene - constants[13] + constants[0]).append("-").append(this.SnowScene).append(")").toString();
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                    else {
                        s = Labels.join(this.SlotTable.Drawable, "#", String.valueOf(this.SnowScene));
                        "".length();
                        if ((((0x8E ^ 0x9D) << "   ".length() ^ 2 + 100 - 83 + 118) << (" ".length() << " ".length()) & (((0x4A ^ 0x17) << " ".length() ^ 86 + 160 - 84 + 9) << (" ".length() << " ".length()) ^ -" ".length())) != 0x0) {
                            return null;
                        }
                    }
                }
                else {
                    s = new StringBuffer(String.valueOf(Labels.join(this.SlotTable.Drawable, "#", String.valueOf(this.SnowScene)))).append(" (").append(this.SnowScene - constants[15] + constants[0]).append("-").append(this.SnowScene).append(")").toString();
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                }
            }
            else {
                s = new StringBuffer(String.valueOf(Labels.join(this.SlotTable.Drawable, "#", String.valueOf(this.SnowScene)))).append(" (").append(this.SnowScene - constants[16] + constants[0]).append("-").append(this.SnowScene).append(")").toString();
                "".length();
                if (((0x7A ^ 0x51) & ~(0x79 ^ 0x52)) != 0x0) {
                    return null;
                }
            }
        }
        else {
            // Zero and the first group share constants[26] as their width.
            s = new StringBuffer(String.valueOf(Labels.join(this.SlotTable.Drawable, "#", String.valueOf(this.SnowScene)))).append(" (").append(this.SnowScene - constants[26] + constants[0]).append("-").append(this.SnowScene).append(")").toString();
        }
        return s;
    }
    
    public static void cinitclone() {
        fillConstants();
    }
    
    /**
     * Fills all 27 slots that format reads, indices 0 to 26.
     */
    private static void fillConstants() {
        (constants = new int[27])[0] = " ".length();
        constants[1] = (0xA2 ^ 0xB1) << " ".length() ^ (0xB7 ^ 0x84);
        constants[2] = (0x70 ^ 0x7B) << " ".length();
        constants[3] = (0x42 ^ 0x71) << " ".length() ^ (0xC0 ^ 0xB1);
        constants[4] = "   ".length() << "   ".length();
        constants[5] = 0x64 ^ 0x7D;
        constants[6] = (0x10 ^ 0x1D) << " ".length();
        constants[7] = "   ".length() << " ".length();
        constants[8] = (0x67 ^ 0x3A) << " ".length() ^ 58 + 85 - -23 + 23;
        constants[9] = " ".length() << "   ".length();
        constants[10] = (0x76 ^ 0x53) << (" ".length() << " ".length()) ^ 78 + 101 - 110 + 88;
        constants[11] = 0x19 ^ 0xA;
        constants[12] = " ".length() << " ".length();
        constants[13] = "   ".length();
        constants[14] = " ".length() << (" ".length() << " ".length());
        constants[15] = 0xB8 ^ 0xBD;
        constants[16] = ((0x48 ^ 0xD) << " ".length() ^ 99 + 106 - 186 + 124) << " ".length();
        constants[17] = 8 ^ 3;
        constants[18] = "   ".length() << (" ".length() << " ".length());
        constants[19] = (0x91 ^ 0x9A) << "   ".length() ^ (0x52 ^ 0x7);
        constants[20] = (0xB8 ^ 0xBF) << " ".length();
        constants[21] = 41 + 29 - -43 + 28 ^ (0x1B ^ 0x5A) << " ".length();
        constants[22] = 0xB2 ^ 0xA3;
        constants[23] = (0xD9 ^ 0x98 ^ (0x96 ^ 0x9F) << "   ".length()) << " ".length();
        constants[24] = ((0x7 ^ 0x12) << " ".length() ^ (0x61 ^ 0x4E)) << (" ".length() << " ".length());
        constants[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[26] = ((0x9A ^ 0xB7) << (" ".length() << " ".length()) ^ 47 + 155 - 37 + 8) << " ".length();
    }
    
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
     * Drops the table, so any later format call fails until cinitclone() refills it.
     */
    public static void clears() {
        constants = null;
    }
    
    static {
        // Runs before the constants are filled, so nothing it triggers in this class can rely on
        // format.
        Static.regClass(26);
        cinitclone();
    }
}
