/*
 * Turns multi-line text of comma-separated records into one labelled line per record, kept in
 * SnowScene. parse splits the input on newlines, skips blank lines, and reads each record's second
 * field as a numeric type. The type picks a "c0", "c1" or "c2" prefix and a label from Cell.names.
 * The third field is passed through Strings.format, and the fourth is appended as-is. All
 * positions, type codes and label slots are looked up in the static constants22 table, which the
 * static initializer fills before use.
 */
package codec;

public final class RecordParser {
    public int Drawable;
    public int SlotTable;
    public int offset;
    public int count;
    public int kind;
    public int outBuffer;
    public int groupName;
    public int mode;
    public int state;
    public int level;
    public String SnowScene;
    public String AutoTask;
    public String AutoMissionTask;
    public String AutoMissionTask2;
    public String retryCountValue;
    public Topic[] retryCount;
    /**
     * Once clears() nulls this table, parse fails at its loop start inside the outer try and
     * returns with SnowScene left as "".
     */
    private static int[] constants22;
    
    static {
        Static.regClass(21);
        cinitclone();
    }
    
    /**
     * Every text field starts as "", so SnowScene is never null even if parse is never called.
     */
    public RecordParser() {
        this.SnowScene = "";
        this.AutoTask = "";
        this.AutoMissionTask = "";
        this.AutoMissionTask2 = "";
        this.retryCountValue = "";
        final SkillEffItem skillEffItem = new SkillEffItem();
    }
    
