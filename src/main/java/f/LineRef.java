/*
 * Pairs a line number with a tool type looked up by index and renders the pair as text. format
 * builds on describe, which fills the type's template text with the line number, then appends a
 * bracketed pair for most type codes. The table of type codes and bases lives in a static array
 * that the static initializer fills and clears() drops.
 */
package f;

public final class LineRef {

    /**
     * Printed after the dash in format's suffix; neither constructor sets it, so it stays 0 until
     * assigned.
     */
    public byte Drawable;
    /**
     * The line number; describe inserts it as text and format offsets it by a base chosen per code
     * group.
     */
    public int SnowScene;
    public ToolType SlotTable;

    /**
     * Shared by all instances; format indexes it, so it must be non-null, which holds after class
     * load or cinitclone but not after clears.
     */
    private static int[] constants;

    // Static initializer
    static {
        Static.regClass(26);
        cinitclone();
    }

    /**
     * Leaves SlotTable null, so describe and format throw NullPointerException until it is
     * assigned.
     */
    public LineRef() {
    }

    public LineRef(byte modeIndex, int line) {
        SnowScene = line;
        // The byte is used directly as an index, so a negative value such as -1 throws
        // ArrayIndexOutOfBoundsException.
        SlotTable = ToolTypeRegistry.types[modeIndex];
    }

    public final String describe() {
        // Passes the type's Drawable text, the marker "#" and the decimal line number to
        // TextUtil.replace, and returns its result unchanged.
        return TextUtil.replace(SlotTable.Drawable, "#", String.valueOf(this.SnowScene));
    }

    // Each group of type codes uses its own base for the range shown in the suffix;
    // code 0 falls into the first group, unlisted codes get no suffix.
    public final String format() {
        String formatted;

        if (SlotTable.SnowScene != 0
                && SlotTable.SnowScene != constants[0]
                && SlotTable.SnowScene != constants[1]
                && SlotTable.SnowScene != constants[2]
                && SlotTable.SnowScene != constants[3]
                && SlotTable.SnowScene != constants[4]
                && SlotTable.SnowScene != constants[5]
                && SlotTable.SnowScene != constants[6]) {
            if (SlotTable.SnowScene != constants[7]
                    && SlotTable.SnowScene != constants[8]
                    && SlotTable.SnowScene != constants[9]
                    && SlotTable.SnowScene != constants[10]
                    && SlotTable.SnowScene != constants[11]) {
                if (SlotTable.SnowScene != constants[12]
                        && SlotTable.SnowScene != constants[13]
                        && SlotTable.SnowScene != constants[14]
                        && SlotTable.SnowScene != constants[15]
                        && SlotTable.SnowScene != constants[16]
                        && SlotTable.SnowScene != constants[17]
                        && SlotTable.SnowScene != constants[18]
                        && SlotTable.SnowScene != constants[19]
                        && SlotTable.SnowScene != constants[20]
                        && SlotTable.SnowScene != constants[21]
                        && SlotTable.SnowScene != constants[22]
                        && SlotTable.SnowScene != constants[23]
                        && SlotTable.SnowScene != constants[24]) {
                    // Code 16 alone uses base 3; any other code falls through with describe's text
                    // only.
                    if (SlotTable.SnowScene == constants[25]) {
                        int adjusted = this.SnowScene - constants[13] + constants[0];
                        formatted = this.describe()
                                + " (" + adjusted + "-" + this.Drawable + ")";
                    } else {
                        formatted = this.describe();
                    }
                } else {
                    int adjusted = this.SnowScene - constants[15] + constants[0];
                    formatted = this.describe()
                            + " (" + adjusted + "-" + this.Drawable + ")";
                }
            } else {
                int adjusted = this.SnowScene - constants[16] + constants[0];
                formatted = this.describe()
                        + " (" + adjusted + "-" + this.Drawable + ")";
            }
        } else {
            int adjusted = this.SnowScene - constants[26] + constants[0];
            formatted = this.describe()
                    + " (" + adjusted + "-" + this.Drawable + ")";
        }

        return formatted;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Rebuilt in full on each call, so calling cinitclone after clears makes format usable
        // again.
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
     * Clear the static variables
     */
    public static void clears() {
        constants = null;
    }
}
