/*
 * Holds a mission-style task whose static state is eight int arrays shared by all instances, plus
 * small comparison helpers and a fixed display label. Only initConstantTable fills an array, and
 * it fills constantTable with 65 values worked out from literal arithmetic. The clears method
 * drops all eight arrays, so initConstantTable has to run again before constantTable can be
 * indexed without a NullPointerException.
 */
package m;

public class AutoMissionTask2
extends AutoTask {
    /**
     * Static, so every instance and every thread sees the same references, and clears resets them
     * for all of them at once.
     */
    private static int[] limit;
    private static int[] ObfuscatedLoader;
    private static int[] ChunkLoader;
    private static int[] SocketSender;
    private static int[] DelayedInterrupter;
    private static int[] cacheSlot6;
    private static int[] cacheSlot7;
    /**
     * Stays null until initConstantTable runs and again after clears; valid indices run from 0 to
     * 64.
     */
    private static int[] constantTable;

    /**
     * Builds the label from Unicode escapes and reads no fields, so it works even after clears has
     * nulled the tables.
     */
    public String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20";
    }

    // Fills the lookup table of integer constants, each built from an obscured expression.
    private static void initConstantTable() {
        // Allocates a new 65-slot array on each call, so a repeat call discards the earlier table
        // instead of patching it.
        constantTable = new int[65];
        AutoMissionTask2.constantTable[0] = 0x81 ^ 0x86;
        // The length of a string literal is fixed, so " " gives 1, "  " gives 2 and "   " gives 3,
        // and every entry below comes out the same on every run.
        AutoMissionTask2.constantTable[1] = " ".length();
        AutoMissionTask2.constantTable[2] = " ".length() << " ".length();
        AutoMissionTask2.constantTable[3] = "   ".length();
        AutoMissionTask2.constantTable[4] = (0x9f ^ 0x96) << "   ".length();
        // Shifts bind tighter than XOR and looser than + and -, so this gives 1 << (1 << 1), which
        // is 1 << 2, or 4.
        AutoMissionTask2.constantTable[5] = " ".length() << (" ".length() << " ".length());
        // Traced with Java precedence: the sum 165+111-226+125 is 175 and 0x28^0x7d is 85, shifted
        // by one to 170, and 175 ^ 170 gives 5.
        AutoMissionTask2.constantTable[6] = 165 + 111 - 226 + 125 ^ (0x28 ^ 0x7d) << " ".length();
        AutoMissionTask2.constantTable[7] = 0x21 ^ 0x3a;
        AutoMissionTask2.constantTable[8] = "   ".length() << " ".length();
        AutoMissionTask2.constantTable[9] = 0x61 ^ 0x68;
        AutoMissionTask2.constantTable[10] = (0x2b ^ 0x2e) << " ".length();
        AutoMissionTask2.constantTable[11] = 70 + 70 - 88 + 87 ^ " ".length() << (0x99 ^ 0x9e);
        AutoMissionTask2.constantTable[12] = (0x60 ^ 0x4f) << " ".length();
        AutoMissionTask2.constantTable[13] = ((0x91 ^ 0x98) << "   ".length() ^ (0x55 ^ 0x24)) << " ".length();
        AutoMissionTask2.constantTable[14] = (0x3f ^ 0x4c) << " ".length() ^ 26 + 96 - 120 + 131;
        AutoMissionTask2.constantTable[15] = 0x20 ^ 0x4d;
        AutoMissionTask2.constantTable[16] = 0x75 ^ 0x1c;
        AutoMissionTask2.constantTable[17] = 0x48 ^ 0x3f;
        // Inside the right-hand parentheses the final XOR with -1 flips every bit, and the & then
        // keeps only the bits of the left shifted value that survive that mask.
        AutoMissionTask2.constantTable[18] = ((0x18 ^ 0x1f) << (" ".length() << " ".length()) ^ (0xa2 ^ 0xb7)) << (" ".length() << " ".length())
                & ((123 + 115 - 94 + 5 ^ (0xe4 ^ 0xc3) << (" ".length() << " ".length()))
                << (" ".length() << " ".length()) ^ -" ".length());
        // Entries are not all positive: this slot holds -1 and slot 40 holds -2.
        AutoMissionTask2.constantTable[19] = -" ".length();
        AutoMissionTask2.constantTable[20] = ((0x9d ^ 0xb4) << (" ".length() << " ".length()) ^ 155 + 136 - 213 + 83) << "   ".length();
        AutoMissionTask2.constantTable[21] = 0x15 ^ 0x64 ^ " ".length() << ("   ".length() << " ".length());
        AutoMissionTask2.constantTable[22] = ((0x13 ^ 0x3e) << (" ".length() << " ".length()) ^ 31 + 22 - -49 + 67) << " ".length();
        AutoMissionTask2.constantTable[23] = 0xd2 ^ 0x91;
        AutoMissionTask2.constantTable[24] = (0x6c ^ 0x7f) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[25] = 0x46 ^ 0x13;
        AutoMissionTask2.constantTable[26] = (0xc9 ^ 0x98) << " ".length() ^ 93 + 103 - 189 + 132;
        AutoMissionTask2.constantTable[27] = (0x1d ^ 4) << " ".length();
        AutoMissionTask2.constantTable[28] = 0x6e ^ 0x55;
        AutoMissionTask2.constantTable[29] = (0xa9 ^ 0xb8) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[30] = (0x66 ^ 0x79) << "   ".length() ^ 35 + 175 - 195 + 166;
        AutoMissionTask2.constantTable[31] = (" ".length() << " ".length() ^ (0x13 ^ 0x3a)) << " ".length();
        AutoMissionTask2.constantTable[32] = ((0xd5 ^ 0x86) << " ".length() ^ 144 + 36 - 101 + 100) << " ".length();
        AutoMissionTask2.constantTable[33] = 0x14 ^ 0x27;
        AutoMissionTask2.constantTable[34] = (0xd ^ 2) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[35] = (0x7f ^ 0x6c) << (" ".length() << " ".length()) ^ (0xe ^ 7);
        AutoMissionTask2.constantTable[36] = (0x8a ^ 0xad) << " ".length();
        AutoMissionTask2.constantTable[37] = (0x6e ^ 0x57) << (" ".length() << " ".length()) ^ 112 + 65 - 23 + 25;
        AutoMissionTask2.constantTable[38] = (0x31 ^ 0x34) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[39] = (57 + 60 - -16 + 2 ^ " ".length() << (0xc4 ^ 0xc3)) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[40] = -"  ".length();
        AutoMissionTask2.constantTable[41] = ((0xa9 ^ 0x98) << " ".length() ^ (0x43 ^ 0x2a)) << " ".length();
        // Nested shifts build a power of two, 1 << (1 << (1 << 1)), which is 1 << 4, or 16.
        AutoMissionTask2.constantTable[42] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        AutoMissionTask2.constantTable[43] = 0x1e ^ 0xf;
        AutoMissionTask2.constantTable[44] = 0xb6 ^ 0xa1;
        AutoMissionTask2.constantTable[45] = ((0xa6 ^ 0x81) << " ".length() ^ (0x31 ^ 0x68)) << " ".length();
        AutoMissionTask2.constantTable[46] = (9 ^ 0x1e) << "   ".length() ^ 129 + 139 - 130 + 43;
        AutoMissionTask2.constantTable[47] = 0xa ^ 5;
        AutoMissionTask2.constantTable[48] = (0x11 ^ 0x70) << " ".length();
        AutoMissionTask2.constantTable[49] = ((0x78 ^ 0x6f) << " ".length() ^ (0xbc ^ 0xc5)) << " ".length();
        AutoMissionTask2.constantTable[50] = (10 + 10 - -14 + 105 ^ (0x39 ^ 0x1c) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[51] = 0xd7 ^ 0xaa;
        AutoMissionTask2.constantTable[52] = " ".length() << "   ".length();
        AutoMissionTask2.constantTable[53] = (108 + 69 - 85 + 67 ^ (0xf7 ^ 0xbc) << " ".length()) << " ".length();
        AutoMissionTask2.constantTable[54] = ((0x5b ^ 0x10) << " ".length() ^ 12 + 30 - 39 + 152) << " ".length();
        AutoMissionTask2.constantTable[55] = (0xbe ^ 0xb9) << "   ".length();
        AutoMissionTask2.constantTable[56] = 72 + 136 - 184 + 171 ^ (0xf ^ 0x4a) << " ".length();
        AutoMissionTask2.constantTable[57] = (0xcb ^ 0x80) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[58] = 54 + 98 - 104 + 129 ^ (0x27 ^ 0xc) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[59] = (0x9d ^ 0xa8) << (" ".length() << " ".length());
        AutoMissionTask2.constantTable[60] = (0x89 ^ 0x86) << " ".length();
        // Subtracting a negated term adds it, so this is 9 + 139 + 14 + 51, or 213.
        AutoMissionTask2.constantTable[61] = (0x1b ^ 0x12) + (103 + 9 - 14 + 41) - -(0xb ^ 5) + (0x84 ^ 0xb7);
        AutoMissionTask2.constantTable[62] = 2 ^ 0x3d;
        AutoMissionTask2.constantTable[63] = 0xa5 ^ 0x8a;
        AutoMissionTask2.constantTable[64] = "   ".length() << "   ".length();
    }

    /**
     * Each helper from here on wraps one primitive comparison or test and returns exactly what the
     * bare operator would.
     */
    private static boolean intEquals(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    /**
     * Only tests the reference, so a null passed here gives false instead of throwing.
     */
    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean intNotEquals(int n, int n2) {
        return n != n2;
    }

    /**
     * Compares instead of subtracting, so extreme inputs such as Long.MIN_VALUE against 1 still
     * give -1 and avoid the overflow a cast difference could hit; for example (3, 5) gives -1 and
     * (5, 5) gives 0.
     */
    private static int compareLongs(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    /**
     * Sets all eight shared arrays to null at once, affecting every instance, so any code that
     * indexes one afterwards throws until the array is assigned again.
     */
    public static void clears() {
        limit = null;
        ObfuscatedLoader = null;
        ChunkLoader = null;
        SocketSender = null;
        DelayedInterrupter = null;
        cacheSlot6 = null;
        cacheSlot7 = null;
        constantTable = null;
    }
}
