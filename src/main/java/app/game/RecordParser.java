/*
 * Turns newline-separated, comma-separated record text into one display string kept in the result
 * field. The parse method checks each line's numeric type field against the small index table
 * built by initConstants. That choice sets a "c0", "c1" or "c2" prefix and a label from
 * UiHints.bj, and the labeled fields are appended. The isEqual, isAtLeast and isZero helpers make
 * those comparisons. The static block must fill constants22 before parse runs, and clears empties
 * it again.
 */
package app.game;

/**
 * Parses record text data and extracts structured records.
 */
public final class RecordParser
{
    private static int[] constants22;
    public int outBuffer;
    public int Drawable;
    public int SlotTable;
    public int groupName;
    public String SnowScene;
    public int TaskBase;
    public String AutoTask;
    public String AutoMissionTask;
    public String AutoMissionTask2;
    public int count;
    public int kind;
    public int lineCount;
    public String result;
    public int width;
    public Topic[] retryCount;
    public int offset;

    static
    {
        Static.regClass(21);
        cinitclone();
    }

    public RecordParser()
    {
        SnowScene = "";
        AutoTask = "";
        AutoMissionTask = "";
        AutoMissionTask2 = "";
        result = "";
        new SkillEffItem();
    }

    /**
     * Parses lines of text into formatted task records.
     * Filters empty lines, extracts fields, and builds a result string.
     */
    public final void parse(String text) {
        String[] lines = TextUtil.split(text, "\n");
        result = "";
        try {
            for (int i = constants22[0]; !isAtLeast(i, lines.length); i++) {
                String trimmed = lines[i].trim();
                // Lines that are empty or all whitespace after trimming are skipped and add
                // nothing to result.
                if (isZero(trimmed.equals("") ? 1 : 0)) {
                    try {
                        // Field constants22[0] is the name, constants22[1] the type,
                        // constants22[2] a value passed through TextUtil.Converter, and
                        // constants22[3] a trailing value. A line with too few fields or a
                        // non-integer type throws here and is dropped by the catch below.
                        String[] parts = TextUtil.split(trimmed, ",");
                        String str = parts[constants22[0]];
                        int type = Integer.parseInt(parts[constants22[1]]);
                        // The type compared against 0 and constants22[4] appends the label with no
                        // space before it, while the other cases add one.
                        if (isZero(type)) {
                            str = new StringBuffer().append("c0").append(str).toString();
                            str = new StringBuffer().append(str).append(UiHints.bj[constants22[1]]).append(" ").append(TextUtil.Converter(parts[constants22[2]])).append(" ").append(UiHints.bj[constants22[0]]).append(" ").append(parts[constants22[3]]).toString();
                        } else if (isEqual(type, constants22[1])) {
                            str = new StringBuffer().append("c1").append(str).toString();
                            str = new StringBuffer().append(str).append(" ").append(UiHints.bj[constants22[2]]).append(" ").append(TextUtil.Converter(parts[constants22[2]])).append(" ").append(UiHints.bj[constants22[0]]).append(" ").append(parts[constants22[3]]).toString();
                        } else if (isEqual(type, constants22[2])) {
                            str = new StringBuffer().append("c2").append(str).toString();
                            str = new StringBuffer().append(str).append(" ").append(UiHints.bj[constants22[3]]).append(" ").append(TextUtil.Converter(parts[constants22[2]])).append(" ").append(UiHints.bj[constants22[0]]).append(" ").append(parts[constants22[3]]).toString();
                        } else if (isEqual(type, constants22[3])) {
                            str = new StringBuffer().append("c1").append(str).toString();
                            str = new StringBuffer().append(str).append(" ").append(UiHints.bj[constants22[4]]).append(" ").append(TextUtil.Converter(parts[constants22[2]])).append(" ").append(UiHints.bj[constants22[0]]).append(" ").append(parts[constants22[3]]).toString();
                        } else if (isEqual(type, constants22[4])) {
                            str = new StringBuffer().append("c1").append(str).toString();
                            str = new StringBuffer().append(str).append(UiHints.bj[constants22[5]]).append(" ").append(TextUtil.Converter(parts[constants22[2]])).append(" ").append(UiHints.bj[constants22[0]]).append(" ").append(parts[constants22[3]]).toString();
                        } else if (isEqual(type, constants22[5])) {
                            str = new StringBuffer().append("c2").append(str).toString();
                            str = new StringBuffer().append(str).append(" ").append(UiHints.bj[constants22[6]]).append(" ").append(TextUtil.Converter(parts[constants22[2]])).append(" ").append(UiHints.bj[constants22[0]]).append(" ").append(parts[constants22[3]]).toString();
                        }
                        // A type that matches no branch still reaches this line, so its bare name
                        // field is added unchanged, followed by a newline.
                        result = new StringBuffer().append(result).append(str).append("\n").toString();
                    } catch (Exception e) {
                        // skip malformed lines
                    }
                }
            }
        } catch (Exception ex1) {
        }
    }
    private static void initConstants()
    {
        // Entries hold small positions used both as field indexes into each split line and as type
        // codes or indexes into UiHints.bj in parse.
        constants22 = new int[7];
        constants22[0] = 0;
        constants22[1] = 1;
        constants22[2] = 1 << 1;
        constants22[3] = 1 << 1 | 1;
        constants22[4] = 1 << (1 << 1);
        constants22[5] = (0x33 ^ 0x36);
        constants22[6] = (1 << 1 | 1) << 1;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static boolean isEqual(int i, int i2)
    {
        return i == i2;
    }

    private static boolean isAtLeast(int i, int i2)
    {
        return i >= i2;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    public static void clears()
    {
        // After this, parse fails inside its outer try and result stays empty, until cinitclone
        // runs again.
        constants22 = null;
    }

}
