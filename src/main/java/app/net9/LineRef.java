/*
 * Builds display text for a numbered item of a tool type: label() fills the type's name format
 * with the number, and describe() also appends a range of numbers whose span depends on the type
 * id. The span is looked up in a static table of 27 ints, which the static initializer fills when
 * the class loads. clears() drops that table, so describe() needs initConstants() to run again
 * after it.
 */
package app.net9;

public final class LineRef {
    public int SnowScene;
    public byte Drawable;
    public ToolTypeRegistry toolType;
    /**
     * Holds the type ids and span sizes that describe() tests against; it is null after clears().
     */
    private static int[] constants38;

    static {
        Static.regClass(26);
        initConstants();
    }

    /**
     * This constructor leaves toolType null, so toolType must be set before label() or describe()
     * is called.
     */
    public LineRef() {
    }

    /**
     * Looks the type up in ToolTypeTable.byId, using typeIndex as the array index, and stores the
     * number in SnowScene.
     */
    public LineRef(byte typeIndex, int number) {
        this.SnowScene = number;
        this.toolType = ToolTypeTable.byId[typeIndex];
    }

    public final String label() {
        // Passes the type's nameFormat, the string "#" and the decimal form of SnowScene to
        // TextUtil.replace.
        return TextUtil.replace(this.toolType.nameFormat, "#", String.valueOf(this.SnowScene));
    }

    // Builds the label and, for grouped type ids, appends the range "(start-number)".
    public final String describe() {
        String result;
        // Type id 0 and ids 1 and 21 to 26 fail this test and take the span of 50 at the last else
        // branch.
        if (isNonZero(this.toolType.typeId) && notEqual(this.toolType.typeId, constants38[0]) && notEqual(this.toolType.typeId, constants38[1]) && notEqual(this.toolType.typeId, constants38[2])
                && notEqual(this.toolType.typeId, constants38[3]) && notEqual(this.toolType.typeId, constants38[4]) && notEqual(this.toolType.typeId, constants38[5])
                && notEqual(this.toolType.typeId, constants38[6])) {
            // Ids 6 to 9 and 19 take the span of 10 at the inner else branch.
            if (notEqual(this.toolType.typeId, constants38[7]) && notEqual(this.toolType.typeId, constants38[8]) && notEqual(this.toolType.typeId, constants38[9])
                    && notEqual(this.toolType.typeId, constants38[10]) && notEqual(this.toolType.typeId, constants38[11])) {
                // Ids 2 to 5, 10 to 15, 17, 18 and 20 take the span of 5.
                if (notEqual(this.toolType.typeId, constants38[12]) && notEqual(this.toolType.typeId, constants38[13]) && notEqual(this.toolType.typeId, constants38[14])
                        && notEqual(this.toolType.typeId, constants38[15]) && notEqual(this.toolType.typeId, constants38[16]) && notEqual(this.toolType.typeId, constants38[17])
                        && notEqual(this.toolType.typeId, constants38[18]) && notEqual(this.toolType.typeId, constants38[19]) && notEqual(this.toolType.typeId, constants38[20])
                        && notEqual(this.toolType.typeId, constants38[21]) && notEqual(this.toolType.typeId, constants38[22]) && notEqual(this.toolType.typeId, constants38[23])
                        && notEqual(this.toolType.typeId, constants38[24])) {
                    if (isEqual(this.toolType.typeId, constants38[25])) {
                        // The range ends at the number and starts span minus one below it, here
                        // with a span of 3; for example, number 9 gives the suffix " (7-9)".
                        int rangeStart = this.SnowScene - constants38[13] + constants38[0];
                        result = (new StringBuffer(String.valueOf(TextUtil.replace(this.toolType.nameFormat, "#", String.valueOf(this.SnowScene))))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
                    } else {
                        // Any other id, such as 27, gets the plain label with no range, the same
                        // text as label().
                        result = TextUtil.replace(this.toolType.nameFormat, "#", String.valueOf(this.SnowScene));
                    }
                } else {
                    // With a span of 5, number 20 gives " (16-20)".
                    int rangeStart = this.SnowScene - constants38[15] + constants38[0];
                    result = (new StringBuffer(String.valueOf(TextUtil.replace(this.toolType.nameFormat, "#", String.valueOf(this.SnowScene))))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
                }
            } else {
                // With a span of 10, number 30 gives " (21-30)".
                int rangeStart = this.SnowScene - constants38[16] + constants38[0];
                result = (new StringBuffer(String.valueOf(TextUtil.replace(this.toolType.nameFormat, "#", String.valueOf(this.SnowScene))))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
            }
        } else {
            // With a span of 50, number 100 gives " (51-100)".
            int rangeStart = this.SnowScene - constants38[26] + constants38[0];
            result = (new StringBuffer(String.valueOf(TextUtil.replace(this.toolType.nameFormat, "#", String.valueOf(this.SnowScene))))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
        }

        return result;
    }

    public static void initConstants() {
        fillConstants();
    }

    private static void fillConstants() {
        // Entries 0 to 6 are reused as span values: entry 0 is the +1, and entries 13, 15, 16 and
        // 26 are the spans 3, 5, 10 and 50.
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

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }

    /**
     * After this call, describe() throws NullPointerException on the table until initConstants()
     * refills it; label() does not use the table.
     */
    public static void clears() {
        constants38 = null;
    }
}
