package app.task;

final public class LineRef
{
    public int line;
    public byte kind;
    public ToolTypeRegistry type;

    public LineRef() {
    }

    public LineRef(byte t, int l) {
        line = l;
        type = TypeTable.types[t];
    }

    public final String shortName() {
        return Joiner.join(type.label, "#", String.valueOf(line));
    }

    // Adds the covered line range, whose length depends on the type.
    public final String describe() {
        String desc;
        if (!(type.line != 0)
            || type.line == constants38[0]
            || type.line == constants38[1]
            || type.line == constants38[2]
            || type.line == constants38[3]
            || type.line == constants38[4]
            || type.line == constants38[5]
            || type.line == constants38[6]) {
            desc = new StringBuffer(
                    Joiner.join(type.label, "#", String.valueOf(line))
            )
                    .append(" (")
                    .append(line - constants38[26] + constants38[0])
                    .append("-")
                    .append(line)
                    .append(")")
                    .toString();
        } else if (type.line == constants38[7]
            || type.line == constants38[8]
            || type.line == constants38[9]
            || type.line == constants38[10]
            || type.line == constants38[11]) {
            desc = new StringBuffer(
                    Joiner.join(type.label, "#", String.valueOf(line))
            )
                    .append(" (")
                    .append(line - constants38[16] + constants38[0])
                    .append("-")
                    .append(line)
                    .append(")")
                    .toString();
        } else if (!(type.line == constants38[12])
            && type.line != constants38[13]
            && type.line != constants38[14]
            && type.line != constants38[15]
            && type.line != constants38[16]
            && type.line != constants38[17]
            && type.line != constants38[18]
            && type.line != constants38[19]
            && type.line != constants38[20]
            && type.line != constants38[21]
            && type.line != constants38[22]
            && type.line != constants38[23]
            && type.line != constants38[24]) {
            // Only type lines outside 2 to 5, 10 to 15, 17, 18 and 20 reach this branch.
            int l;
            if (type.line == constants38[25]) {
                l = line - constants38[13] + constants38[0];
                desc = new StringBuffer(
                        Joiner.join(type.label, "#", String.valueOf(line))
                )
                        .append(" (")
                        .append(l)
                        .append("-")
                        .append(line)
                        .append(")")
                        .toString();
            } else {
                // Any other value, such as 27 or a negative one, gets the label and line with no
                // range.
                desc = Joiner.join(type.label, "#", String.valueOf(line));
            }
        } else {
            desc = new StringBuffer(
                    Joiner.join(type.label, "#", String.valueOf(line))
            )
                    .append(" (")
                    .append(line - constants38[15] + constants38[0])
                    .append("-")
                    .append(line)
                    .append(")")
                    .toString();
        }

        return desc;
    }

    /**
     * This table is indexed by position and read only by describe; slot 0 holds the +1 that makes
     * each range inclusive, and slots 26, 16, 15 and 13 supply the spans 50, 10, 5 and 3.
     */
    private static int[] constants38;

    /**
     * This must run again after clears and before the next describe call, or the table lookups
     * dereference null.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants38 = new int[27];
        constants38[0] = 1;
        constants38[1] = 21;
        constants38[2] = 22;
        constants38[3] = 23;
        constants38[4] = 24;
        constants38[5] = 25;
        constants38[6] = 26;
        constants38[7] = 6;
        constants38[8] = 7;
        constants38[9] = 8;
        constants38[10] = 9;
        constants38[11] = 19;
        constants38[12] = 2;
        constants38[13] = 3;
        constants38[14] = 4;
        constants38[15] = 5;
        constants38[16] = 10;
        constants38[17] = 11;
        constants38[18] = 12;
        constants38[19] = 13;
        constants38[20] = 14;
        constants38[21] = 15;
        constants38[22] = 17;
        constants38[23] = 18;
        constants38[24] = 20;
        constants38[25] = 16;
        constants38[26] = 50;
    }

    /**
     * Until cinitclone is called again, describe throws NullPointerException on its first table
     * read.
     */
    public static void clears() {
        constants38 = null;
    }

    static {
        Static.regClass(26);
        // This fills the table at class load, so describe works as soon as LineRef is first used.
        cinitclone();
    }
}
