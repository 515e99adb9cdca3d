/*
 * Moves a cursor over a board in response to numbered events, keeping the cursor position as
 * static state shared by all instances. onEvent dispatches on the event code: one code hands the
 * grid value under the cursor to the stage's select call, one toggles pause, and two move the
 * cursor up or right with wraparound. Step sizes and wrap targets come from the constants1 table,
 * which the static initializer fills when the class loads. clears() drops every shared reference
 * and zeroes the cursor.
 */
package k;

public final class BoardRunner extends FullScreenApp implements FrameListener {

    /**
     * Together with selectedColumn, indexes grid for the select event; only the movement cases and
     * clears() change it.
     */
    private static int selectedRow;
    private static int selectedColumn;
    /**
     * Written together with direction on each movement event, and compared with it before the move
     * is applied.
     */
    private static int lastDirection;
    /**
     * Read as grid[selectedRow][selectedColumn], so it must be non-null and large enough for the
     * cursor before a select event arrives.
     */
    private static int[][] grid;
    private static int[] savedValues;
    private static int[] tempValues;
    private static int[] constants1;

    static {
        // Runs once at class load, before any event is handled, because every movement case
        // indexes constants1.
        initConstants();
    }

    public final void onEvent(int i, Object o) {
        switch (i) {
            case 8000:
                Stage.get()
                        .select(gameState.getBoard(),
                        selectedRow,
                        grid[selectedRow][selectedColumn]);
                return;
            case 8001:
                // The ternary turns the paused flag into an int for isNonZero, so the test is true
                // exactly when the game is paused: a paused game has its pause menu closed, and a
                // running one is paused.
                if (isNonZero(Game.current().paused
                        ? 1 : 0)) {
                    Menus.pauseMenu.close();
                    return;
                }
                Game.current()
                        .pause();
                return;
            case 8002:
                // The step is constants1[4]. The decrement happens inside the condition, so
                // selectedRow has already changed when the negative test runs, and only a result
                // below zero is replaced.
                direction = constants1[4];
                lastDirection = constants1[4];
                // move up one row, wrapping to the last row
                if (isEqual(direction,
                        lastDirection)
                        && isNegative(selectedRow -= constants1[4])) {
                    selectedRow = Layout.t.length
                            - constants1[4];
                    return;
                }
                break;
            case 8003:
                // The column grows inside the condition. Its bound is the length of the
                // Layout.cells entry at index constants1[1], whichever row is selected, and
                // passing that bound resets the column to constants1[1].
                direction = constants1[0];
                lastDirection = constants1[0];
                // move right one column, wrapping to the first column
                if (isEqual(direction,
                        lastDirection)
                        && isGreater(selectedColumn += constants1[4],
                        Layout.cells[constants1[1]].length
                        - constants1[4])) {
                    selectedColumn = constants1[1];
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills a 47-slot table, each slot from a fixed expression of literals and String.length()
     * calls. onEvent reads only slots 0, 1 and 4.
     */
    private static void initConstants() {
        constants1 = new int[47];
        constants1[0] = " ".length() << " ".length();
        constants1[1] = (0x3c ^ 0x1b ^ (0x3a ^ 0x25) << " ".length())
                & ((0x47 ^ 4) & ~(7 ^ 0x44) ^ (0x83 ^ 0x9a) ^ -" ".length());
        constants1[2] = " ".length() << (" ".length() << " ".length());
        constants1[3] = (0x61 ^ 0x48) << " ".length() ^ (0xf6 ^ 0xaf);
        constants1[4] = " ".length();
        constants1[5] = (0xab ^ 0xac ^ (0x48 ^ 0x4d) << " ".length()) << " ".length();
        constants1[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
        constants1[7] = "   ".length();
        constants1[8] = (1 ^ 0x4e ^ (0x1b ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
        constants1[9] = 0x3b ^ 0x2c;
        constants1[10] = "   ".length() << "   ".length();
        constants1[11] = (0xa2 ^ 0xaf) << " ".length() ^ "   ".length();
        constants1[12] = 0xcc ^ 0xc5;
        constants1[13] = ((0x65 ^ 0x4e) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
        constants1[14] = " ".length() << (0x7f ^ 0x78);
        constants1[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8d ^ 0xa0)) << "   ".length();
        constants1[16] = (0xe7 ^ 0xb4 ^ "   ".length() << " ".length()) << " ".length();
        constants1[17] = (0x31 ^ 0x6e) << " ".length();
        constants1[18] = ((0x8a ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
        constants1[19] = (0x67 ^ 0x7e) << (" ".length() << " ".length());
        constants1[20] = 0x4a ^ 0x67;
        constants1[21] = (0xa0 ^ 0xbf) << " ".length();
        constants1[22] = ((0xa8 ^ 0x8d) << " ".length() ^ (0x4d ^ 8)) << (" ".length() << " ".length());
        constants1[23] = (100 + 40 - -7 + 64 ^ (0xd6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
        constants1[24] = 687 + 7833 - 7667 + 7148;
        constants1[25] = 821 + 917 - -1173 + 1090 << " ".length();
        constants1[26] = (0x4c ^ 0x6f) << " ".length();
        constants1[27] = (7 ^ 8) << " ".length();
        constants1[28] = 5819 + 948 - 3050 + 4286;
        constants1[29] = (0x4f ^ 0x4a) << ("   ".length() << " ".length());
        constants1[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length())
                << (60 + 81 - -1 + 1 ^ (0xca ^ 0x8f) << " ".length());
        constants1[31] = 0xa7 ^ 0x84;
        constants1[32] = (0xfa ^ 0xb7 ^ (0xa0 ^ 0x83) << " ".length()) << "   ".length();
        constants1[33] = " ".length() << "   ".length();
        constants1[34] = "   ".length() << " ".length();
        constants1[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
        constants1[36] = 48 + 78 - 47 + 48 ^ (0xac ^ 0xb3) << " ".length();
        constants1[37] = (0x25 ^ 0x20) << "   ".length();
        constants1[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
        constants1[39] = (0x9a ^ 0x83) << " ".length();
        constants1[40] = -(0x18 ^ 0x1d);
        constants1[41] = 479 + 885 - 839 + 464;
        constants1[42] = (0x89 ^ 0xb0) << " ".length() ^ (0xf2 ^ 0x87);
        constants1[43] = ("   ".length() << (0x3a ^ 0x3f) ^ (0xf6 ^ 0x85)) << (" ".length() << " ".length());
        constants1[44] = 0xb1 ^ 0xbe;
        constants1[45] = 0xc7 ^ 0xc2 ^ (0xb5 ^ 0xb0) << (" ".length() << (" ".length() << " ".length()));
        constants1[46] = ((0x28 ^ 0x2d) << "   ".length() ^ (1 ^ 8)) << " ".length();
    }

    /**
     * One-operator comparison helpers that let onEvent's branch conditions read as calls.
     */
    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * constants1 is filled only by the static initializer, which does not run again. After this
     * call a movement event throws NullPointerException, and so does a select event because grid
     * is null.
     */
    public static void clears() {
        activeView = null;
        gameState = null;
        selectedRow = 0;
        selectedColumn = 0;
        lastDirection = 0;
        grid = null;
        savedValues = null;
        tempValues = null;
        constants1 = null;
    }
}
