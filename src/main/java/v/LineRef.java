package v;

/**
 * Pairs an index with a ToolTypeRegistry and formats both as text. The shared int table
 * constants38 must be filled by initConstants before describe is called.
 */
public final class LineRef
{
    /**
     * Neither constructor assigns kind. The two-argument constructor uses its kind argument only
     * to choose the registry.
     */
    public byte      kind;
    public int       index;
    public ToolTypeRegistry registry;

    public LineRef()
    {
    }

    /**
     * kind indexes StaticArrayHolder.slots, so it must fall within that array's bounds. The
     * no-argument constructor leaves registry null, and key or describe on such an object throws
     * NullPointerException.
     */
    public LineRef(final byte kind, final int index)
    {
        this.index = index;
        this.registry = StaticArrayHolder.slots[kind];
    }

    public final String key()
    {
        // Produces "name#index", with the registry's name followed by '#' and the decimal index.
        return InstanceHolder.join(this.registry.name, "#", String.valueOf(this.index));
    }

    /**
     * Builds the key and, for zero or one of the listed indices, appends " (offset-index)",
     * where the offset is taken relative to the group the index falls into.
     */
    public final String describe()
    {
        // The labelled block lets each branch assign s and jump straight to the return.
        String s = null;
        Label_0426:
        {
            int n;
            int n2;
            // This test fails for index 0, for constants38[0] (which is 1), and for 21 through 26.
            // Those values skip every later check and go to the else branch below.
            if (isNonZero(this.index) && isNotEqual(this.index, LineRef.constants38[0])
                    && isNotEqual(this.index, LineRef.constants38[1])
                    && isNotEqual(this.index, LineRef.constants38[2])
                    && isNotEqual(this.index, LineRef.constants38[3])
                    && isNotEqual(this.index, LineRef.constants38[4])
                    && isNotEqual(this.index, LineRef.constants38[5])
                    && isNotEqual(this.index, LineRef.constants38[6]))
            {
                // Indices 6, 7, 8, 9 and 19 fail this test and take the offset base of 10. For
                // example, 7 gives 7 - 10 + 1 = -2, printed as "name#7 (-2-7)".
                if (isNotEqual(this.index, LineRef.constants38[7])
                        && isNotEqual(this.index, LineRef.constants38[8])
                        && isNotEqual(this.index, LineRef.constants38[9])
                        && isNotEqual(this.index, LineRef.constants38[10])
                        && isNotEqual(this.index, LineRef.constants38[11]))
                {
                    // Indices 2, 3, 4, 5, 10 through 15, 17, 18 and 20 take the offset base of 5.
                    // For example, 12 gives 12 - 5 + 1 = 8.
                    if (isNotEqual(this.index, LineRef.constants38[12])
                            && isNotEqual(this.index, LineRef.constants38[13])
                            && isNotEqual(this.index, LineRef.constants38[14])
                            && isNotEqual(this.index, LineRef.constants38[15])
                            && isNotEqual(this.index, LineRef.constants38[16])
                            && isNotEqual(this.index, LineRef.constants38[17])
                            && isNotEqual(this.index, LineRef.constants38[18])
                            && isNotEqual(this.index, LineRef.constants38[19])
                            && isNotEqual(this.index, LineRef.constants38[20])
                            && isNotEqual(this.index, LineRef.constants38[21])
                            && isNotEqual(this.index, LineRef.constants38[22])
                            && isNotEqual(this.index, LineRef.constants38[23])
                            && isNotEqual(this.index, LineRef.constants38[24]))
                    {
                        // Index 16 uses base constants38[13], which is 3, so 16 gives 16 - 3 + 1 =
                        // 14, shown as "(14-16)".
                        if (isEqual(this.index, LineRef.constants38[25]))
                        {
                            final int n3 = this.index - LineRef.constants38[13] + LineRef.constants38[0];
                            s = new StringBuffer(String.valueOf(InstanceHolder.join(this.registry.name, "#",
                                    String.valueOf(this.index)))).append(" (").append(n3).append("-")
                                    .append(this.index).append(")").toString();
                            break Label_0426;
                        }
                        // Any index not matched above, such as 27 or a negative number, gets the
                        // bare key with no suffix.
                        s = InstanceHolder.join(this.registry.name, "#", String.valueOf(this.index));
                        break Label_0426;
                    }
                    else
                    {
                        n2 = this.index - LineRef.constants38[15] + LineRef.constants38[0];
                        s = new StringBuffer(String.valueOf(InstanceHolder.join(this.registry.name, "#", String.valueOf(this.index)))).append(" (").append(n2).append("-").append(this.index).append(")").toString();
                        break Label_0426;
                    }
                }
                else
                {
                    n2 = this.index - LineRef.constants38[16] + LineRef.constants38[0];
                    s = new StringBuffer(String.valueOf(InstanceHolder.join(this.registry.name, "#", String.valueOf(this.index)))).append(" (").append(n2).append("-").append(this.index).append(")").toString();
                    break Label_0426;
                }
            }
            else
            {
                // Uses base 50, so index 22 gives 22 - 50 + 1 = -27 and index 0 gives -49.
                n = this.index - LineRef.constants38[26] + LineRef.constants38[0];
            }
            // Only the first branch reaches this shared formatting. Every other branch has already
            // broken out of the block.
            s = new StringBuffer(String.valueOf(InstanceHolder.join(this.registry.name, "#", String.valueOf(this.index)))).append(" (").append(n).append("-").append(this.index).append(")").toString();
        }
        return s;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    /**
     * Slot 0 works out to 3 ^ (3 ^ 1) = 1, and every offset adds it. Slot 13 is 3.
     */
    private static void initConstants()
    {
        (LineRef.constants38 = new int[27])[0] = ("   ".length() ^ ("   ".length() ^ " ".length()));
        LineRef.constants38[1] = 21;
        LineRef.constants38[2] = 22;
        LineRef.constants38[3] = 23;
        LineRef.constants38[4] = 24;
        LineRef.constants38[5] = 25;
        LineRef.constants38[6] = 26;
        LineRef.constants38[7] = 6;
        LineRef.constants38[8] = 7;
        LineRef.constants38[9] = 8;
        LineRef.constants38[10] = 9;
        LineRef.constants38[11] = 19;
        LineRef.constants38[12] = 2;
        LineRef.constants38[13] = ("   ".length() << 0);
        LineRef.constants38[14] = 4;
        LineRef.constants38[15] = 5;
        LineRef.constants38[16] = 10;
        LineRef.constants38[17] = 11;
        LineRef.constants38[18] = 12;
        LineRef.constants38[19] = 13;
        LineRef.constants38[20] = 14;
        LineRef.constants38[21] = 15;
        LineRef.constants38[22] = 17;
        LineRef.constants38[23] = 18;
        LineRef.constants38[24] = 20;
        LineRef.constants38[25] = 16;
        LineRef.constants38[26] = 50;
    }

    private static boolean isEqual(final int n, final int n2)
    {
        return n == n2;
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    private static boolean isNotEqual(final int n, final int n2)
    {
        return n != n2;
    }
    /**
     * After this runs, describe throws NullPointerException until cinitclone fills the table
     * again.
     */
    public static void clears() {
		LineRef.constants38=null;
	}

    private static int[] constants38;

    /**
     * Runs once when the class is first initialized, so the table is ready before any instance
     * calls describe.
     */
    static
    {
        Static.regClass(26);
        cinitclone();
    }
}
