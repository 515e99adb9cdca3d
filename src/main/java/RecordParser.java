/**
 * Converts newline-separated comma records into formatted text lines that it collects in the
 * public output field. parse splits the input into lines and trims each one. For every non-blank
 * line it reads an integer type from the second field. It then builds the line from a prefix, the
 * first field, a Texts.values label chosen by type, the third field passed through
 * TextUtil.formatGrouped, the label at Texts.values index 0, and the fourth field. The index
 * constants live in constants22, which the static initializer fills through cinitclone and which
 * clears releases.
 */
public final class RecordParser {
    public RecordEntry[] topics;
    public int start, end, count, offset, outBuffer, groupName, kind, depth;

    public String text = "", output = "", line = "", label = "", name = "";

    public int width, height;

    static {
        Static.regClass(21);
        RecordParser.cinitclone();
    }

    public RecordParser() {
        new SyncVector();
    }

    // Turns each non-empty "name,type,value,extra" line into a prefixed entry and collects them in output
    public void parse(String input) {
        String lines[] = TextUtil.split(input, "\n");

        // Output is reset before the outer try, so any failure leaves only the entries finished so
        // far, or an empty string.
        output = "";

        try {
            // Reading constants22[0] here throws once clears has run, and the outer catch then
            // returns with output still empty.
            for (int i = RecordParser.constants22[0]; !greaterOrEqual(i, lines.length); i++) {
                String record = lines[i];

                // Trimming makes whitespace-only lines count as blank, but spaces inside a record
                // stay: "a, 1,v,x" gives the type field " 1", which parseInt rejects, so that
                // record is skipped.
                record = record.trim();

                // The test passes only when the trimmed record is non-empty.
                if (isZero(record.equals("") ? 1 : 0)) {
                    try {
                        // Known types read fields 0 to 3, so a record with fewer than four fields
                        // throws here or below and is skipped. A record like "a,9" reads only
                        // fields 0 and 1 and is kept.
                        String fields[] = TextUtil.split(record, ",");
                        String entry = fields[RecordParser.constants22[0]];
                        // A non-numeric type throws NumberFormatException and drops the record. A
                        // type outside 0 to 5 matches no branch, so the bare first field is
                        // appended with no prefix or label, as in "a,9" giving the line "a".
                        int type = Integer.parseInt(fields[RecordParser.constants22[1]]);

                        // Types 0-5 map to a prefix and a label: 0→c0 with label 1, 1→c1 with
                        // label 2, 2→c2 with label 3, 3→c1 with label 4, 4→c1 with label 5, 5→c2
                        // with label 6. A space stands between name and label.
                        // Example: "a,1,v,x" becomes "c1a " + label 2 + " " + formatGrouped("v") + "
                        // " + label 0 + " x".
                        if (isZero(type)) {
                            entry = new StringBuffer("c0").append(
                                    entry).toString();

                            entry = new StringBuffer(String.valueOf(entry)).append(" ").append(

                                    Texts.values[RecordParser.constants22[1]]

                            ).append(" ").append(

                                    TextUtil.formatGrouped(fields[RecordParser.constants22[2]])

                            ).append(" ").append(

                                    Texts.values[RecordParser.constants22[0]]

                            ).append(" ").append(fields[RecordParser.constants22[3]]).toString();
                        } else if (intEquals(type, RecordParser.constants22[1])) {
                            entry = new StringBuffer("c1").append(
                                    entry).toString();

                            entry = new StringBuffer(String.valueOf(entry)).append(

                                    " "

                            ).append(

                                    Texts.values[RecordParser.constants22[2]]

                            ).append(" ").append(

                                    TextUtil.formatGrouped(fields[RecordParser.constants22[2]])

                            ).append(" ").append(

                                    Texts.values[RecordParser.constants22[0]]

                            ).append(" ").append(fields[RecordParser.constants22[3]]).toString();
                        } else if (intEquals(type, RecordParser.constants22[2])) {
                            entry = new StringBuffer("c2").append(
                                    entry).toString();

                            entry = new StringBuffer(String.valueOf(entry)).append(

                                    " "

                            ).append(

                                    Texts.values[RecordParser.constants22[3]]

                            ).append(" ").append(

                                    TextUtil.formatGrouped(fields[RecordParser.constants22[2]])

                            ).append(" ").append(

                                    Texts.values[RecordParser.constants22[0]]

                            ).append(" ").append(fields[RecordParser.constants22[3]]).toString();
                        } else if (intEquals(type, RecordParser.constants22[3])) {
                            entry = new StringBuffer("c1").append(
                                    entry).toString();

                            entry = new StringBuffer(String.valueOf(entry)).append(

                                    " "

                            ).append(

                                    Texts.values[RecordParser.constants22[4]]

                            ).append(" ").append(

                                    TextUtil.formatGrouped(fields[RecordParser.constants22[2]])

                            ).append(" ").append(

                                    Texts.values[RecordParser.constants22[0]]

                            ).append(" ").append(fields[RecordParser.constants22[3]]).toString();
                        } else if (intEquals(type, RecordParser.constants22[4])) {
                            entry = new StringBuffer("c1").append(
                                    entry).toString();

                            entry = new StringBuffer(String.valueOf(entry)).append(" ").append(

                                    Texts.values[RecordParser.constants22[5]]

                            ).append(" ").append(

                                    TextUtil.formatGrouped(fields[RecordParser.constants22[2]])

                            ).append(" ").append(

                                    Texts.values[RecordParser.constants22[0]]

                            ).append(" ").append(fields[RecordParser.constants22[3]]).toString();
                        } else if (intEquals(type, RecordParser.constants22[5])) {
                            entry = new StringBuffer("c2").append(
                                    entry).toString();

                            entry = new StringBuffer(String.valueOf(entry)).append(

                                    " "

                            ).append(

                                    Texts.values[RecordParser.constants22[6]]

                            ).append(" ").append(

                                    TextUtil.formatGrouped(fields[RecordParser.constants22[2]])

                            ).append(" ").append(

                                    Texts.values[RecordParser.constants22[0]]

                            ).append(" ").append(fields[RecordParser.constants22[3]]).toString();
                        }

                        // Every entry, including the last, ends with a newline, so records
                        // "a,0,v,x" and "b,9" leave two lines followed by a trailing newline.
                        output = new StringBuffer(String.valueOf(output)).append(
                                entry).append("\n").toString();
                    } catch (Exception e) {
                        // Only the failing record is dropped, and entries already appended to
                        // output remain.
                        continue;
                    }
                }
            }
        } catch (Exception e) {
            // Parsing stops without signalling the caller, and output keeps whatever was built
            // before the failure.
            return;
        }

    }

    public static void cinitclone() {
        // Called from the static initializer, so constants22 is filled before any instance can
        // call parse.
        RecordParser.initConstants();
    }

    /**
     * Shared by all instances, and null after clears until cinitclone runs again.
     */
    private static int constants22[];

    private static void initConstants() {
        // Indices 0-6 serve as both field positions and Texts.values positions.
        RecordParser.constants22 = new int[7];
        RecordParser.constants22[0] = 0;
        RecordParser.constants22[1] = 1;
        RecordParser.constants22[2] = 2;
        RecordParser.constants22[3] = 3;
        RecordParser.constants22[4] = 4;
        RecordParser.constants22[5] = 5;
        RecordParser.constants22[6] = 6;
    }

    private static boolean intEquals(int x, int y) {
        return x == y;
    }

    private static boolean greaterOrEqual(int x, int y) {
        return x >= y;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    public static void clears() {
        // After this, parse reaches its outer catch on the first constants22 read and leaves
        // output empty, until cinitclone refills the table.
        RecordParser.constants22 = null;
    }
}
