/*
 * Handles four event codes on shared static state: 8000 passes the current source and one offset
 * entry, picked by SlotTable and limit, to the controller. 8001 hides or shows according to
 * visibility, and 8002 and 8003 step SlotTable or limit with wrap-around. handleEvent reads
 * constants15, so initConstants must fill it before any event arrives. clears resets every static
 * field, after which the tables must be set up again before events are handled.
 */
package f;

// This file holds part of the class DelimiterTrimmer. The rest of the class is in other files.
// This part handles the event dispatch for the trimmer, the constant table setup and the static helper tests.
// Members used here that the other parts declare:
//   instance
//   source
//   mode
public final class DelimiterTrimmer
        extends FullScreenApp
        implements FrameListener {
    /**
     * Row index into offset; event 8002 moves it down and wraps it to the end of Tables.t once it
     * goes below zero.
     */
    private static int SlotTable;
    /**
     * Column index into offset[SlotTable]; event 8003 moves it up and wraps it back to
     * constants15[1] once it passes the bound taken from Tables.grid.
     */
    private static int limit;
    private static int count;
    private static int[][] offset;
    private static int[] outBuffer;
    private static int[] GridItem;
    private static int[] constants15;

    public final void handleEvent(int event, Object args) {
        // Codes other than 8000 to 8003 reach default and change nothing.
        switch (event) {
            case 8000:
                // offset must be non-null and SlotTable and limit must be in range here, or this
                // line throws before the controller is called.
                Controller.getInstance().handle(source.get(), SlotTable, offset[SlotTable][limit]);
                return;
            case 8001:
                // The boolean is turned into 0 or 1, so isNonZero is true exactly when the current
                // state is visible: a visible state leads to hiding the root, any other to show().
                if (isNonZero(StateManager.current().visible ? 1 : 0)) {
                    Navigator.root.hide();
                    return;
                }
                StateManager.current().show();
                return;
            case 8002:
                // mode and count get the same entry, so the isEqual test below holds and the
                // outcome rests on the bound test alone.
                mode = constants15[4];
                count = constants15[4];
                // step back, wrapping to the last entry
                if (isEqual(mode, count) && isNegative(SlotTable -= constants15[4])) {
                    SlotTable = Tables.t.length - constants15[4];
                    return;
                }
                break;
            case 8003:
                mode = constants15[0];
                count = constants15[0];
                // step forward, wrapping to the first entry
                if (isEqual(mode, count) && isGreater(limit += constants15[4], Tables.grid[constants15[1]].length - constants15[4])) {
                    limit = constants15[1];
                }
                break;
            default:
                break;
        }
    }

    // Fills the constant table.
    private static void initConstants() {
        // Each entry is built from string lengths, XOR, shifts and sums; Java precedence applies,
        // with + and - before <<, << before ^, and ^ before &. handleEvent reads indices 0, 1 and
        // 4, and the array holds 47 entries, so any index above 46 throws.
        constants15 = new int[47];
        constants15[0] = " ".length() << " ".length();
        constants15[1] = (0x3C ^ 0x1B ^ (0x3A ^ 0x25) << " ".length()) & ((0x47 ^ 0x4) & ~(0x7 ^ 0x44) ^ (0x83 ^ 0x9A) ^ -" ".length());
        constants15[2] = " ".length() << (" ".length() << " ".length());
        constants15[3] = (0x61 ^ 0x48) << " ".length() ^ (0xF6 ^ 0xAF);
        constants15[4] = " ".length();
        constants15[5] = (0xAB ^ 0xAC ^ (0x48 ^ 0x4D) << " ".length()) << " ".length();
        constants15[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
        constants15[7] = "   ".length();
        constants15[8] = (0x1 ^ 0x4E ^ (0x1B ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
        constants15[9] = 0x3B ^ 0x2C;
        constants15[10] = "   ".length() << "   ".length();
        constants15[11] = (0xA2 ^ 0xAF) << " ".length() ^ "   ".length();
        constants15[12] = 0xCC ^ 0xC5;
        constants15[13] = ((0x65 ^ 0x4E) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
        constants15[14] = " ".length() << (0x7F ^ 0x78);
        constants15[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8D ^ 0xA0)) << "   ".length();
        constants15[16] = (0xE7 ^ 0xB4 ^ "   ".length() << " ".length()) << " ".length();
        constants15[17] = (0x31 ^ 0x6E) << " ".length();
        constants15[18] = ((0x8A ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
        constants15[19] = (0x67 ^ 0x7E) << (" ".length() << " ".length());
        constants15[20] = 0x4A ^ 0x67;
        constants15[21] = (0xA0 ^ 0xBF) << " ".length();
        constants15[22] = ((0xA8 ^ 0x8D) << " ".length() ^ (0x4D ^ 0x8)) << (" ".length() << " ".length());
        constants15[23] = (100 + 40 - -7 + 64 ^ (0xD6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
        constants15[24] = 687 + 7833 - 7667 + 7148;
        constants15[25] = 821 + 917 - -1173 + 1090 << " ".length();
        constants15[26] = (0x4C ^ 0x6F) << " ".length();
        constants15[27] = (0x7 ^ 0x8) << " ".length();
        constants15[28] = 5819 + 948 - 3050 + 4286;
        constants15[29] = (0x4F ^ 0x4A) << ("   ".length() << " ".length());
        constants15[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length()) << (60 + 81 - -1 + 1 ^ (0xCA ^ 0x8F) << " ".length());
        constants15[31] = 0xA7 ^ 0x84;
        constants15[32] = (0xFA ^ 0xB7 ^ (0xA0 ^ 0x83) << " ".length()) << "   ".length();
        constants15[33] = " ".length() << "   ".length();
        constants15[34] = "   ".length() << " ".length();
        constants15[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
        constants15[36] = 48 + 78 - 47 + 48 ^ (0xAC ^ 0xB3) << " ".length();
        constants15[37] = (0x25 ^ 0x20) << "   ".length();
        constants15[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
        constants15[39] = (0x9A ^ 0x83) << " ".length();
        constants15[40] = -(0x18 ^ 0x1D);
        constants15[41] = 479 + 885 - 839 + 464;
        constants15[42] = (0x89 ^ 0xB0) << " ".length() ^ (0xF2 ^ 0x87);
        constants15[43] = ("   ".length() << (0x3A ^ 0x3F) ^ (0xF6 ^ 0x85)) << (" ".length() << " ".length());
        constants15[44] = 0xB1 ^ 0xBE;
        constants15[45] = 0xC7 ^ 0xC2 ^ (0xB5 ^ 0xB0) << (" ".length() << (" ".length() << " ".length()));
        constants15[46] = ((0x28 ^ 0x2D) << "   ".length() ^ (0x1 ^ 0x8)) << " ".length();
    }

    /**
     * These helpers each wrap a single comparison or null test with no side effects, so conditions
     * elsewhere can be written as calls.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    /**
     * Nulls the arrays and zeroes the indices, including constants15, so initConstants and the
     * offset table have to be set again before handleEvent is used.
     */
    public static void clears() {
        instance = null;
        source = null;
        SlotTable = 0;
        limit = 0;
        count = 0;
        offset = null;
        outBuffer = null;
        GridItem = null;
        constants15 = null;
    }
}