    // Each non-empty line is "name,type,value,extra"; the type picks the prefix and label.
    public final void parse(final String s) {
        // This split sits outside the try, so an exception from it reaches the caller instead of
        // being swallowed.
        final String[] split = Strings.split(s, "\n");
        // Each call replaces the previous result rather than adding to it.
        this.SnowScene = "";
        try {
            for (int i = RecordParser.constants22[0]; !isAtLeast(i, split.length); ++i) {
                String line;
                // Whitespace-only lines are skipped, and the trimmed text is what gets split into
                // fields.
                if (isZero(((line = split[i].trim()).equals("") ? 1 : 0))) {
                    try {
                        final String[] split2 = Strings.split(line, ",");
                        String s2 = split2[RecordParser.constants22[0]];
                        // A non-numeric type throws NumberFormatException, and fewer than four
                        // fields throws an index exception. Either is caught below, so only that
                        // record is dropped.
                        final int parseInt = Integer.parseInt(split2[RecordParser.constants22[1]]);
                        if (isZero(parseInt)) {
                            // For type 0, the record "a,0,v,x" becomes "c0a" followed directly by
                            // Cell.names[1], with no space between the name and the label, then "
                            // ", Strings.format("v"), " ", Cell.names[0] and " x".
                            s2 = new StringBuffer("c0").append(s2).toString();
                            s2 = new StringBuffer(String.valueOf(s2)).append(Cell.names[RecordParser.constants22[1]]).append(" ").append(Strings.format(split2[RecordParser.constants22[2]])).append(" ").append(Cell.names[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                        else if (isEqual(parseInt, RecordParser.constants22[1])) {
                            // For type 1, the record "a,1,v,x" gives "c1a " + Cell.names[2] + " "
                            // + Strings.format("v") + " " + Cell.names[0] + " x".
                            s2 = new StringBuffer("c1").append(s2).toString();
                            s2 = new StringBuffer(String.valueOf(s2)).append(" ").append(Cell.names[RecordParser.constants22[2]]).append(" ").append(Strings.format(split2[RecordParser.constants22[2]])).append(" ").append(Cell.names[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                        }
                        else if (isEqual(parseInt, RecordParser.constants22[2])) {
                            s2 = new StringBuffer("c2").append(s2).toString();
                            s2 = new StringBuffer(String.valueOf(s2)).append(" ").append(Cell.names[RecordParser.constants22[3]]).append(" ").append(Strings.format(split2[RecordParser.constants22[2]])).append(" ").append(Cell.names[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                            "".length();
                            if (" ".length() > " ".length()) {
                                return;
                            }
                        }
                        else if (isEqual(parseInt, RecordParser.constants22[3])) {
                            // Type 3 shares the "c1" prefix with types 1 and 4 but takes its label
                            // from Cell.names[4].
                            s2 = new StringBuffer("c1").append(s2).toString();
                            s2 = new StringBuffer(String.valueOf(s2)).append(" ").append(Cell.names[RecordParser.constants22[4]]).append(" ").append(Strings.format(split2[RecordParser.constants22[2]])).append(" ").append(Cell.names[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                            "".length();
                            if (" ".length() <= 0) {
                                return;
                            }
                        }
                        else if (isEqual(parseInt, RecordParser.constants22[4])) {
                            s2 = new StringBuffer("c1").append(s2).toString();
                            // Like type 0, type 4 puts no space between the name and its label.
                            s2 = new StringBuffer(String.valueOf(s2)).append(Cell.names[RecordParser.constants22[5]]).append(" ").append(Strings.format(split2[RecordParser.constants22[2]])).append(" ").append(Cell.names[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                            "".length();
                            if (" ".length() == (((0x48 ^ 9) << " ".length() ^ 78 + 52 - 43 + 92) & (125 + 87 - 65 + 0 ^ (0x7d ^ 0x2c) << " ".length() ^ -" ".length()))) {
                                return;
                            }
                        }
                        else if (isEqual(parseInt, RecordParser.constants22[5])) {
                            // Type 5 shares the "c2" prefix with type 2 but takes its label from
                            // Cell.names[6].
                            s2 = new StringBuffer("c2").append(s2).toString();
                            s2 = new StringBuffer(String.valueOf(s2)).append(" ").append(Cell.names[RecordParser.constants22[6]]).append(" ").append(Strings.format(split2[RecordParser.constants22[2]])).append(" ").append(Cell.names[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                        }
                        // A type outside 0 to 5 matches no branch, so the bare first field is
                        // appended on its own line.
                        this.SnowScene = String.valueOf(this.SnowScene) + s2 + "\n";
                    }
                    catch (Exception ex) {
                        // A bad record is skipped without affecting records already collected or
                        // those that follow.
                        continue;
                    }
                    "".length();
                    if ("   ".length() <= " ".length()) {
                        return;
                    }
                }
            }
        }
        catch (Exception ex2) {
            // Any other failure inside the loop ends parsing early and keeps the lines appended so
            // far.
            return;
        }
        "".length();
        if ((((0x29 ^ 0x3e) << (" ".length() << " ".length()) ^ (0xd3 ^ 0x8a)) << " ".length() & ((0x78 ^ 0x59 ^ (0x1a ^ 0x13) << (" ".length() << " ".length())) << " ".length() ^ -" ".length())) > 0) {
            return;
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    // Fills the table with the values 0 to 6.
    private static void initConstants() {
        (RecordParser.constants22 = new int[7])[0] = (0x0 << (0x89 ^ 0x8D) ^ (0x98 ^ 0x89) << (0x8C ^ 0x88)) & (0x85 ^ 0x86);
        RecordParser.constants22[1] = " ".length();
        RecordParser.constants22[2] = " ".length() << " ".length();
        RecordParser.constants22[3] = "   ".length();
        RecordParser.constants22[4] = " ".length() << (" ".length() << " ".length());
        RecordParser.constants22[5] = 0x33 ^ 0x36;
        RecordParser.constants22[6] = "   ".length() << " ".length();
    }
    
    /**
     * parse routes its loop bound and type-code tests through these comparison helpers.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * After this, parse produces only an empty SnowScene until the table is filled again by
     * cinitclone().
     */
    public static void clears() {
        RecordParser.constants22 = null;
    }
}
