/*
 * Defines an automation task whose string form is a fixed label, and which holds eight shared
 * static int arrays. clears() sets all eight arrays to null. initConstantTable() rebuilds
 * constantTable with 65 fixed values. The remaining private helpers wrap single comparisons and
 * null checks on ints, objects and longs. constantTable has no contents until initConstantTable
 * runs, and indexing it after clears() throws NullPointerException.
 */
package app.net10;

public class AutoMission20 extends AutoTask {
    /**
     * Every table here is static, so all instances share one copy, and each stays null until
     * something assigns it.
     */
    private static int[] xorKeyTable;
    private static int[] ObfuscatedLoader;
    private static int[] ChunkLoader;
    private static int[] SocketSender;
    private static int[] DelayedInterrupter;
    private static int[] activeIndex;
    private static int[] Screen;
    private static int[] constantTable;

    /**
     * Returns the same constant label for every instance, independent of any table state.
     */
    public String toString() {
        return "Auto Nhiệm Vụ 20";
    }

    /**
     * Each of the eight fields is set to null, so a repeated call does nothing more. Any later
     * indexed read of a table fails with NullPointerException until that table is assigned again.
     */
    public static void clears() {
       AutoMission20.xorKeyTable = null;
       AutoMission20.ObfuscatedLoader = null;
       AutoMission20.ChunkLoader = null;
       AutoMission20.SocketSender = null;
       AutoMission20.DelayedInterrupter = null;
       AutoMission20.activeIndex = null;
       AutoMission20.Screen = null;
       AutoMission20.constantTable = null;
    }

    // Fills the shared table of integer constants used by the rest of the class.
    private static void initConstantTable() {
       // A new array replaces any previous one, so calling this again discards earlier contents.
       // Valid indices run from 0 to 64, and index 65 would throw ArrayIndexOutOfBoundsException.
       AutoMission20.constantTable = new int[65];
       AutoMission20.constantTable[0] = 7;
       AutoMission20.constantTable[1] = 1;
       AutoMission20.constantTable[2] = 2;
       AutoMission20.constantTable[3] = 3;
       AutoMission20.constantTable[4] = 72;
       AutoMission20.constantTable[5] = 4;
       AutoMission20.constantTable[6] = 5;
       AutoMission20.constantTable[7] = 27;
       AutoMission20.constantTable[8] = 6;
       AutoMission20.constantTable[9] = 9;
       AutoMission20.constantTable[10] = 10;
       AutoMission20.constantTable[11] = 11;
       AutoMission20.constantTable[12] = 94;
       AutoMission20.constantTable[13] = 114;
       AutoMission20.constantTable[14] = 99;
       AutoMission20.constantTable[15] = 109;
       AutoMission20.constantTable[16] = 105;
       AutoMission20.constantTable[17] = 119;
       AutoMission20.constantTable[18] = 36;
       // Indices 19 and 40 hold the table's only negative entries.
       AutoMission20.constantTable[19] = -1;
       AutoMission20.constantTable[20] = 40;
       AutoMission20.constantTable[21] = 49;
       AutoMission20.constantTable[22] = 58;
       AutoMission20.constantTable[23] = 67;
       AutoMission20.constantTable[24] = 76;
       AutoMission20.constantTable[25] = 85;
       AutoMission20.constantTable[26] = 41;
       AutoMission20.constantTable[27] = 50;
       AutoMission20.constantTable[28] = 59;
       AutoMission20.constantTable[29] = 68;
       AutoMission20.constantTable[30] = 77;
       AutoMission20.constantTable[31] = 86;
       AutoMission20.constantTable[32] = 42;
       AutoMission20.constantTable[33] = 51;
       AutoMission20.constantTable[34] = 60;
       AutoMission20.constantTable[35] = 69;
       AutoMission20.constantTable[36] = 78;
       AutoMission20.constantTable[37] = 87;
       AutoMission20.constantTable[38] = 20;
       AutoMission20.constantTable[39] = 28;
       AutoMission20.constantTable[40] = -2;
       AutoMission20.constantTable[41] = 22;
       AutoMission20.constantTable[42] = 16;
       AutoMission20.constantTable[43] = 17;
       AutoMission20.constantTable[44] = 23;
       AutoMission20.constantTable[45] = 46;
       AutoMission20.constantTable[46] = 13;
       AutoMission20.constantTable[47] = 15;
       AutoMission20.constantTable[48] = 194;
       AutoMission20.constantTable[49] = 174;
       AutoMission20.constantTable[50] = 124;
       AutoMission20.constantTable[51] = 125;
       AutoMission20.constantTable[52] = 8;
       AutoMission20.constantTable[53] = 18;
       AutoMission20.constantTable[54] = 26;
       AutoMission20.constantTable[55] = 56;
       AutoMission20.constantTable[56] = 73;
       AutoMission20.constantTable[57] = 300;
       AutoMission20.constantTable[58] = 29;
       AutoMission20.constantTable[59] = 212;
       AutoMission20.constantTable[60] = 30;
       AutoMission20.constantTable[61] = 213;
       AutoMission20.constantTable[62] = 63;
       AutoMission20.constantTable[63] = 47;
       AutoMission20.constantTable[64] = 24;
    }

    /**
     * The int helpers here each return the single comparison they wrap, with no conversion or
     * overflow handling.
     */
    private static boolean isEqual(int a, int b) {
       return a == b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
       return a >= b;
    }

    private static boolean isLess(int a, int b) {
       return a < b;
    }

    private static boolean isLessOrEqual(int a, int b) {
       return a <= b;
    }

    private static boolean isGreater(int a, int b) {
       return a > b;
    }

    /**
     * Both object helpers test only the reference, never its contents.
     */
    private static boolean isNotNull(Object a) {
       return a != null;
    }

    private static boolean isNull(Object a) {
       return a == null;
    }

    /**
     * Zero gives false here and true in isZero, so exactly one of the pair holds for any int.
     */
    private static boolean isNonZero(int a) {
       return a != 0;
    }

    private static boolean isZero(int a) {
       return a == 0;
    }

    /**
     * Zero counts as non-negative here but is rejected by isPositive. For example,
     * isNonNegative(0) is true while isPositive(0) is false.
     */
    private static boolean isNonNegative(int a) {
       return a >= 0;
    }

    private static boolean isNegative(int a) {
       return a < 0;
    }

    private static boolean isPositive(int a) {
       return a > 0;
    }

    private static boolean isNotEqual(int a, int b) {
       return a != b;
    }

    /**
     * Maps the order to -1, 0 or 1 using comparisons rather than subtraction, so extreme values
     * cannot overflow. For example, (3, 5) gives -1, (5, 5) gives 0, and (Long.MIN_VALUE, 1) still
     * gives -1.
     */
    private static int compareLongs(long a1, long a2) {
       return a1 < a2 ? -1 : a1 == a2 ? 0 : 1;
    }
}
