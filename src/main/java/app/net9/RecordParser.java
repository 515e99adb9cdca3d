/*
 * Turns multi-line, comma-separated text into formatted lines collected in BuffTracker. A static
 * seven-entry int table supplies both the field indices and the type codes, and TopicPicker.labels
 * supplies the words placed between fields. The static initializer builds the table through
 * cinitclone, and clears drops it. Among the public fields, accepts writes only BuffTracker.
 */
package app.net9;

public final class RecordParser {

    public String text = "";
    public int cellSix;
    public int BMCol;
    public int AutoWaitTask;
    public int rowCount;
    public int columnCount;
    public int rowIndex;
    public int columnIndex;
    public int state;
    public String title = "";
    public String subtitle = "";
    public String BuffTracker = "";
    public String footer = "";
    public int scrollOffset;
    public int scrollLimit;

    public Topic[] retryCount;

    private static int[] constants22;

    public RecordParser() {

        // The new SkillEffItem is not stored, so only the act of constructing it has any effect.
        new SkillEffItem(); }

    /**
     * Rebuilds BuffTracker from the given text. Each non-empty line is read as
     * comma-separated fields: name, type, value, suffix. The type selects the
     * prefix and label used for the formatted line.
     */
    public final void accepts(String s) {
        final String[] ns = Text.split(s, "\n");
        // Resetting first means the result reflects only this input; if a later step throws,
        // BuffTracker holds whatever lines were appended before the failure.
        this.BuffTracker = "";
        try {
            // constants22[0] evaluates to 0, so the scan starts at the first line; if the table
            // has been cleared, this read throws and the outer catch leaves BuffTracker empty.
            int i = RecordParser.constants22[0];
            "".length();
            if (null != null) {
                return;
            }
            else {
                while (!isAtLeast(i, ns.length)) {
                    String ah = ns[i];
                    ah = ns[i].trim();
                    // The test passes only for non-empty lines, and since the line is trimmed
                    // first, whitespace-only lines are skipped too.
                    if (isZero(ah.equals("") ? 1 : 0)) {
                        String[] nTriple = null;
                        try {
                            nTriple = Text.split(ah, ",");
                            String nn = nTriple[RecordParser.constants22[0]];
                            // A non-numeric type field makes parseInt throw NumberFormatException,
                            // which the inner catch absorbs so that only this line is dropped.
                            int kind = Integer.parseInt(nTriple[RecordParser.constants22[1]]);
                            // For example, "a,0,x,y" gives "c0a" followed directly by labels[1]
                            // with no space, then " ", normalize("x"), " ", labels[0], " y".
                            if (isZero(kind)) {
                                String prefixed = new StringBuffer("c0").append(nn).toString();
                                nn = new StringBuffer(String.valueOf(prefixed)).append(TopicPicker.labels[RecordParser.constants22[1]]).append(" ").append(Text.normalize(nTriple[RecordParser.constants22[2]])).append(" ").append(TopicPicker.labels[RecordParser.constants22[0]]).append(" ").append(nTriple[RecordParser.constants22[3]])
                                        .toString();
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            }
                            else if (isEqual(kind, RecordParser.constants22[1])) {
                                // Type 1 differs from type 0 in the "c1" prefix, a space after the
                                // name and labels[2] as the first label.
                                String SPN = new StringBuffer("c1").append(nn).toString();
                                nn = new StringBuffer(String.valueOf(SPN)).append(" ").append(TopicPicker.labels[RecordParser.constants22[2]]).append(" ").append(Text.normalize(nTriple[RecordParser.constants22[2]])).append(" ").append(TopicPicker.labels[RecordParser.constants22[0]]).append(" ").append(nTriple[RecordParser.constants22[3]])
                                        .toString();
                                "".length();
                                if (" ".length() == 0) {
                                    return;
                                }
                            }
                            else if (isEqual(kind, RecordParser.constants22[2])) {
                                String prefixed = new StringBuffer("c2").append(nn).toString();
                                nn = new StringBuffer(String.valueOf(prefixed)).append(" ").append(TopicPicker.labels[RecordParser.constants22[3]]).append(" ").append(Text.normalize(nTriple[RecordParser.constants22[2]])).append(" ").append(TopicPicker.labels[RecordParser.constants22[0]]).append(" ").append(nTriple[RecordParser.constants22[3]])
                                        .toString();
                                "".length();
                                if (" ".length() > " ".length()) {
                                    return;
                                }
                            }
                            else if (isEqual(kind, RecordParser.constants22[3])) {
                                // Types 3 and 4 also use the "c1" prefix but take labels[4] and
                                // labels[5] as their first label.
                                String prefixed = new StringBuffer("c1").append(nn).toString();
                                nn = new StringBuffer(String.valueOf(prefixed)).append(" ").append(TopicPicker.labels[RecordParser.constants22[4]]).append(" ").append(Text.normalize(nTriple[RecordParser.constants22[2]])).append(" ").append(TopicPicker.labels[RecordParser.constants22[0]]).append(" ").append(nTriple[RecordParser.constants22[3]])
                                        .toString();
                                "".length();
                                if (" ".length() <= 0) {
                                    return;
                                }
                            }
                            else if (isEqual(kind, RecordParser.constants22[4])) {
                                // Like type 0, type 4 puts no space between the name and its first
                                // label.
                                String prefixed = new StringBuffer("c1").append(nn).toString();
                                nn = new StringBuffer(String.valueOf(prefixed)).append(TopicPicker.labels[RecordParser.constants22[5]]).append(" ").append(Text.normalize(nTriple[RecordParser.constants22[2]])).append(" ").append(TopicPicker.labels[RecordParser.constants22[0]]).append(" ").append(nTriple[RecordParser.constants22[3]])
                                        .toString();
                                "".length();
                                if (" ".length() == (((0x48 ^ 9) << " ".length() ^ 78 + 52 - 43 + 92)
                                        & (125 + 87 - 65 + 0 ^ (0x7d ^ 0x2c) << " ".length() ^ -" ".length()))) {
                                    return;
                                }
                            }
                            else if (isEqual(kind, RecordParser.constants22[5])) {
                                // Type 5 uses "c2" with labels[6]. A type outside 0 to 5 matches
                                // no branch, so nn stays the raw name field and only that name is
                                // appended.
                                String prefixed = new StringBuffer("c2").append(nn).toString();
                                nn = new StringBuffer(String.valueOf(prefixed)).append(" ").append(TopicPicker.labels[RecordParser.constants22[6]]).append(" ").append(Text.normalize(nTriple[RecordParser.constants22[2]])).append(" ").append(TopicPicker.labels[RecordParser.constants22[0]]).append(" ").append(nTriple[RecordParser.constants22[3]])
                                        .toString();
                            }
                            // Each accepted line ends with "\n", so three good input lines yield
                            // three newline-terminated entries.
                            this.BuffTracker = new StringBuffer(String.valueOf(this.BuffTracker)).append(nn).append("\n").toString();
                        }
                        catch (Exception ex) {
                            // lines that fail to parse are skipped
                        }
                        "".length();
                        // This compares 3 with 1 and is false, so the loop always goes on to the
                        // next line.
                        if ("   ".length() <= " ".length()) {
                            return;
                        }
                    }
                    ++i;
                }
            }
        }
        catch (Exception ex2) {}
    }

