/*
 * Pairs a line number with a table entry picked by a byte index, and renders the pair as text
 * through the entry's template. describe fills the template with the number. describeRange also
 * appends a start-end span whose length is chosen from the entry's integer code through a static
 * lookup array. That array is filled during class initialization and set to null by clears, so
 * describeRange works only between those two points.
 */
package b;

public final class LineRef {
    /**
     * Line number: it goes into the template and is the last line of any appended range.
     */
    public int buffer;
    public ToolTypeRegistry first;
    public byte BlockTransform;
    /**
     * Lookup values read by describeRange; null after clears.
     */
    private static int[] constants;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public LineRef() {
    }

    /**
     * blkTrans indexes ConstantsHolder.table, so a negative or too-large byte throws
     * ArrayIndexOutOfBoundsException.
     */
    public LineRef(final byte blkTrans, final int lineNum) {
        this.buffer = lineNum;
        this.first = ConstantsHolder.table[blkTrans];
    }

    public final String describe() {
        // Passes the entry's template, the "#" marker and the decimal line number to
        // TextUtil.replace; a null first throws NullPointerException.
        return TextUtil.replace(this.first.BlockTransform, "#", String.valueOf(this.buffer));
    }

    // Appends the covered line range; its span depends on the entry's type.
    public final String describeRange() {
        String s;
        int start;
        if (isNonZero(this.first.buffer)
                && notEqual(this.first.buffer, LineRef.constants[0])
                && notEqual(this.first.buffer, LineRef.constants[1])
                && notEqual(this.first.buffer, LineRef.constants[2])
                && notEqual(this.first.buffer, LineRef.constants[3])
                && notEqual(this.first.buffer, LineRef.constants[4])
                && notEqual(this.first.buffer, LineRef.constants[5])
                && notEqual(this.first.buffer, LineRef.constants[6])) {
            // Codes 6 to 9 and 19 fail this test and take a 10-line span.
            if (notEqual(this.first.buffer, LineRef.constants[7])
                    && notEqual(this.first.buffer, LineRef.constants[8])
                    && notEqual(this.first.buffer, LineRef.constants[9])
                    && notEqual(this.first.buffer, LineRef.constants[10])
                    && notEqual(this.first.buffer, LineRef.constants[11])) {
                if (notEqual(this.first.buffer, LineRef.constants[12])
                        && notEqual(this.first.buffer, LineRef.constants[13])
                        && notEqual(this.first.buffer, LineRef.constants[14])
                        && notEqual(this.first.buffer, LineRef.constants[15])
                        && notEqual(this.first.buffer, LineRef.constants[16])
                        && notEqual(this.first.buffer, LineRef.constants[17])
                        && notEqual(this.first.buffer, LineRef.constants[18])
                        && notEqual(this.first.buffer, LineRef.constants[19])
                        && notEqual(this.first.buffer, LineRef.constants[20])
                        && notEqual(this.first.buffer, LineRef.constants[21])
                        && notEqual(this.first.buffer, LineRef.constants[22])
                        && notEqual(this.first.buffer, LineRef.constants[23])
                        && notEqual(this.first.buffer, LineRef.constants[24])) {
                    // Code 16 takes a 3-line span; any other code left here, such as 27 or a
                    // negative one, gets the plain description with no range.
                    if (isEqual(this.first.buffer, LineRef.constants[25])) {
                        start = this.buffer - LineRef.constants[13] + LineRef.constants[0];
                        s = new StringBuffer(String.valueOf(TextUtil.replace(this.first.BlockTransform, "#", String.valueOf(this.buffer))))
                                .append(" (").append(start).append("-").append(this.buffer).append(")").toString();
                    } else {
                        s = TextUtil.replace(this.first.BlockTransform, "#", String.valueOf(this.buffer));
                    }
                } else {
                    start = this.buffer - LineRef.constants[15] + LineRef.constants[0];
                    s = new StringBuffer(String.valueOf(TextUtil.replace(this.first.BlockTransform, "#", String.valueOf(this.buffer))))
                            .append(" (").append(start).append("-").append(this.buffer).append(")").toString();
                }
            } else {
                start = this.buffer - LineRef.constants[16] + LineRef.constants[0];
                s = new StringBuffer(String.valueOf(TextUtil.replace(this.first.BlockTransform, "#", String.valueOf(this.buffer))))
                        .append(" (").append(start).append("-").append(this.buffer).append(")").toString();
            }
        } else {
            start = this.buffer - LineRef.constants[26] + LineRef.constants[0];
            s = new StringBuffer(String.valueOf(TextUtil.replace(this.first.BlockTransform, "#", String.valueOf(this.buffer))))
                    .append(" (").append(start).append("-").append(this.buffer).append(")").toString();
        }
        return s;
    }

    /**
     * Rebuilds the lookup array; the static initializer also calls it.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // describeRange reads these entries by index: index 0 holds 1, the inclusive-start
        // correction, and indices 13, 15, 16 and 26 hold the span lengths 3, 5, 10 and 50.
        LineRef.constants = new int[27];
        LineRef.constants[0] = 1;
        LineRef.constants[1] = 21;
        LineRef.constants[2] = 22;
        LineRef.constants[3] = 23;
        LineRef.constants[4] = 24;
        LineRef.constants[5] = 25;
        LineRef.constants[6] = 26;
        LineRef.constants[7] = 6;
        LineRef.constants[8] = 7;
        LineRef.constants[9] = 8;
        LineRef.constants[10] = 9;
        LineRef.constants[11] = 19;
        LineRef.constants[12] = 2;
        LineRef.constants[13] = 3;
        LineRef.constants[14] = 4;
        LineRef.constants[15] = 5;
        LineRef.constants[16] = 10;
        LineRef.constants[17] = 11;
        LineRef.constants[18] = 12;
        LineRef.constants[19] = 13;
        LineRef.constants[20] = 14;
        LineRef.constants[21] = 15;
        LineRef.constants[22] = 17;
        LineRef.constants[23] = 18;
        LineRef.constants[24] = 20;
        LineRef.constants[25] = 16;
        LineRef.constants[26] = 50;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    public static void clears() {
        // After this, describeRange throws NullPointerException until cinitclone runs again.
        LineRef.constants = null;
    }
}
