/*
 * Turns a multi-line, comma-separated record into one formatted line per entry in output, picking
 * a prefix and a Cell.bj label from each entry's numeric operation code. The constructor only
 * zeroes the other public fields. At class load a static int table is built after registering with
 * Static.regClass; clears() drops the table and cinitclone() rebuilds it.
 */
package app.net2;

public final class RecordParser
{
    public RecordParser()
    {
        new SpriteManager();
        width = 0;
        height = 0;
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
        depth = 0;
        weight = 0;
        output = "";
        tagA = "";
        tagB = "";
        tagC = "";
        tagD = "";
        sizeA = 0;
        sizeB = 0;
    }

    public final void parse(String record)
    {
        // The split happens before the reset and outside the try, so an exception here leaves
        // output from the previous call untouched.
        String[] lines = TextUtil.split(record, "\n");
        // Reset on each call, so each parse replaces the last result instead of appending to it.
        output = "";

        try
        {
            // An exception that escapes the per-line handler reaches the outer catch, which ends
            // the loop but keeps the lines already appended to output.
            for (int lineIdx = 0; lineIdx < lines.length; ++lineIdx)
            {
                String trimmedLine = lines[lineIdx].trim();

                // Blank or whitespace-only lines produce nothing, not even a newline.
                if (!trimmedLine.equals(""))
                {
                    try
                    {
                        String[] parts = TextUtil.split(trimmedLine, ",");
                        String tag = parts[0];
                        // unknown operation codes keep only the tag
                        String result = tag;
                        // A non-numeric code throws NumberFormatException and the inner handler
                        // drops the whole line. Any code outside 0 to 5 keeps the bare tag, so
                        // "B,9" becomes "B".
                        int operationCode = Integer.parseInt(parts[1]);
                        // Code 0 gives the prefix c0, codes 1, 3 and 4 give c1, and codes 2 and 5
                        // give c2. Each case reads parts[2] and parts[3], so an entry that is too
                        // short throws and is dropped. For example, "A,1,foo,7" yields "c1A " +
                        // Cell.bj[2] + " " + TextUtil.convertName("foo") + " " + Cell.bj[0] + "
                        // 7".
                        switch (operationCode)
                        {
                            case 0:
                            {
                                result = "c0" + tag + Cell.bj[1] + " " + TextUtil.convertName(parts[2]) + " " + Cell.bj[0] + " " + parts[3];
                            }

                            break;

                            case 1:
                            {
                                result = "c1" + tag + " " + Cell.bj[2] + " " + TextUtil.convertName(parts[2]) + " " + Cell.bj[0] + " " + parts[3];
                            }

                            break;

                            case 2:
                            {
                                result = "c2" + tag + " " + Cell.bj[3] + " " + TextUtil.convertName(parts[2]) + " " + Cell.bj[0] + " " + parts[3];
                            }

                            break;

                            case 3:
                            {
                                result = "c1" + tag + " " + Cell.bj[4] + " " + TextUtil.convertName(parts[2]) + " " + Cell.bj[0] + " " + parts[3];
                            }

                            break;

                            case 4:
                            {
                                result = "c1" + tag + Cell.bj[5] + " " + TextUtil.convertName(parts[2]) + " " + Cell.bj[0] + " " + parts[3];
                            }

                            break;

                            case 5:
                            {
                                result = "c2" + tag + " " + Cell.bj[6] + " " + TextUtil.convertName(parts[2]) + " " + Cell.bj[0] + " " + parts[3];
                            }

                            break;
                        }

                        // Only reached when the line was built without error, so a dropped entry
                        // leaves no blank line.
                        output = output + result + "\n";
                    }
                    catch (Exception ignored)
                    {
                        // malformed lines are skipped
                    }
                }
            }
        }
        catch (Exception ignored)
        {
            // parsing stops silently on failure
        }
    }

    public Topic[] topics;
    public String output;
    public int width;
    public int height;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int depth;
    public int weight;
    public String tagA;
    public String tagB;
    public String tagC;
    public String tagD;
    public int sizeA;
    public int sizeB;
    private static int[] constants22;

    public static void clears()
    {
        constants22 = null;
    }

    /**
     * Builds the seven-entry table that clears() sets to null; cinitclone() calls this again to
     * restore it.
     */
    private static void initConstants22()
    {
        constants22 = new int[7];
        constants22[0] = (0x1 << (0x1 << 0x1) ^ 0x1) << (0x1 << 0x1) & ((0x1 << ((0x1 << 0x1 ^ 0x1) << 0x1) ^ (0x12 ^ 0x57)) << (0x1 << 0x1) ^ -0x1);
        constants22[1] = 0x1;
        constants22[2] = 0x1 << 0x1;
        constants22[3] = 0x1 << 0x1 ^ 0x1;
        constants22[4] = 0x1 << (0x1 << 0x1);
        constants22[5] = 0x33 ^ 0x36;
        constants22[6] = (0x1 << 0x1 ^ 0x1) << 0x1;
    }

    private static boolean isEqual(int first, int second)
    {
        return first == second;
    }

    private static boolean isAtLeast(int first, int second)
    {
        return first >= second;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    public static void cinitclone()
    {
        initConstants22();
    }

    static
    {
        // Registration runs before the table is built.
        Static.regClass(21);
        cinitclone();
    }
}
