/*
 * Turns comma-separated text records into formatted lines gathered in result. parseLines splits
 * the input on newlines and skips blank lines. Each output line is built from a prefix, the record
 * code, a Labels.bj entry chosen by the numeric type, the formatted value and a suffix. Every
 * index and type number comes from the static constants22 table, which the static initializer
 * fills with 0 through 6. After clears(), parseLines leaves result empty until cinitclone()
 * refills the table.
 */
package app.net6;

public final class RecordParser {
    public String text = "";
    public int rows;
    public int cols;
    public int count;
    public int offset;
    public int outBuffer;
    public int groupName;
    public int kind;
    public int mode;
    public String labelA = "";
    public String labelB = "";
    /**
     * Output of the last parseLines call, with one entry per accepted record, each ending in a
     * newline.
     */
    public String result = "";
    public String labelC = "";
    public int lineA;
    public int lineB;
    public Topic[] topics;
    private static int[] constants22;
    static {
        Static.regClass(21);
        cinitclone();
    }

    public RecordParser() {
        super();
        // The Bootstrap instance is not stored, so only its constructor's effects remain.
        new Bootstrap();
    }

    // Each non-blank line is "code,type,value,suffix"; the type picks the prefix and label.
    public final void parseLines(String parseString) {
        String parseStr2 = parseString;
        String[] lines = TextUtil.split(parseStr2, "\n");
        // Reset before parsing, so result reflects only this call's input.
        this.result = "";
        // Catches a NullPointerException from a cleared constants22 table; result then stays
        // empty.
        try {
            for (int i = constants22[0]; !isAtLeast(i, lines.length); i++) {
                // The trimmed line replaces parseStr2, and an empty line maps to 1, so only
                // non-blank lines pass isZero.
                if (isZero((parseStr2 = lines[i].trim()).equals("") ? constants22[1] : 0)) {
                    // A line with fewer than four fields or a non-numeric type throws and is
                    // skipped alone, while earlier lines stay in result.
                    try {
                        String code;
                        String[] temp;
                        temp = TextUtil.split(parseStr2, ",");
                        code = temp[constants22[0]];
                        int field = Integer.parseInt(temp[constants22[1]]);
                        String parseStr3;
                        // Types 0 to 5 take labels bj[1] to bj[6] and prefixes c0, c1, c2, c1, c1,
                        // c2. Any other type keeps only the raw first field, with no prefix or
                        // label. For example, "7,2,x,y" gives "c27 " + bj[3] + " " + format("x") +
                        // " " + bj[0] + " y".
                        if (isZero(field)) {
                            parseStr3 = new StringBuffer("c0").append(code).toString();
                            code = new StringBuffer(String.valueOf(parseStr3)).append(Labels.bj[constants22[1]]).append(" ").append(TextUtil.format(temp[constants22[2]])).append(" ").append(Labels.bj[constants22[0]]).append(" ").append(temp[constants22[3]]).toString();
                        } else if (isEqual(field, constants22[1])) {
                            parseStr3 = new StringBuffer("c1").append(code).toString();
                            code = new StringBuffer(String.valueOf(parseStr3)).append(" ").append(Labels.bj[constants22[2]]).append(" ").append(TextUtil.format(temp[constants22[2]])).append(" ").append(Labels.bj[constants22[0]]).append(" ").append(temp[constants22[3]]).toString();
                        } else if (isEqual(field, constants22[2])) {
                            parseStr3 = new StringBuffer("c2").append(code).toString();
                            code = new StringBuffer(String.valueOf(parseStr3)).append(" ").append(Labels.bj[constants22[3]]).append(" ").append(TextUtil.format(temp[constants22[2]])).append(" ").append(Labels.bj[constants22[0]]).append(" ").append(temp[constants22[3]]).toString();
                        } else if (isEqual(field, constants22[3])) {
                            parseStr3 = new StringBuffer("c1").append(code).toString();
                            code = new StringBuffer(String.valueOf(parseStr3)).append(" ").append(Labels.bj[constants22[4]]).append(" ").append(TextUtil.format(temp[constants22[2]])).append(" ").append(Labels.bj[constants22[0]]).append(" ").append(temp[constants22[3]]).toString();
                        } else if (isEqual(field, constants22[4])) {
                            parseStr3 = new StringBuffer("c1").append(code).toString();
                            code = new StringBuffer(String.valueOf(parseStr3)).append(Labels.bj[constants22[5]]).append(" ").append(TextUtil.format(temp[constants22[2]])).append(" ").append(Labels.bj[constants22[0]]).append(" ").append(temp[constants22[3]]).toString();
                        } else if (isEqual(field, constants22[5])) {
                            parseStr3 = new StringBuffer("c2").append(code).toString();
                            code = new StringBuffer(String.valueOf(parseStr3)).append(" ").append(Labels.bj[constants22[6]]).append(" ").append(TextUtil.format(temp[constants22[2]])).append(" ").append(Labels.bj[constants22[0]]).append(" ").append(temp[constants22[3]]).toString();
                        }
                        // Appends the built line plus "\n"; an unmatched type still adds its bare
                        // code.
                        this.result = new StringBuffer(String.valueOf(this.result)).append(code).append("\n").toString();
                    }
                    catch (Exception e) {
                    }
                }
            }
        }
        catch (Exception e) {
        }
    }

    public static void cinitclone() {
        fillConstants();
    }

    private static void fillConstants() {
        // Entries hold the values 0 through 6 and serve both as field indices and as type codes.
        constants22 = new int[7];
        // Masking with ~(-1), which is 0, makes this entry 0 whatever the XOR yields.
        constants22[0] = (0x0C00 ^ 0x3802) & ~(-1);
        constants22[1] = (0x0BEC ^ 0x0BED);
        constants22[2] = (0x05C2 ^ 0x05C0);
        constants22[3] = (0x0002 ^ 0x0001);
        constants22[4] = (0x003C ^ 0x0038);
        constants22[5] = (0x0039 ^ 0x003C);
        constants22[6] = (0x0DDC ^ 0x0DDA);
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Drops the table; calling cinitclone() again restores it.
     */
    public static void clears() {
        constants22 = null;
    }
}
