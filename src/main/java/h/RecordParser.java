/*
 * Turns multi-line text of comma-separated records into display lines stored in result, one line
 * per record that parses fully. parse reads its indices and kind codes from a static table filled
 * by the static block. For each record it picks a c0, c1 or c2 prefix from the kind field, then
 * appends words from groupName.labels with the normalized third field and the raw fourth field.
 * The other public fields are not read or set by the methods here. After clears() drops the table,
 * parse leaves result empty.
 */
package h;

public final class RecordParser
{
    static
    {
        Static.regClass(21);
        cinitclone();
    }
    
    private static int[] constants22;
    
    public int id;
    /**
     * String fields start as empty strings rather than null; parse replaces result on every call.
     */
    public String result = "";
    public int level;
    public int type;
    public int hp;
    public int mp;
    public int atk;
    public int def;
    public int speed;
    public String label = "";
    public int cost;
    public int range;
    public String text = "";
    public String tag = "";
    public String extra = "";
    public Topic[] items;
    
    public RecordParser() {
        new SkillEffItem();
    }
    
    // Rebuilds result from newline-separated "name,kind,value,extra" records; malformed lines are skipped.
    public final void parse(String s) {
        String[] split = TextUtil.split(s, "\n");
        // Reset happens before the try block, so if anything fails early (for example the table
        // read after clears()), result stays empty rather than keeping the previous text.
        this.result = "";
        try {
        Label_0173_Outer:
            for (int i = RecordParser.constants22[0]; !atLeast(i, split.length); ++i) {
                final String trim;
                // Lines that are blank after trimming are skipped without output.
                if (isZero(((trim = split[i].trim()).equals("") ? 1 : 0))) {
                    try {
                        final String[] split2;
                        // Field 0 is the name used in the prefix. A record with fewer than four
                        // fields throws an index exception later, and the inner catch drops that
                        // line.
                        final String s2 = (split2 = TextUtil.split(trim, ","))[RecordParser.constants22[0]];
                        final int int1;
                        String combine = null;
                        Label_0135:
                        {
                            // Field 1 is the kind code; a non-numeric value throws
                            // NumberFormatException, so the line is skipped.
                            if (isZero(int1 = Integer.parseInt(split2[RecordParser.constants22[1]]))) {
                                combine = new StringBuffer("c0").append(s2).toString();
                                break Label_0135;
                            }
                            Label_0107:
                            {
                                if (!isEqual(int1, RecordParser.constants22[1])) {
                                    break Label_0107;
                                }
                                combine = new StringBuffer("c1").append(s2).toString();
                                break Label_0135;
                            }
                            // Prefix by kind: 0 gives "c0", 1, 3 and 4 give "c1", 2 and 5 give
                            // "c2". For example, name "Bob" with kind 3 becomes "c1Bob".
                            if (isEqual(int1, RecordParser.constants22[2])) {
                                combine = new StringBuffer("c2").append(s2).toString();
                            }
                            else if (isEqual(int1, RecordParser.constants22[3])) {
                                combine = new StringBuffer("c1").append(s2).toString();
                            }
                            else if (isEqual(int1, RecordParser.constants22[4])) {
                                combine = new StringBuffer("c1").append(s2).toString();
                            }
                            else if (isEqual(int1, RecordParser.constants22[5])) {
                                combine = new StringBuffer("c2").append(s2).toString();
                            }
                            else {
                                // Kinds outside 0 to 5 keep only the bare name; no suffix branch
                                // below matches, so the line is just the name.
                                combine = s2;
                            }
                        }
                        if (isZero(int1)) {
                            // Kind 0 appends labels[1] straight after the name with no space. For
                            // "Bob,0,x,7" the line is "c0Bob" + labels[1] + " " + normalize("x") +
                            // " " + labels[0] + " 7".
                            combine = new StringBuffer(String.valueOf(combine)).append(groupName.labels[RecordParser.constants22[1]]).append(" ").append(TextUtil.normalize(split2[RecordParser.constants22[2]])).append(" ").append(groupName.labels[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                        }
                        else if (isEqual(int1, RecordParser.constants22[1])) {
                            combine = new StringBuffer(String.valueOf(combine)).append(" ").append(groupName.labels[RecordParser.constants22[2]]).append(" ").append(TextUtil.normalize(split2[RecordParser.constants22[2]])).append(" ").append(groupName.labels[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                        }
                        else if (isEqual(int1, RecordParser.constants22[2])) {
                            combine = new StringBuffer(String.valueOf(combine)).append(" ").append(groupName.labels[RecordParser.constants22[3]]).append(" ").append(TextUtil.normalize(split2[RecordParser.constants22[2]])).append(" ").append(groupName.labels[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                        }
                        else if (isEqual(int1, RecordParser.constants22[3])) {
                            combine = new StringBuffer(String.valueOf(combine)).append(" ").append(groupName.labels[RecordParser.constants22[4]]).append(" ").append(TextUtil.normalize(split2[RecordParser.constants22[2]])).append(" ").append(groupName.labels[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                        }
                        else if (isEqual(int1, RecordParser.constants22[4])) {
                            // Kind 4 also joins its label (labels[5]) to the name without a space;
                            // kinds 1, 2, 3 and 5 put a space first.
                            combine = new StringBuffer(String.valueOf(combine)).append(groupName.labels[RecordParser.constants22[5]]).append(" ").append(TextUtil.normalize(split2[RecordParser.constants22[2]])).append(" ").append(groupName.labels[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                        }
                        else if (isEqual(int1, RecordParser.constants22[5])) {
                            combine = new StringBuffer(String.valueOf(combine)).append(" ").append(groupName.labels[RecordParser.constants22[6]]).append(" ").append(TextUtil.normalize(split2[RecordParser.constants22[2]])).append(" ").append(groupName.labels[RecordParser.constants22[0]]).append(" ").append(split2[RecordParser.constants22[3]]).toString();
                        }
                        // A line is added only after its full text is built, so a record that
                        // throws partway leaves nothing in result.
                        this.result = new StringBuffer(String.valueOf(this.result)).append(combine).append("\n").toString();
                    }
                    catch (final Exception ex) {
                        // Drops only this record; the loop moves on to the next line.
                        continue Label_0173_Outer;
                    }
                }
            }
        }
        catch (final Exception ex2) {
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (RecordParser.constants22 = new int[7])[0] = ((1 << (1 << 1) ^ 1) << (1 << 1) & ((1 << (3 << 1) ^ 0x45) << (1 << 1) ^ -1));
        // Slot 0 works out to 0: the left side is 5 << 2 = 20, and the right side is (64 ^ 0x45)
        // << 2 = 20 XOR -1 = ~20, so 20 & ~20 = 0. Slots 1 to 6 hold 1 to 6, with slot 5 being
        // 0x33 ^ 0x36 = 5.
        RecordParser.constants22[1] = 1;
        RecordParser.constants22[2] = 1 << 1;
        RecordParser.constants22[3] = 3;
        RecordParser.constants22[4] = 1 << (1 << 1);
        RecordParser.constants22[5] = 0x33 ^ 0x36;
        RecordParser.constants22[6] = 3 << 1;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Used as the loop's exit test, so the index runs from 0 up to split.length - 1.
     */
    private static boolean atLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    public static void clears() {
        // Once the table is null, parse fails on its first index read, and the outer catch leaves
        // result as an empty string.
        RecordParser.constants22 = null;
    }
}
