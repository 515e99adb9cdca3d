package app.codec3;

import javax.microedition.lcdui.Image;

/**
 * Keeps static state: four int fields, two Image references and an int table that initConstants
 * fills. clears() releases all of it in one call.
 */
public final class ButtonAssets implements FrameListener {
    private static int AutoTask;
    private static int AutoMissionTask2;
    private static int AutoMissionTask;
    private static int AutoPk;
    private static Image firstImage;
    private static Image secondImage;
    /**
     * Only initConstants gives this a value. clears() sets it to null, so it must be rebuilt
     * before any further reads.
     */
    private static int[] constants14;

    /**
     * Each call allocates a fresh 28-slot array and drops any earlier one. Every entry is worked
     * out at run time from string lengths, shifts and XORs, so the results are fixed even though
     * they are not written as literals.
     */
    private static void initConstants() {
        constants14 = new int[28];
        // Java binds + and - tighter than <<, << tighter than &, and & tighter than ^. So an
        // unbracketed "a << b ^ c + d" means (a << b) ^ (c + d).
        constants14[0] = (0x54 ^ 0x5b ^ (3 ^ 0xe) << (" ".length() << " ".length()))
                & ((0x3c ^ 0x75) << " ".length() ^ 3 + 14 - -114 + 38 ^ -" ".length());
        constants14[1] = 0x15 ^ 0x52;
        // " ".length() is 1 and "   ".length() is 3. So slot 2 is 1, slot 3 is 3, slot 5 is 1 << 3
        // = 8, and slot 6 is 2.
        constants14[2] = " ".length();
        constants14[3] = "   ".length();
        constants14[4] = ((0xf ^ 0x16) << "   ".length() ^ 137 + 196 - 162 + 28) << (" ".length() << " ".length());
        constants14[5] = " ".length() << "   ".length();
        constants14[6] = " ".length() << " ".length();
        constants14[7] = (91 + 124 - 29 + 37 ^ (0x6b ^ 8) << " ".length()) << " ".length();
        // Unary minus applies to the length, so this slot is -1. Slot 9 is 1 << (1 << 1) = 4, and
        // slot 10 is 3 << 1 = 6.
        constants14[8] = -" ".length();
        constants14[9] = " ".length() << (" ".length() << " ".length());
        constants14[10] = "   ".length() << " ".length();
        constants14[11] = (0xf ^ 0x5c) << " ".length() ^ 161 + 157 - 291 + 136;
        constants14[12] = "   ".length() << (" ".length() << " ".length());
        constants14[13] = (0xb8 ^ 0xb3) << "   ".length() ^ (0x68 ^ 0x3d);
        constants14[14] = (0x60 ^ 0x1d) << "   ".length();
        constants14[15] = -(291 + 341 - 322 + 690);
        constants14[16] = (0x5e ^ 0x71 ^ (0x95 ^ 0x80) << " ".length()) << (" ".length() << " ".length());
        constants14[17] = (0x89 ^ 0x8c) << " ".length();
        constants14[18] = -((7 ^ 0x1a) << " ".length() ^ "   ".length() << (" ".length() << (" ".length() << " ".length())));
        constants14[19] = ((0x84 ^ 0xb3) << (" ".length() << " ".length()) ^ 99 + 124 - 102 + 76)
                << (" ".length() << " ".length());
        constants14[20] = (0x9f ^ 0x98) << " ".length();
        constants14[21] = "   ".length() << " ".length() ^ (0xb6 ^ 0xa7);
        constants14[22] = 68 + 68 - 8 + 5 ^ (0x5e ^ 0x7d) << (" ".length() << " ".length());
        constants14[23] = -(0x42 ^ 0x26);
        constants14[24] = (0x2d ^ 0x28) << (" ".length() << (" ".length() << " ".length())) ^ (0xfd ^ 0xa2);
        constants14[25] = 1486 + 10971 - 5360 + 4904;
        // Because shifting binds looser than addition, the whole four-term sum is shifted left by
        // one at the very end.
        constants14[26] = (1420 + 176 - 156 + 113 << " ".length()) + (558 + 169 - 283 + 1011 << " ".length())
                - (1593 + 301 - 1374 + 2161 << " ".length()) + (15 + 3534 - -1325 + 475) << " ".length();
        constants14[27] = 670 + 667 - 367 + 531 << "   ".length();
    }

    /**
     * Wraps the int == test as a method call. The helpers below follow the same pattern for other
     * int comparisons and reference checks.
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

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Compares references by identity, not with equals.
     */
    private static boolean isSame(Object o, Object other) {
        return o == other;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isNonPositive(int a) {
        return a <= 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    // Resets all static state so the class can be released.
    public static void clears() {
        // Zeroing the counters and nulling the Images and the table lets them be garbage
        // collected.
        AutoTask = 0;
        AutoMissionTask2 = 0;
        AutoMissionTask = 0;
        AutoPk = 0;
        firstImage = null;
        secondImage = null;
        constants14 = null;
    }
}
