/**
 * Holds auto-task and auto-pk settings, and turns newline-separated comma records into the
 * AutoTask3 text. accepts splits its input into lines, skips blank ones, and rebuilds each record
 * from a prefix and Cell.bj entry chosen by the numeric second field, plus the other fields. Its
 * indices and type codes come from a static array filled by cinitclone in the static initializer;
 * after clears nulls it, accepts ends early with AutoTask3 empty.
 */
public final class code {
    public int groupName;
    public int kind;
    public String SnowScene;
    public String AutoTask;
    public int Drawable;
    public String AutoTask2;
    public String AutoTask3;
    public String AutoPk;
    public int autoPkFlag;
    public int autoPkLevel;
    public int count;
    public int SlotTable;
    public int offset;
    public Entry[] retryCount;
    public int outBuffer;
    public int extra;
    private static int[] constants;

    static {
        Static.regClass(21);
        cinitclone();
    }

    /**
     * Starting the strings empty means later concatenation never produces the text "null".
     */
    public code() {
        super();
        this.SnowScene = "";
        this.AutoTask = "";
        this.AutoTask2 = "";
        this.AutoTask3 = "";
        this.AutoPk = "";
        // instantiated only for its side effects
        new Setup();
    }

    /**
     * Replaces AutoTask3 with one output line per usable input line rather than appending to
     * earlier results.
     */
    public final void accepts(final String s) {
        final String[] split = TextUtil.split(s, "\n");
        this.AutoTask3 = "";
        try {
            // Runs while i is below the line count; an empty split array yields no iterations.
            for (int i = code.constants[0]; !isAtLeast(i, split.length); ++i) {
                final String trim = split[i].trim();
                if (isZero(trim.equals("") ? 1 : 0)) {
                    try {
                        final String[] array = TextUtil.split(trim, ",");
                        String s2 = array[code.constants[0]];
                        // A non-numeric type or a line with too few fields throws here or on an
                        // index above, and the inner catch drops only that line.
                        final int type = Integer.parseInt(array[code.constants[1]]);
                        // Type codes map to prefix and Cell.bj index as 0 to c0 and 1, 1 to c1 and
                        // 2, 2 to c2 and 3, 3 to c1 and 4, 4 to c1 and 5, 5 to c2 and 6; e.g. type
                        // 2 gives "c2", the field, " ", Cell.bj[3] and so on.
                        if (isZero(type)) {
                            s2 = "c0" + s2 + Cell.bj[code.constants[1]] + " " + TextUtil.formatValue(array[code.constants[2]]) + " " + Cell.bj[code.constants[0]] + " " + array[code.constants[3]];
                        } else if (isEqual(type, code.constants[1])) {
                            s2 = "c1" + s2 + " " + Cell.bj[code.constants[2]] + " " + TextUtil.formatValue(array[code.constants[2]]) + " " + Cell.bj[code.constants[0]] + " " + array[code.constants[3]];
                        } else if (isEqual(type, code.constants[2])) {
                            s2 = "c2" + s2 + " " + Cell.bj[code.constants[3]] + " " + TextUtil.formatValue(array[code.constants[2]]) + " " + Cell.bj[code.constants[0]] + " " + array[code.constants[3]];
                        } else if (isEqual(type, code.constants[3])) {
                            s2 = "c1" + s2 + " " + Cell.bj[code.constants[4]] + " " + TextUtil.formatValue(array[code.constants[2]]) + " " + Cell.bj[code.constants[0]] + " " + array[code.constants[3]];
                        } else if (isEqual(type, code.constants[4])) {
                            s2 = "c1" + s2 + Cell.bj[code.constants[5]] + " " + TextUtil.formatValue(array[code.constants[2]]) + " " + Cell.bj[code.constants[0]] + " " + array[code.constants[3]];
                        } else if (isEqual(type, code.constants[5])) {
                            s2 = "c2" + s2 + " " + Cell.bj[code.constants[6]] + " " + TextUtil.formatValue(array[code.constants[2]]) + " " + Cell.bj[code.constants[0]] + " " + array[code.constants[3]];
                        }
                        // A type outside 0 to 5 leaves s2 as the bare field and it is still kept.
                        this.AutoTask3 = this.AutoTask3 + s2 + "\n";
                    } catch (Exception ex) {
                        // malformed lines are skipped
                        continue;
                    }
                }
            }
        } catch (Exception ex) {
            // Any other failure, such as a null constants array, stops parsing and keeps the lines
            // built so far.
            return;
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * A one-space string has length 1, so constants[1] through [6] hold 1 through 6; e.g. [4] is
     * 1<<2=4 and [5] is 0x33^0x36=5.
     */
    private static void initConstants() {
        (code.constants = new int[7])[0] = ((" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length()) & ((" ".length() << ("   ".length() << " ".length()) ^ (0x12 ^ 0x57)) << (" ".length() << " ".length()) ^ -" ".length()));
        code.constants[1] = " ".length();
        code.constants[2] = " ".length() << " ".length();
        code.constants["   ".length()] = "   ".length();
        code.constants[4] = " ".length() << (" ".length() << " ".length());
        code.constants[5] = (0x33 ^ 0x36);
        code.constants[6] = "   ".length() << " ".length();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public static void clears() {
        code.constants = null;
    }
}
