/*
 * Static holder for four int counters, two Image references and a 28-entry int table, plus small
 * comparison helpers. fillConstants allocates the table and computes each entry from literals,
 * string lengths, shifts and XORs. clears zeroes the counters and drops the image and table
 * references, so fillConstants has to run again before the table is read.
 */
package app.net9;

import javax.microedition.lcdui.Image;

public final class ButtonAssets
        implements FrameListener {
    /**
     * Counters that clears resets to zero; nothing shown here changes them otherwise.
     */
    private static int AutoTask;
    private static int AutoMissionTask2;
    private static int AutoMissionTask;
    private static int AutoPk;
    /**
     * Image references that clears sets to null, so any later reader must allow for null.
     */
    private static Image frameCount5;
    private static Image NamedShortPair;
    /**
     * Stays null until fillConstants runs, and is null again after clears.
     */
    private static int[] constants14;

    /**
     * Replaces any previous table with a new one on every call, so calling it twice is harmless.
     */
    private static void fillConstants() {
        constants14 = new int[28];
        constants14[0] = (0x54 ^ 0x5b ^ (3 ^ 0xe) << (" ".length() << " ".length())) & ((0x3c ^ 0x75) << " ".length() ^ 3 + 14 - -114 + 38 ^ -" ".length());
        constants14[1] = 0x15 ^ 0x52;
        // A one-space string has length 1, so this entry is 1; the three-space literal gives 3 for
        // the next one.
        constants14[2] = " ".length();
        constants14[3] = "   ".length();
        constants14[4] = ((0xf ^ 0x16) << "   ".length() ^ 137 + 196 - 162 + 28) << (" ".length() << " ".length());
        // Shifting 1 left by 3 gives 8.
        constants14[5] = " ".length() << "   ".length();
        constants14[6] = " ".length() << " ".length();
        constants14[7] = (91 + 124 - 29 + 37 ^ (0x6b ^ 8) << " ".length()) << " ".length();
        // Negating a length of 1 stores -1.
        constants14[8] = -" ".length();
        // The shift amount is itself 1 << 1 = 2, so this entry is 1 << 2 = 4.
        constants14[9] = " ".length() << (" ".length() << " ".length());
        constants14[10] = "   ".length() << " ".length();
        constants14[11] = (0xf ^ 0x5c) << " ".length() ^ 161 + 157 - 291 + 136;
        constants14[12] = "   ".length() << (" ".length() << " ".length());
        constants14[13] = (0xb8 ^ 0xb3) << "   ".length() ^ 0x68 ^ 0x3d;
        constants14[14] = (0x60 ^ 0x1d) << "   ".length();
        constants14[15] = -(291 + 341 - 322 + 690);
        constants14[16] = (0x5e ^ 0x71 ^ (0x95 ^ 0x80) << " ".length()) << (" ".length() << " ".length());
        constants14[17] = (0x89 ^ 0x8c) << " ".length();
        constants14[18] = -((7 ^ 0x1a) << " ".length() ^ "   ".length() << (" ".length() << (" ".length() << " ".length())));
        constants14[19] = ((0x84 ^ 0xb3) << (" ".length() << " ".length()) ^ 99 + 124 - 102 + 76) << (" ".length() << " ".length());
        constants14[20] = (0x9f ^ 0x98) << " ".length();
        constants14[21] = "   ".length() << " ".length() ^ (0xb6 ^ 0xa7);
        constants14[22] = 68 + 68 - 8 + 5 ^ (0x5e ^ 0x7d) << (" ".length() << " ".length());
        constants14[23] = -(0x42 ^ 0x26);
        constants14[24] = (0x2d ^ 0x28) << (" ".length() << (" ".length() << " ".length())) ^ 0xFD ^ 0xA2;
        constants14[25] = 1486 + 10971 - 5360 + 4904;
        constants14[26] = (1420 + 176 - 156 + 113 << " ".length()) + (558 + 169 - 283 + 1011 << " ".length()) - (1593 + 301 - 1374 + 2161 << " ".length()) + (15 + 3534 - -1325 + 475) << " ".length();
        constants14[27] = 670 + 667 - 367 + 531 << "   ".length();
    }

    /**
     * Each helper wraps a single comparison of its arguments: == and >= here, with <, >, null and
     * sign tests below.
     */
    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isSame(Object object, Object object2) {
        return object == object2;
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

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Sets every static field back to its default value.
     */
    public static void clears() {
        AutoTask = 0;
        AutoPk = 0;
        AutoMissionTask = 0;
        AutoMissionTask2 = 0;
        frameCount5 = null;
        NamedShortPair = null;
        constants14 = null;
    }
}
