/*
 * Turns newline-separated records of comma-separated fields into formatted lines collected in
 * text. parse trims each line and skips blank ones. It picks a prefix ("c0", "c1" or "c2") and a
 * StringTable.bj entry by the integer in the second field, then appends the first field, that
 * entry, the formatted third field, bj[0] and the fourth field. The constants index table is
 * filled by the static block and read by parse. After clears() nulls it, parse returns with text
 * empty.
 */
package l;

public final class RecordParser
{
    private static int[] constants;
    public String label = "";
    public int width;
    public int height;
    public int depth;
    public int topicsCount;
    public Topic[] topics;
    public int bufferStamp;
    public int type;
    public int mode;
    public int level;
    public int start;
    public int end;
    public String text = "";
    public String header = "";
    public String footer = "";
    public String notes = "";
    
    public RecordParser() {
        // The created ParserInit is not stored, so only the effects of its construction remain.
        new ParserInit();
    }
    
    // Each non-empty line is "value,kind,field,suffix"; the formatted result is appended to text.
    public final void parse(final String source) {
        final String[] lines = StringUtil.split(source, "\n");
        // Resetting here means each call replaces the previous output instead of adding to it.
        this.text = "";
        try {
            // If clears() has run, this read throws, and the outer catch returns with text still
            // empty.
            int i = constants[0];
            "".length();
            if (null != null) {
                return;
            }
            for (; !isAtLeast(i, lines.length); ++i) {
                final String string = lines[i].trim();
                // The test passes only for a non-empty trimmed line, so blank and whitespace-only
                // lines add nothing to text.
                if (isZero(string.equals("") ? 1 : 0)) {
                    try {
                        final String[] split = StringUtil.split(string, ",");
                        String value = split[constants[0]];
                        // A line with fewer than two fields or a non-numeric kind throws here. The
                        // inner catch skips it, and lines already appended stay in text.
                        final int int1 = Integer.parseInt(split[constants[1]]);
                        // Kind 0 appends bj[1] straight after the value with no space. For
                        // example, "12,0,x,y" gives "c012", then bj[1], " ", format("x"), " ",
                        // bj[0] and " y".
                        if (isZero(int1)) {
                            final String prefixed = new StringBuffer("c0").append(value).toString();
                            value = new StringBuffer(String.valueOf(prefixed))
                                    .append(StringTable.bj[constants[1]])
                                    .append(" ")
                                    .append(StringUtil.format(split[constants[2]]))
                                    .append(" ")
                                    .append(StringTable.bj[constants[0]])
                                    .append(" ").append(split[constants[3]]).toString();
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                        else if (isEqual(int1, constants[1])) {
                            final String prefixed = new StringBuffer("c1").append(value).toString();
                            value = new StringBuffer(String.valueOf(prefixed)).append(" ")
                                    .append(StringTable.bj[constants[2]])
                                    .append(" ")
                                    .append(StringUtil.format(split[constants[2]]))
                                    .append(" ")
                                    .append(StringTable.bj[constants[0]])
                                    .append(" ").append(split[constants[3]]).toString();
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                        }
                        else if (isEqual(int1, constants[2])) {
                            final String prefixed = new StringBuffer("c2").append(value).toString();
                            value = new StringBuffer(String.valueOf(prefixed)).append(" ")
                                    .append(StringTable.bj[constants[3]])
                                    .append(" ")
                                    .append(StringUtil.format(split[constants[2]]))
                                    .append(" ")
                                    .append(StringTable.bj[constants[0]])
                                    .append(" ").append(split[constants[3]]).toString();
                            "".length();
                            if (" ".length() > " ".length()) {
                                return;
                            }
                        }
                        else if (isEqual(int1, constants[3])) {
                            // Kind 3 uses the same "c1" prefix as kinds 1 and 4; only its bj entry
                            // (index 4) differs.
                            final String prefixed = new StringBuffer("c1").append(value).toString();
                            value = new StringBuffer(String.valueOf(prefixed)).append(" ")
                                    .append(StringTable.bj[constants[4]])
                                    .append(" ")
                                    .append(StringUtil.format(split[constants[2]]))
                                    .append(" ")
                                    .append(StringTable.bj[constants[0]])
                                    .append(" ").append(split[constants[3]]).toString();
                            "".length();
                            if (" ".length() <= 0) {
                                return;
                            }
                        }
                        else if (isEqual(int1, constants[4])) {
                            final String prefixed = new StringBuffer("c1").append(value).toString();
                            value = new StringBuffer(String.valueOf(prefixed))
                                    .append(StringTable.bj[constants[5]])
                                    .append(" ")
                                    .append(StringUtil.format(split[constants[2]]))
                                    .append(" ")
                                    .append(StringTable.bj[constants[0]])
                                    .append(" ").append(split[constants[3]]).toString();
                            "".length();
                            if (" ".length() == (((0x48 ^ 9) << " ".length() ^ 78 + 52 - 43 + 92)
                                    & (125 + 87 - 65 + 0 ^ (0x7d ^ 0x2c) << " ".length() ^ -" ".length()))) {
                                return;
                            }
                        }
                        else if (isEqual(int1, constants[5])) {
                            final String prefixed = new StringBuffer("c2").append(value).toString();
                            value = new StringBuffer(String.valueOf(prefixed)).append(" ")
                                    .append(StringTable.bj[constants[6]])
                                    .append(" ")
                                    .append(StringUtil.format(split[constants[2]]))
                                    .append(" ")
                                    .append(StringTable.bj[constants[0]])
                                    .append(" ").append(split[constants[3]]).toString();
                        }
                        // Each record adds one line ending in a newline, so a non-empty text
                        // always ends with "\n".
                        this.text = new StringBuffer(String.valueOf(this.text)).append(value).append("\n").toString();
                    }
                    catch (Exception ex) {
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
            return;
        }
        "".length();
        if ((((0x29 ^ 0x3e) << (" ".length() << " ".length()) ^ (0xd3 ^ 0x8a)) << " ".length()
                & ((0x78 ^ 0x59 ^ (0x1a ^ 0x13) << (" ".length() << " ".length())) << " ".length() ^ -" ".length())) > 0) {
            return;
        }
    }
    
    public static void clears() {
        // After this, parse cannot read its indices and leaves text empty until fillConstants runs
        // again.
        l.RecordParser.constants = null;
    }
    
    public static void cinitclone() {
        fillConstants();
    }
    
    // Index table: constants[0] is 0, then 1 to 6.
    private static void fillConstants() {
        // Seven slots cover every index parse uses, up to bj[6] for kind 5.
        l.RecordParser.constants = new int[7];
        RecordParser.constants[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length()) & ((" ".length() << ("   ".length() << " ".length()) ^ (0x12 ^ 0x57)) << (" ".length() << " ".length()) ^ -" ".length());
        RecordParser.constants[1] = " ".length();
        RecordParser.constants[2] = " ".length() << " ".length();
        RecordParser.constants[3] = "   ".length();
        RecordParser.constants[4] = " ".length() << (" ".length() << " ".length());
        RecordParser.constants[5] = (0x33 ^ 0x36);
        RecordParser.constants[6] = "   ".length() << " ".length();
    }
    
    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }
    
    /**
     * The loop stops once the index reaches lines.length, so empty input appends nothing.
     */
    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }
    
    private static boolean isZero(int i) {
        return i == 0;
    }
    
    static {
        // The class is registered before its index table is filled, and cinitclone then sets that
        // table up for parse.
        Static.regClass(21);
        cinitclone();
    }
}
