/*
 * Defines an auto task whose toString gives its display label, together with static integer tables
 * and small comparison helpers. initCodeTable allocates codeTable and fills its 65 entries, and
 * clears sets every static table back to null. Because the tables are static, this state is shared
 * by all instances. After clears, indexing codeTable throws NullPointerException until
 * initCodeTable runs again.
 */
package app.codec5;

public class AutoTask10 extends AutoTask{

    /**
     * These arrays are static and shared by every instance, and clears resets each of them to
     * null.
     */
    private static int[] xorKeyTable;
    private static int[] StartupGate;
    private static int[] DataLoader;
    private static int[] barWidth;
    private static int[] ConnectionWorker;
    private static int[] delay;
    private static int[] ImageDecoder;

    /**
     * Indexes 0 to 64 are valid once initCodeTable has run; entries 18, 19 and 40 hold 0, -1 and
     * -2, so not every value is positive.
     */
    private static int[] codeTable;

    @Override
    public String toString() {
        // The label is fixed and does not depend on any table state.
        return "Auto Nhiệm Vụ 20";
    }

    // Fills the table of integer constants used throughout the class.
    private static void initCodeTable() {
        // Assigning a new array replaces any earlier table, so calling initCodeTable again resets
        // every entry instead of appending.
        codeTable = new int[65];
        codeTable[0] = 7;
        codeTable[1] = 1;
        codeTable[2] = 2;
        codeTable[3] = 3;
        codeTable[4] = 72;
        codeTable[5] = 4;
        codeTable[6] = 5;
        codeTable[7] = 27;
        codeTable[8] = 6;
        codeTable[9] = 9;
        codeTable[10] = 10;
        codeTable[11] = 11;
        codeTable[12] = 94;
        codeTable[13] = 114;
        codeTable[14] = 99;
        codeTable[15] = 109;
        codeTable[16] = 105;
        codeTable[17] = 119;
        codeTable[18] = 0;
        codeTable[19] = -1;
        codeTable[20] = 40;
        codeTable[21] = 49;
        codeTable[22] = 58;
        codeTable[23] = 67;
        codeTable[24] = 76;
        codeTable[25] = 85;
        codeTable[26] = 41;
        codeTable[27] = 50;
        codeTable[28] = 59;
        codeTable[29] = 68;
        codeTable[30] = 77;
        codeTable[31] = 86;
        codeTable[32] = 42;
        codeTable[33] = 51;
        codeTable[34] = 60;
        codeTable[35] = 69;
        codeTable[36] = 78;
        codeTable[37] = 87;
        codeTable[38] = 20;
        codeTable[39] = 28;
        codeTable[40] = -2;
        codeTable[41] = 22;
        codeTable[42] = 16;
        codeTable[43] = 17;
        codeTable[44] = 23;
        codeTable[45] = 46;
        codeTable[46] = 13;
        codeTable[47] = 15;
        codeTable[48] = 194;
        codeTable[49] = 174;
        codeTable[50] = 124;
        codeTable[51] = 125;
        codeTable[52] = 8;
        codeTable[53] = 18;
        codeTable[54] = 26;
        codeTable[55] = 56;
        codeTable[56] = 73;
        codeTable[57] = 300;
        codeTable[58] = 29;
        codeTable[59] = 212;
        codeTable[60] = 30;
        codeTable[61] = 213;
        codeTable[62] = 63;
        codeTable[63] = 47;
        codeTable[64] = 24;
    }

    /**
     * Nulling codeTable together with the other arrays releases all static state at once, so any
     * later read of the tables must be preceded by a fresh initialisation.
     */
    public static void clears() {
        xorKeyTable = null;
        StartupGate = null;
        DataLoader = null;
        barWidth = null;
        ConnectionWorker = null;
        delay = null;
        ImageDecoder = null;
        codeTable = null;
    }

    /**
     * Each of these helpers returns the plain result of one primitive comparison or null check,
     * with the first argument on the left.
     */
    private static boolean equalsInt(int value, int other) {
        return value == other;
    }

    private static boolean isAtLeast(int value, int other) {
        return value >= other;
    }

    private static boolean isLessThan(int value, int other) {
        return value < other;
    }

    private static boolean isAtMost(int value, int other) {
        return value <= other;
    }

    private static boolean isGreaterThan(int value, int other) {
        return value > other;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean notEquals(int value, int other) {
        return value != other;
    }

    /**
     * Returns -1, 0 or 1 without subtracting, so extreme inputs cannot overflow; for example (3,
     * 5) gives -1, (5, 5) gives 0 and (Long.MIN_VALUE, 1) still gives -1.
     */
    private static int compareLongs(long a, long b) {
        return (a < b ? -1 : (a == b ? 0 : 1));
    }
}
