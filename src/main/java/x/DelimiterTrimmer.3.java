/*
 * Handles numbered commands for a full-screen app that moves a cursor over a grid of cells and
 * redraws the selected cell. execute dispatches on an integer code: 8000 draws the cell at
 * grid[slot][position], 8001 refreshes either the active screen or the shared app state, and 8002
 * and 8003 move the row and column with wrap-around. The cursor lives in static fields, so all
 * instances share it, and clears resets it along with the constant table. The movement commands
 * read constants7, which initConstants must fill first.
 */
package x;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener
{
    /**
     * Row index of the cursor: the first index into grid, wrapped against GridData.t.length when
     * stepping back.
     */
    private static int slot;

    /**
     * Column index of the cursor: the second index into grid, wrapped against the length of one
     * row of GridData.cells.
     */
    private static int position;

    /**
     * Set to the same value as mode before each move, so the isEqual test that guards the move
     * holds.
     */
    private static int remaining;

    /**
     * Cell values indexed [slot][position]; must be non-null with in-range indices when command
     * 8000 runs, or an exception is thrown.
     */
    private static int[][] grid;

    private static int[] values;

    private static int[] indices;

    /**
     * Filled by initConstants; the movement commands read entries 0, 1 and 4, and entry 4 is "
     * ".length(), which is one, so it is the step size.
     */
    private static int[] constants7;

    @Override
    public final void execute(final int index, final Object object)
    {
        switch (index)
        {
            case 8000:
            {
                // activity.update() runs first, and its result is passed to the renderer with the
                // current row and the cell value; the grid indices are not range-checked here.
                CellRenderer.current().draw(activity.update(), slot, grid[slot][position]);
                break;
            }

            case 8001:
            {
                // The boolean shrink is turned into 1 or 0 so isNonZero can test it: true
                // refreshes the active screen, false updates the shared state instead.
                if (isNonZero(AppState.getInstance().shrink ? 1 : 0))
                {
                    Screens.active.update();
                } else
                {
                    AppState.getInstance().update();
                }
                break;
            }

            case 8002:
            {
                // mode and remaining get the same entry, so the check below passes and the step
                // happens on every call.
                mode = constants7[4];
                remaining = constants7[4];

                // steps the row back by one, wrapping around to the last row
                if (isEqual(mode, remaining))
                {
                    // Subtracts one in place; e.g. slot 0 becomes -1, the test is true, and slot
                    // becomes GridData.t.length - 1, which is 4 with 5 rows.
                    if (isNegative(slot -= constants7[4]))
                    {
                        slot = GridData.t.length - constants7[4];
                    }
                }
                break;
            }

            case 8003:
            {
                mode = constants7[0];
                remaining = constants7[0];

                // steps the column forward by one, wrapping around to the first column
                if (isEqual(mode, remaining))
                {
                    // Adds one in place and compares the result with the last valid index of row
                    // constants7[1] of GridData.cells; e.g. with rows of length 3, position 2
                    // becomes 3, exceeds 2, and is reset to constants7[1].
                    if (isGreater(position += constants7[4], GridData.cells[constants7[1]].length - constants7[4]))
                    {
                        position = constants7[1];
                    }
                }
                break;
            }
        }
    }

    private static void initConstants()
    {
        // Builds the 47 entries from string lengths, shifts and XORs at run time, not from
        // literals; it must run before any movement command.
        constants7 = new int[47];
        constants7[0] = " ".length() << " ".length();
        constants7[1] = (0x3C ^ 0x1B ^ (0x3A ^ 0x25) << " ".length()) & ((0x47 ^ 0x4) & ~(0x7 ^ 0x44) ^ (0x83 ^ 0x9A) ^ -" ".length());
        constants7[2] = " ".length() << (" ".length() << " ".length());
        constants7[3] = (0x61 ^ 0x48) << " ".length() ^ (0xF6 ^ 0xAF);
        constants7[4] = " ".length();
        constants7[5] = (0xAB ^ 0xAC ^ (0x48 ^ 0x4D) << " ".length()) << " ".length();
        constants7[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
        constants7[7] = "   ".length();
        constants7[8] = (0x1 ^ 0x4E ^ (0x1B ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
        constants7[9] = 0x3B ^ 0x2C;
        constants7[10] = "   ".length() << "   ".length();
        constants7[11] = (0xA2 ^ 0xAF) << " ".length() ^ "   ".length();
        constants7[12] = 0xCC ^ 0xC5;
        constants7[13] = ((0x65 ^ 0x4E) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
        constants7[14] = " ".length() << (0x7F ^ 0x78);
        constants7[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8D ^ 0xA0)) << "   ".length();
        constants7[16] = (0xE7 ^ 0xB4 ^ "   ".length() << " ".length()) << " ".length();
        constants7[17] = (0x31 ^ 0x6E) << " ".length();
        constants7[18] = ((0x8A ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
        constants7[19] = (0x67 ^ 0x7E) << (" ".length() << " ".length());
        constants7[20] = 0x4A ^ 0x67;
        constants7[21] = (0xA0 ^ 0xBF) << " ".length();
        constants7[22] = ((0xA8 ^ 0x8D) << " ".length() ^ (0x4D ^ 0x8)) << (" ".length() << " ".length());
        constants7[23] = (100 + 40 - -7 + 64 ^ (0xD6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
        constants7[24] = 687 + 7833 - 7667 + 7148;
        constants7[25] = 821 + 917 - -1173 + 1090 << " ".length();
        constants7[26] = (0x4C ^ 0x6F) << " ".length();
        constants7[27] = (0x7 ^ 0x8) << " ".length();
        constants7[28] = 5819 + 948 - 3050 + 4286;
        constants7[29] = (0x4F ^ 0x4A) << ("   ".length() << " ".length());
        constants7[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length()) << (60 + 81 - -1 + 1 ^ (0xCA ^ 0x8F) << " ".length());
        constants7[31] = 0xA3 ^ 0x80;
        constants7[32] = (0xFA ^ 0xB7 ^ (0xA0 ^ 0x83) << " ".length()) << "   ".length();
        constants7[33] = " ".length() << "   ".length();
        constants7[34] = "   ".length() << " ".length();
        constants7[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
        constants7[36] = 48 + 78 - 47 + 48 ^ (0xAC ^ 0xB3) << " ".length();
        constants7[37] = (0x25 ^ 0x20) << "   ".length();
        constants7[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
        constants7[39] = (0x9A ^ 0x83) << " ".length();
        constants7[40] = -(0x18 ^ 0x1D);
        constants7[41] = 479 + 885 - 839 + 464;
        constants7[42] = (0x89 ^ 0xB0) << " ".length() ^ (0xF2 ^ 0x87);
        constants7[43] = ("   ".length() << (0x3A ^ 0x3F) ^ (0xF6 ^ 0x85)) << (" ".length() << " ".length());
        constants7[44] = 0xB1 ^ 0xBE;
        constants7[45] = 0xC7 ^ 0xC2 ^ (0xB5 ^ 0xB0) << (" ".length() << (" ".length() << " ".length()));
        constants7[46] = ((0x28 ^ 0x2D) << "   ".length() ^ (0x0 ^ 0x9)) << " ".length();
    }

    /**
     * Each helper returns one comparison or null test with no side effects, and execute routes its
     * checks through them.
     */
    private static boolean isEqual(final int n, final int n2)
    {
        return n == n2;
    }

    private static boolean isAtLeast(final int n, final int n2)
    {
        return n >= n2;
    }

    private static boolean isGreater(final int n, final int n2)
    {
        return n > n2;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean isNegative(final int n)
    {
        return n < 0;
    }

    private static boolean isPositive(final int n)
    {
    	return n > 0;
    }

    public static void clears()
    {
        // Also nulls fields not declared in this class; afterwards commands 8000, 8002 and 8003
        // fail until grid, activity and constants7 are set again.
        instance = null;
        activity = null;
        slot = 0;
        position = 0;
        remaining = 0;
        grid = null;
        values = null;
        indices = null;
        constants7 = null;
    }

}
