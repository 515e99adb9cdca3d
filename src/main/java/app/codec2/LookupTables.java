package app.codec2;

// This file shows part of the class LookupTables: the constant table setup, the small comparison
// helpers and the cleanup that clears the static tables. Members used here:
// int[] xorKeyTable
// int[] limits
// int[] counter
// int[] bufferSize
// int[] cellFlags
// int[] edgeTable
// int[] LayoutScreen
// int[] constants
// void initConstantTable()
// boolean intEquals(int a, int b)
// boolean isLessThan(int a, int b)
// boolean isAtLeast(int a, int b)
// boolean isAtMost(int a, int b)
// boolean isGreaterThan(int a, int b)
// boolean isNonZero(int a)
// boolean isZero(int a)
// boolean intNotEquals(int a, int b)
// boolean isNotNull(Object value)
// boolean isNull(Object value)
// boolean isPositive(int a)
// boolean isNonNegative(int a)
// boolean isNegative(int a)
// int compareLongs(long a, long b)
@SuppressWarnings("unused")
public class LookupTables extends AutoTask {

    private static int[] xorKeyTable;
    private static int [] limits;
    private static int [] counter;
    private static int [] bufferSize;
    private static int [] cellFlags;
    private static int [] edgeTable;
    private static int [] LayoutScreen;
    private static int [] constants;


    /**
     * Fills the 65 slots by index, and values are read back by position, so reordering, inserting
     * or removing an entry shifts every later lookup. It must run again after clears() before any
     * read, or indexing constants throws NullPointerException.
     */
    private static void initConstantTable() {
        constants = new int[65];
        constants[0] = 7;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 72;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 27;
        constants[8] = 6;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 11;
        constants[12] = 94;
        constants[13] = 114;
        constants[14] = 99;
        constants[15] = 109;
        constants[16] = 105;
        constants[17] = 119;
        constants[18] = 0;
        constants[19] = -1;
        constants[20] = 40;
        constants[21] = 49;
        constants[22] = 58;
        constants[23] = 67;
        constants[24] = 76;
        constants[25] = 85;
        constants[26] = 41;
        constants[27] = 50;
        constants[28] = 59;
        constants[29] = 68;
        constants[30] = 77;
        constants[31] = 86;
        constants[32] = 42;
        constants[33] = 51;
        constants[34] = 60;
        constants[35] = 69;
        constants[36] = 78;
        constants[37] = 87;
        constants[38] = 20;
        constants[39] = 28;
        constants[40] = -2;
        constants[41] = 22;
        constants[42] = 16;
        constants[43] = 17;
        constants[44] = 23;
        constants[45] = 46;
        constants[46] = 13;
        constants[47] = 15;
        constants[48] = 194;
        constants[49] = 174;
        constants[50] = 124;
        constants[51] = 125;
        constants[52] = 8;
        constants[53] = 18;
        constants[54] = 26;
        constants[55] = 56;
        constants[56] = 73;
        constants[57] = 300;
        constants[58] = 29;
        constants[59] = 212;
        constants[60] = 30;
        constants[61] = 213;
        constants[62] = 63;
        constants[63] = 47;
        constants[64] = 24;
    }

    
    /**
     * Sets all eight static tables to null. Any read of one of them before it is rebuilt throws
     * NullPointerException, and initConstantTable rebuilds only constants.
     */
    public static void clears() {
        xorKeyTable = null;
        limits = null;
        counter = null;
        bufferSize = null;
        cellFlags = null;
        edgeTable = null;
        LayoutScreen = null;
        constants = null;
    }

    @Override
    public String toString() {
        // The label is fixed, so every instance prints the same text.
        return "Auto Nhiệm Vụ 20";
    }

    /**
     * Each helper wraps one operator. Swapping a and b in a call changes the result for every
     * two-argument helper except intEquals and intNotEquals.
     */
    private static boolean intEquals(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

   

    private static boolean isNotNull(Object x) {
        return x != null;
    }

    private static boolean isNull(Object x) {
        return x == null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    

    /**
     * Zero counts as non-negative here but not as positive in isPositive.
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

    private static boolean intNotEquals(int a, int b) {
        return a != b;
    }

    /**
     * Returns only -1, 0 or 1 and compares directly instead of subtracting, so an overflowing
     * difference cannot flip the sign. For example, Long.MIN_VALUE against 1 gives -1.
     */
    private static int compareLongs(long a, long b) {
        return ((a < b) ? -1 : ((a == b) ? 0 : 1));
    }

   }
