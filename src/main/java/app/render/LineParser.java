/*
 * Turns newline-separated records into formatted lines collected in buffer. parse splits the input
 * into lines, trims each one and skips blank ones. It splits each remaining line on commas and
 * reads the second field as an integer type. That type chooses a prefix and a label from
 * Cell.labels for the output line. The static block must fill flags before parse runs, because
 * parse reads every index through that array.
 */
package app.render;

public final class LineParser {
    public String text;
    public int lineEnd;
    public int lineStart;
    public int kind;
    public int count;
    public int limit;
    public int mode;
    public String prefix;
    public int depth;
    public String suffix;
    public Entry[] retryCount;
    public int groupName;
    public String tag;
    public String buffer;
    public int offset;
    public int outBuffer;
    /**
     * Holds the values 0 to 6, set by initFlags, which parse uses as array indexes.
     */
    private static int[] flags;

    static {
        Static.regClass(21);
        cinitclone();
    }

    public LineParser() {
        super();
        // The string fields start as empty strings, so appending to buffer never produces "null".
        this.text = "";
        this.prefix = "";
        this.suffix = "";
        this.buffer = "";
        this.tag = "";
        new ParseContext();
    }

    /**
     * Each call replaces the buffer, so the buffer holds only the output for this call's input.
     */
    public final void parse(final String input) {
        final String[] split = SnowScene.split(input, "\n");
        this.buffer = "";
        try {
            for (int i = LineParser.flags[0]; i < split.length; ++i) {
                final String trim = split[i].trim();
                if (!trim.equals("")) {
                    try {
                        // Each line is "name,type,value,suffix"
                        final String[] split2 = SnowScene.split(trim, ",");
                        final String s = split2[LineParser.flags[0]];
                        // A type that is not a number, or a line with fewer than four fields,
                        // throws here; the inner catch then drops only that line.
                        final int n = Integer.parseInt(split2[LineParser.flags[1]]);
                        String string;
                        // For example, "a,0,v,s" gives "c0a " + labels[1] + " " + normalize("v") +
                        // " " + labels[0] + " s". Types 1 to 5 use labels[2] to labels[6]. Types
                        // 1, 3 and 4 get the prefix "c1", and types 2 and 5 get "c2".
                        if (n == 0) {
                            string = "c0" + s + " " + Cell.labels[LineParser.flags[1]] + " " + SnowScene.normalize(split2[LineParser.flags[2]]) + " " + Cell.labels[LineParser.flags[0]] + " " + split2[LineParser.flags[3]];

                        }
                        else if (n == LineParser.flags[1]) {
                            string = "c1" + s + " " + Cell.labels[LineParser.flags[2]] + " " + SnowScene.normalize(split2[LineParser.flags[2]]) + " " + Cell.labels[LineParser.flags[0]] + " " + split2[LineParser.flags[3]];

                        }
                        else if (n == LineParser.flags[2]) {
                            string = "c2" + s + " " + Cell.labels[LineParser.flags[3]] + " " + SnowScene.normalize(split2[LineParser.flags[2]]) + " " + Cell.labels[LineParser.flags[0]] + " " + split2[LineParser.flags[3]];

                        }
                        else if (n == LineParser.flags[3]) {
                            string = "c1" + s + " " + Cell.labels[LineParser.flags[4]] + " " + SnowScene.normalize(split2[LineParser.flags[2]]) + " " + Cell.labels[LineParser.flags[0]] + " " + split2[LineParser.flags[3]];

                        }
                        else if (n == LineParser.flags[4]) {
                            string = "c1" + s + " " + Cell.labels[LineParser.flags[5]] + " " + SnowScene.normalize(split2[LineParser.flags[2]]) + " " + Cell.labels[LineParser.flags[0]] + " " + split2[LineParser.flags[3]];

                        }
                        else if (n == LineParser.flags[5]) {
                            string = "c2" + s + " " + Cell.labels[LineParser.flags[6]] + " " + SnowScene.normalize(split2[LineParser.flags[2]]) + " " + Cell.labels[LineParser.flags[0]] + " " + split2[LineParser.flags[3]];

                        }
                        else {
                            // Any other type keeps only the name field.
                            string = s;
                        }
                        // Every accepted line ends with "\n", so the buffer also ends with a
                        // newline when it is not empty.
                        this.buffer = this.buffer + string + "\n";

                    }
                    catch (Exception ex) {
                        // malformed lines are skipped
                    }

                }

            }

        }
        catch (Exception ex2) {}
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        flags = new int[7];
        LineParser.flags[0] = 0;
        LineParser.flags[1] = 1;
        LineParser.flags[2] = 2;
        LineParser.flags[3] = 3;
        LineParser.flags[4] = 4;
        LineParser.flags[5] = 5;
        LineParser.flags[6] = 6;
    }

    /**
     * After this call, parse fails on its first flags lookup until cinitclone runs again.
     */
    public static void clears() {
        LineParser.flags = null;
    }
}
