/*
 * Turns multi-line text of comma-separated entries into display rows. parse splits the input on
 * newlines and skips blank lines. For each remaining line it picks a prefix (c0, c1 or c2) and a
 * Messages.texts entry from the numeric type field, then appends the row plus a newline to
 * AutoTask. The static initializer passes 21 to Static.regClass and fills RowTag, which parse uses
 * for every subscript and type comparison. After clears() nulls RowTag, parse hits a null table,
 * the outer catch swallows it and AutoTask stays empty.
 */
package m;

public final class SnowScene {
    private static int[] RowTag;

    static {
        Static.regClass(21);
        SnowScene.cinitclone();
    }

    public SnowScene() {
        this.caption = "";
        this.AutoTask = "";
        this.AutoMissionTask = "";
        this.AutoMissionTask2 = "";
        this.AutoPk = "";
        // The new SceneSetup is not stored in any field.
        new SceneSetup();
    }

    // Each input line is "name,type,value,extra"; the formatted rows are collected in AutoTask.
    public final void parse(final String s) {
        // A carriage return left by CRLF input stays on each line here, but the trim below removes
        // it.
        final String[] lines = TextUtil.split(s, "\n");
        // Resetting first keeps repeated parse calls from piling rows onto earlier results.
        this.AutoTask = "";
        try {
            for (int index = SnowScene.RowTag[0]; !isAtLeast(index, lines.length); ++index) {
                final String line;
                // Only non-blank lines go further, because isZero succeeds when equals("") yields
                // 0.
                if (isZero((line = lines[index].trim()).equals("") ? 1 : 0)) {
                    // This per-line catch drops a malformed line and lets the loop continue. That
                    // covers fewer than four fields (index out of bounds) and a non-numeric type
                    // (NumberFormatException).
                    try {
                        final String[] parts;
                        String row = (parts = TextUtil.split(line, ","))[SnowScene.RowTag[0]];
                        final int type;
                        String string;
                        // Type codes 0 to 5 each choose a prefix and message: 0 gives c0 with
                        // texts[1], 1 gives c1 with texts[2], 2 gives c2 with texts[3], 3 gives c1
                        // with texts[4], 4 gives c1 with texts[5], and 5 gives c2 with texts[6].
                        if (isZero(type = Integer.parseInt(parts[SnowScene.RowTag[1]]))) {
                            string = "c0" + row;
                            // In every branch, field 2 goes through TextUtil.convert and field 3
                            // is appended unchanged after texts[0]. Types 0 and 4 put the message
                            // right after the name, with no space.
                            row = string + Messages.texts[SnowScene.RowTag[1]] + " " + TextUtil.convert(parts[SnowScene.RowTag[2]]) + " " + Messages.texts[SnowScene.RowTag[0]] + " " + parts[SnowScene.RowTag[3]];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        } else if (isEqual(type, SnowScene.RowTag[1])) {
                            string = "c1" + row;
                            row = string + " " + Messages.texts[SnowScene.RowTag[2]] + " " + TextUtil.convert(parts[SnowScene.RowTag[2]]) + " " + Messages.texts[SnowScene.RowTag[0]] + " " + parts[SnowScene.RowTag[3]];
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                        } else if (isEqual(type, SnowScene.RowTag[2])) {
                            string = "c2" + row;
                            row = string + " " + Messages.texts[SnowScene.RowTag[3]] + " " + TextUtil.convert(parts[SnowScene.RowTag[2]]) + " " + Messages.texts[SnowScene.RowTag[0]] + " " + parts[SnowScene.RowTag[3]];
                            "".length();
                            if (" ".length() > " ".length()) {
                                return;
                            }
                        } else if (isEqual(type, SnowScene.RowTag[3])) {
                            string = "c1" + row;
                            row = string + " " + Messages.texts[SnowScene.RowTag[4]] + " " + TextUtil.convert(parts[SnowScene.RowTag[2]]) + " " + Messages.texts[SnowScene.RowTag[0]] + " " + parts[SnowScene.RowTag[3]];
                            "".length();
                            if (" ".length() <= 0) {
                                return;
                            }
                        } else if (isEqual(type, SnowScene.RowTag[4])) {
                            string = "c1" + row;
                            row = string + Messages.texts[SnowScene.RowTag[5]] + " " + TextUtil.convert(parts[SnowScene.RowTag[2]]) + " " + Messages.texts[SnowScene.RowTag[0]] + " " + parts[SnowScene.RowTag[3]];
                            "".length();
                            if (" ".length() == (((0x48 ^ 9) << " ".length() ^ 78 + 52 - 43 + 92) & (125 + 87 - 65 + 0 ^ (0x7d ^ 0x2c) << " ".length() ^ -" ".length()))) {
                                return;
                            }
                        } else if (isEqual(type, SnowScene.RowTag[5])) {
                            string = "c2" + row;
                            row = string + " " + Messages.texts[SnowScene.RowTag[6]] + " " + TextUtil.convert(parts[SnowScene.RowTag[2]]) + " " + Messages.texts[SnowScene.RowTag[0]] + " " + parts[SnowScene.RowTag[3]];
                        }
                        // A type outside 0 to 5 matches no branch, so the bare first field is
                        // still appended as a row.
                        this.AutoTask = String.valueOf(this.AutoTask) + row + "\n";
                    }
                    catch (Exception ex) {}
                }
            }
        }
        catch (Exception ex2) {}
    }

    public String AutoTask;
    public int outBuffer;
    public int TaskBase;
    public int SlotTable;
    public int count;
    public int Drawable;
    public int cols;
    public int kind;
    public String caption;
    public int offset;
    public SceneItem[] retryCount;
    public String AutoMissionTask2;
    public int rows;
    public String AutoPk;
    public int groupName;
    public String AutoMissionTask;

    public static void cinitclone() {
        initLookup();
    }

    private static void initLookup() {
        SnowScene.RowTag = new int[7];
        SnowScene.RowTag[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length())
                & ((" ".length() << ("   ".length() << " ".length()) ^ (0x12 ^ 0x57)) << (" ".length() << " ".length())
                ^ -" ".length());
        // Entries 1 to 6 equal their own index, so they serve as field positions 1 to 3, type
        // codes 1 to 5 and message indices 1 to 6.
        SnowScene.RowTag[1] = " ".length();
        SnowScene.RowTag[2] = " ".length() << " ".length();
        SnowScene.RowTag[3] = "   ".length();
        SnowScene.RowTag[4] = " ".length() << (" ".length() << " ".length());
        SnowScene.RowTag[5] = (0xA6 ^ 0xA3);
        SnowScene.RowTag[6] = "   ".length() << " ".length();
    }

    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    /**
     * The loop in parse uses this to stop once the index reaches the number of lines.
     */
    private static boolean isAtLeast(final int value, final int bound) {
        return value >= bound;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * After this call, parse produces nothing until cinitclone() rebuilds the table.
     */
    public static void clears() {
        SnowScene.RowTag = null;
    }
}
