/*
 * Tracks a row index (cursor) and column index (base) as static state and reacts to numbered
 * states passed to dispatch. State 8000 reports the current cell to the host, 8001 closes the
 * active screen or refreshes the display, and 8002 and 8003 step the row back and the column
 * forward with wraparound. The static initializer fills constants8 before any dispatch, and the
 * stepping cases read entries from it. clears() resets every static field to its default,
 * including constants8, which only the static initializer refills.
 */
package n;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener
{
    /**
     * Row index into offset and Layout.t; 8002 lowers it by one and wraps it at zero.
     */
    private static int cursor;
    /**
     * Column index into a row of offset; 8003 raises it by one and wraps it past the end of the
     * row.
     */
    private static int base;
    private static int count;
    private static int[][] offset;
    private static int[] dependentName;
    private static int[] groupName;
    /**
     * Filled once by initConstants; entry 4 is " ".length(), which is 1, and entry 0 is 1 << 1,
     * which is 2.
     */
    private static int[] constants8;

    static {
        initConstants();
    }

    @Override
    public final void dispatch(final int state, final Object arg) {
        switch (state) {
        case 8000: {
            // Sends the cursor and the offset entry at row cursor, column base; offset must be
            // non-null and both indices in range, or the array access throws before accepts is
            // reached.
            HostManager.getHost().accepts(SourceProvider.getSource(), DelimiterTrimmer.cursor, DelimiterTrimmer.offset[DelimiterTrimmer.cursor][DelimiterTrimmer.base]);
            return;
        }
        case 8001: {
            // The ready flag becomes 1 or 0 and is tested against zero, so the screen closes
            // exactly when the display is ready and refreshes otherwise.
            if (intsNotZero(Display.current().ready ? 1 : 0)) {
                Screens.active.close();
                return;
            }
            Display.current().refresh();
            return;
        }
        case 8002: {
            // phase and count get the same value, so the intsEqual test always passes and the &&
            // always goes on to the decrement of cursor.
            DelimiterTrimmer.phase = DelimiterTrimmer.constants8[4];
            DelimiterTrimmer.count = DelimiterTrimmer.constants8[4];
            // Step the cursor back, wrapping to the last row.
            if (intsEqual(DelimiterTrimmer.phase, DelimiterTrimmer.count) && isNegative(DelimiterTrimmer.cursor -= DelimiterTrimmer.constants8[4])) {
                // Worked case: with cursor 0 the decrement gives -1, which is negative, so cursor
                // becomes Layout.t.length - 1, the last row.
                DelimiterTrimmer.cursor = Layout.t.length - DelimiterTrimmer.constants8[4];
                return;
            }
            break;
        }
        case 8003: {
            // Both fields get constants8[0], so the equality holds and base is always incremented
            // by the && that follows.
            DelimiterTrimmer.phase = DelimiterTrimmer.constants8[0];
            DelimiterTrimmer.count = DelimiterTrimmer.constants8[0];
            // Step the base forward, wrapping to the first column.
            if (intsEqual(DelimiterTrimmer.phase, DelimiterTrimmer.count) && intsGreater(DelimiterTrimmer.base += DelimiterTrimmer.constants8[4], Layout.cells[DelimiterTrimmer.constants8[1]].length - DelimiterTrimmer.constants8[4])) {
                // Worked case: if Layout.cells[constants8[1]] has length 4 and base was 3, it
                // becomes 4, which is greater than 3, so base resets to constants8[1].
                DelimiterTrimmer.base = DelimiterTrimmer.constants8[1];
            }
            break;
        }
        default:
            break;
        }
    }

    // Fills the table of integer constants used by the other members.
    private static void initConstants() {
        // The 47 entries are computed from string lengths, shifts and xors; only entries 0, 1 and
        // 4 are read by dispatch.
        DelimiterTrimmer.constants8 = new int[47];
        DelimiterTrimmer.constants8[0] = " ".length() << " ".length();
        DelimiterTrimmer.constants8[1] = (0x3c ^ 0x1b ^ (0x3a ^ 0x25) << " ".length())
                & ((0x47 ^ 4) & ~(7 ^ 0x44) ^ (0x83 ^ 0x9a) ^ -" ".length());
        DelimiterTrimmer.constants8[2] = " ".length() << (" ".length() << " ".length());
        DelimiterTrimmer.constants8[3] = (0x61 ^ 0x48) << " ".length() ^ (0xf6 ^ 0xaf);
        DelimiterTrimmer.constants8[4] = " ".length();
        DelimiterTrimmer.constants8[5] = (0xab ^ 0xac ^ (0x48 ^ 0x4d) << " ".length()) << " ".length();
        DelimiterTrimmer.constants8[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
        DelimiterTrimmer.constants8[7] = "   ".length();
        DelimiterTrimmer.constants8[8] = (1 ^ 0x4e ^ (0x1b ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
        DelimiterTrimmer.constants8[9] = 0x3b ^ 0x2c;
        DelimiterTrimmer.constants8[10] = "   ".length() << "   ".length();
        DelimiterTrimmer.constants8[11] = (0xa2 ^ 0xaf) << " ".length() ^ "   ".length();
        DelimiterTrimmer.constants8[12] = 0xcc ^ 0xc5;
        DelimiterTrimmer.constants8[13] = ((0x65 ^ 0x4e) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
        DelimiterTrimmer.constants8[14] = " ".length() << (0x7f ^ 0x78);
        DelimiterTrimmer.constants8[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8d ^ 0xa0)) << "   ".length();
        DelimiterTrimmer.constants8[16] = (0xe7 ^ 0xb4 ^ "   ".length() << " ".length()) << " ".length();
        DelimiterTrimmer.constants8[17] = (0x31 ^ 0x6e) << " ".length();
        DelimiterTrimmer.constants8[18] = ((0x8a ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
        DelimiterTrimmer.constants8[19] = (0x67 ^ 0x7e) << (" ".length() << " ".length());
        DelimiterTrimmer.constants8[20] = 0x4a ^ 0x67;
        DelimiterTrimmer.constants8[21] = (0xa0 ^ 0xbf) << " ".length();
        DelimiterTrimmer.constants8[22] = ((0xa8 ^ 0x8d) << " ".length() ^ (0x4d ^ 8)) << (" ".length() << " ".length());
        DelimiterTrimmer.constants8[23] = (100 + 40 - -7 + 64 ^ (0xd6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
        DelimiterTrimmer.constants8[24] = 687 + 7833 - 7667 + 7148;
        DelimiterTrimmer.constants8[25] = 821 + 917 - -1173 + 1090 << " ".length();
        DelimiterTrimmer.constants8[26] = (0x4c ^ 0x6f) << " ".length();
        DelimiterTrimmer.constants8[27] = (7 ^ 8) << " ".length();
        DelimiterTrimmer.constants8[28] = 5819 + 948 - 3050 + 4286;
        DelimiterTrimmer.constants8[29] = (0x4f ^ 0x4a) << ("   ".length() << " ".length());
        DelimiterTrimmer.constants8[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length())
                << (60 + 81 - -1 + 1 ^ (0xca ^ 0x8f) << " ".length());
        DelimiterTrimmer.constants8[31] = 0xa7 ^ 0x84;
        DelimiterTrimmer.constants8[32] = (0xfa ^ 0xb7 ^ (0xa0 ^ 0x83) << " ".length()) << "   ".length();
        DelimiterTrimmer.constants8[33] = " ".length() << "   ".length();
        DelimiterTrimmer.constants8[34] = "   ".length() << " ".length();
        DelimiterTrimmer.constants8[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
        DelimiterTrimmer.constants8[36] = 48 + 78 - 47 + 48 ^ (0xac ^ 0xb3) << " ".length();
        DelimiterTrimmer.constants8[37] = (0x25 ^ 0x20) << "   ".length();
        DelimiterTrimmer.constants8[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
        DelimiterTrimmer.constants8[39] = (0x9a ^ 0x83) << " ".length();
        DelimiterTrimmer.constants8[40] = -(0x18 ^ 0x1d);
        DelimiterTrimmer.constants8[41] = 479 + 885 - 839 + 464;
        DelimiterTrimmer.constants8[42] = (0x89 ^ 0xb0) << " ".length() ^ (0xf2 ^ 0x87);
        DelimiterTrimmer.constants8[43] = ("   ".length() << (0x3a ^ 0x3f) ^ (0xf6 ^ 0x85)) << (" ".length() << " ".length());
        DelimiterTrimmer.constants8[44] = 0xb1 ^ 0xbe;
        DelimiterTrimmer.constants8[45] = 0xc7 ^ 0xc2 ^ (0xb5 ^ 0xb0) << (" ".length() << (" ".length() << " ".length()));
        DelimiterTrimmer.constants8[46] = ((0x28 ^ 0x2d) << "   ".length() ^ (1 ^ 8)) << " ".length();
    }
    
    /**
     * Each helper returns the bare result of one comparison operator with no other effect.
     */
    private static boolean intsEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean intsAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean intsGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean intsNotZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Returns all static state to Java defaults; after this, cases 8000, 8002 and 8003 index null
     * arrays and throw, because only the static initializer fills constants8.
     */
    public static void clears() {
        DelimiterTrimmer.handler = null;
        DelimiterTrimmer.provider = null;
        DelimiterTrimmer.cursor = 0;
        DelimiterTrimmer.base = 0;
        DelimiterTrimmer.count = 0;
        DelimiterTrimmer.offset = null;
        DelimiterTrimmer.dependentName = null;
        DelimiterTrimmer.groupName = null;
        DelimiterTrimmer.constants8 = null;
    }
}
