/*
 * Handles four numbered frame events that act on a grid cursor kept in static fields. Event 8000
 * sends the cell at the current row and column, with a length, to ByteCodec's source. Event 8001
 * flushes the dispatcher queue or closes the Snowfall queue, and events 8002 and 8003 move the
 * cursor with wraparound. All state is static and shared by every instance. onEvent needs the
 * constants table filled by initConstants, and clears resets every field to zero or null.
 */
package app.codec6;

public final class ArrayMathProcessor
extends FullScreenApp
implements FrameListener {
    /**
     * Current row index into dataA; event 8000 reads it and event 8002 decrements it, wrapping
     * below zero to the last row of GridData.table.
     */
    private static int row;
    /**
     * Current column index; event 8003 advances it and resets it to constants[1] once it passes
     * the last index of GridData.cells[constants[1]].
     */
    private static int column;
    /**
     * Receives the same constant that is written to requestedMove in events 8002 and 8003, so the
     * two compare equal right after they are assigned.
     */
    private static int appliedMove;
    /**
     * Two-dimensional source of the value sent by event 8000; it must be non-null, with row and
     * column in range, or the lookup throws.
     */
    private static int[][] dataA;
    private static int[] lowerBound;
    private static int[] upperBound;
    /**
     * Filled by initConstants; onEvent reads entries 0, 1 and 4, so the table must be built before
     * any of those events arrive.
     */
    private static int[] constants;

    /**
     * Dispatches on eventId; ids other than 8000 to 8003 match no case and do nothing, and
     * eventObj is never read.
     */
    public final void onEvent(int eventId, Object eventObj) {
        switch (eventId) {
            case 8000: {
                ByteCodec.getSource().process(lengthSource.getLength(), row, dataA[row][column]);
                break;
            }
            case 8001: {
                // The pending flag is turned into 1 or 0 for isNonZero: pending work is flushed
                // through Dispatcher.queue, and otherwise the Snowfall queue is closed.
                if (ArrayMathProcessor.isNonZero(Snowfall.getQueue().pending ? 1 : 0)) {
                    Dispatcher.queue.flush();
                    break;
                }
                Snowfall.getQueue().close();
                break;
            }
            case 8002: {
                requestedMove = constants[4];
                appliedMove = constants[4];
                if (!ArrayMathProcessor.isEqual(requestedMove, appliedMove)) break;
                // step back one row, wrapping to the last one
                if (!ArrayMathProcessor.isNegative(row -= constants[4])) break;
                // Example with constants[4] equal to 1 and a table of 5 rows: row 0 becomes -1,
                // which is negative, so row is set to 5 - 1 = 4.
                row = GridData.table.length - constants[4];
                break;
            }
            case 8003: {
                requestedMove = constants[0];
                appliedMove = constants[0];
                // step forward one column, wrapping to the first one
                if (!ArrayMathProcessor.isEqual(requestedMove, appliedMove) || !ArrayMathProcessor.isGreater(column += constants[4], GridData.cells[constants[1]].length - constants[4])) break;
                // Example with a step of 1 and a row of 4 cells: column 3 becomes 4, which is
                // greater than 4 - 1 = 3, so it resets; the length checked is that of
                // GridData.cells[constants[1]], not of the current row.
                column = constants[1];
            }
        }
    }

    /**
     * Allocates 47 slots and computes each one from string lengths, shifts and XORs; constants[4]
     * is " ".length(), which is 1, and constants[0] is 1 shifted left by 1, which is 2. Calling it
     * again replaces the whole array.
     */
    private static void initConstants() {
        constants = new int[47];
        ArrayMathProcessor.constants[0] = " ".length() << " ".length();
        ArrayMathProcessor.constants[1] = (0x3c ^ 0x1b ^ (0x3a ^ 0x25) << " ".length())
                & ((0x47 ^ 4) & ~(7 ^ 0x44) ^ (0x83 ^ 0x9a) ^ -" ".length());
        ArrayMathProcessor.constants[2] = " ".length() << (" ".length() << " ".length());
        ArrayMathProcessor.constants[3] = (0x61 ^ 0x48) << " ".length() ^ (0xf6 ^ 0xaf);
        ArrayMathProcessor.constants[4] = " ".length();
        ArrayMathProcessor.constants[5] = (0xab ^ 0xac ^ (0x48 ^ 0x4d) << " ".length()) << " ".length();
        ArrayMathProcessor.constants[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
        ArrayMathProcessor.constants[7] = "   ".length();
        ArrayMathProcessor.constants[8] = (1 ^ 0x4e ^ (0x1b ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
        ArrayMathProcessor.constants[9] = 0x3b ^ 0x2c;
        ArrayMathProcessor.constants[10] = "   ".length() << "   ".length();
        ArrayMathProcessor.constants[11] = (0xa2 ^ 0xaf) << " ".length() ^ "   ".length();
        ArrayMathProcessor.constants[12] = 0xcc ^ 0xc5;
        ArrayMathProcessor.constants[13] = ((0x65 ^ 0x4e) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
        ArrayMathProcessor.constants[14] = " ".length() << (0x7f ^ 0x78);
        ArrayMathProcessor.constants[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8d ^ 0xa0)) << "   ".length();
        ArrayMathProcessor.constants[16] = (0xe7 ^ 0xb4 ^ "   ".length() << " ".length()) << " ".length();
        ArrayMathProcessor.constants[17] = (0x31 ^ 0x6e) << " ".length();
        ArrayMathProcessor.constants[18] = ((0x8a ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
        ArrayMathProcessor.constants[19] = (0x67 ^ 0x7e) << (" ".length() << " ".length());
        ArrayMathProcessor.constants[20] = 0x4a ^ 0x67;
        ArrayMathProcessor.constants[21] = (0xa0 ^ 0xbf) << " ".length();
        ArrayMathProcessor.constants[22] = ((0xa8 ^ 0x8d) << " ".length() ^ (0x4d ^ 8)) << (" ".length() << " ".length());
        ArrayMathProcessor.constants[23] = (100 + 40 - -7 + 64 ^ (0xd6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
        ArrayMathProcessor.constants[24] = 687 + 7833 - 7667 + 7148;
        ArrayMathProcessor.constants[25] = 821 + 917 - -1173 + 1090 << " ".length();
        ArrayMathProcessor.constants[26] = (0x4c ^ 0x6f) << " ".length();
        ArrayMathProcessor.constants[27] = (7 ^ 8) << " ".length();
        ArrayMathProcessor.constants[28] = 5819 + 948 - 3050 + 4286;
        ArrayMathProcessor.constants[29] = (0x4f ^ 0x4a) << ("   ".length() << " ".length());
        ArrayMathProcessor.constants[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length())
                << (60 + 81 - -1 + 1 ^ (0xca ^ 0x8f) << " ".length());
        ArrayMathProcessor.constants[31] = 0xa7 ^ 0x84;
        ArrayMathProcessor.constants[32] = (0xfa ^ 0xb7 ^ (0xa0 ^ 0x83) << " ".length()) << "   ".length();
        ArrayMathProcessor.constants[33] = " ".length() << "   ".length();
        ArrayMathProcessor.constants[34] = "   ".length() << " ".length();
        ArrayMathProcessor.constants[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
        ArrayMathProcessor.constants[36] = 48 + 78 - 47 + 48 ^ (0xac ^ 0xb3) << " ".length();
        ArrayMathProcessor.constants[37] = (0x25 ^ 0x20) << "   ".length();
        ArrayMathProcessor.constants[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
        ArrayMathProcessor.constants[39] = (0x9a ^ 0x83) << " ".length();
        ArrayMathProcessor.constants[40] = -(0x18 ^ 0x1d);
        ArrayMathProcessor.constants[41] = 479 + 885 - 839 + 464;
        ArrayMathProcessor.constants[42] = (0x89 ^ 0xb0) << " ".length() ^ (0xf2 ^ 0x87);
        ArrayMathProcessor.constants[43] = ("   ".length() << (0x3a ^ 0x3f) ^ (0xf6 ^ 0x85)) << (" ".length() << " ".length());
        ArrayMathProcessor.constants[44] = 0xb1 ^ 0xbe;
        ArrayMathProcessor.constants[45] = 0xc7 ^ 0xc2 ^ (0xb5 ^ 0xb0) << (" ".length() << (" ".length() << " ".length()));
        ArrayMathProcessor.constants[46] = ((0x28 ^ 0x2d) << "   ".length() ^ (1 ^ 8)) << " ".length();
    }

    /**
     * Single-comparison predicates that onEvent uses in its conditions; each returns exactly the
     * result of its one operator.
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
     * Resets every static field, including activeInstance and lengthSource, to null or zero.
     * Afterwards event 8000 would throw on the null lengthSource or dataA, and events 8002 and
     * 8003 on the null constants, until the state is rebuilt.
     */
    public static void clears() {
        activeInstance = null;
        lengthSource = null;
        row = 0;
        column = 0;
        appliedMove = 0;
        dataA = null;
        lowerBound = null;
        upperBound = null;
        constants = null;
    }
}