    private static void initTable() {
        // Entries 1 to 6 evaluate to 1 through 6, and entry 0 evaluates to 0. These serve as field
        // indices (0 to 3), label indices (0 to 6) and type codes (0 to 5).
        RecordParser.constants22 = new int[7];
        // The expression works out to 20 & ~20, which is 0.
        RecordParser.constants22[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length()) & ((" ".length() << ("   ".length() << " ".length()) ^ (0x12 ^ 0x57)) << (" ".length() << " ".length()) ^ -" ".length());
        RecordParser.constants22[1] = " ".length();
        RecordParser.constants22[2] = " ".length() << " ".length();
        RecordParser.constants22[3] = "   ".length();
        RecordParser.constants22[4] = " ".length() << (" ".length() << " ".length());
        RecordParser.constants22[5] = 0x33 ^ 0x36;
        RecordParser.constants22[6] = "   ".length() << " ".length();
    }

    static {
        Static.regClass(21);
        cinitclone();
    }

    public static void cinitclone() {
        initTable();
    }

    /**
     * Once this runs, a later accepts call clears BuffTracker and then fails at the first table
     * read; the failure is caught, so BuffTracker stays empty until cinitclone is called again.
     */
    public static void clears() {
        RecordParser.constants22 = null;
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    /**
     * Serves as the loop's exit test, stopping once the index reaches the number of lines.
     */
    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

}
