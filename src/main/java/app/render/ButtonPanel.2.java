/*
 * Keeps static state for a button panel: four int fields, two images and an int table that
 * buildConstants fills. A set of private helpers each returns the result of one comparison on ints
 * or object references. clears sets every static field back to zero or null, table included. After
 * a clear, the table has to be built again by buildConstants before any entry is read.
 */
package app.render;

import javax.microedition.lcdui.Image;

public final class ButtonPanel implements FrameListener {
    private static int mainPanelId;
    private static int autoTask;
    private static int autoMissionTask;
    private static int buttonLeftStartX;

    private static Image frameCount5;
    private static Image namedShortPair;

    /**
     * Holds 28 entries once buildConstants has run. It is null before that and again after clears,
     * so indexing it then throws a NullPointerException.
     */
    private static int[] constants14;

    // Fills the integer constant table.
    private static void buildConstants() {
        // Each call makes a new array, so calling again replaces the whole table rather than
        // changing it in place.
        constants14 = new int[28];
        // Every entry is worked out at run time from string lengths, XOR, shifts and sums. "
        // ".length() is 1 and "   ".length() is 3.
        constants14[0] = (0x54 ^ 0x5B ^ (3 ^ 14) << (" ".length() << " ".length())) & ((0x3C ^ 0x75) << " ".length() ^ (3 + 14 - -114 + 38) ^ -" ".length());
        constants14[1] = (0x15 ^ 0x52);
        constants14[2] = " ".length();
        constants14[3] = "   ".length();
        constants14[4] = ((0xF ^ 0x16) << "   ".length() ^ (137 + 196 - 162 + 28)) << (" ".length() << " ".length());
        // For example, this gives 1 << 3, which is 8.
        constants14[5] = " ".length() << "   ".length();
        constants14[6] = " ".length() << " ".length();
        constants14[7] = ((91 + 124 - 29 + 37) ^ (0x6B ^ 0x8) << " ".length()) << " ".length();
        // Unary minus on a length of 1, so this entry is -1.
        constants14[8] = -" ".length();
        constants14[9] = " ".length() << (" ".length() << " ".length());
        constants14[10] = "   ".length() << " ".length();
        constants14[11] = (0xF ^ 0x5C) << " ".length() ^ 161 + 157 - 291 + 136;
        constants14[12] = "   ".length() << (" ".length() << " ".length());
        constants14[13] = (0xB8 ^ 0xB3) << "   ".length() ^ (0x68 ^ 0x3D);
        constants14[14] = (0x60 ^ 0x1D) << "   ".length();
        constants14[15] = -(291 + 341 - 322 + 690);
        constants14[16] = (0x5E ^ 0x71 ^ (0x95 ^ 0x80) << " ".length()) << (" ".length() << " ".length());
        constants14[17] = (0x89 ^ 0x8C) << " ".length();
        constants14[18] = -((7 ^ 0x1A) << " ".length() ^ "   ".length() << (" ".length() << (" ".length() << " ".length())));
        constants14[19] = ((0x84 ^ 0xB3) << (" ".length() << " ".length()) ^ (99 + 124 - 102 + 76)) << (" ".length() << " ".length());
        constants14[20] = (0x9F ^ 0x98) << " ".length();
        constants14[21] = ("   ".length() << " ".length()) ^ (0xB6 ^ 0xA7);
        constants14[22] = (68 + 68 - 8 + 5) ^ (0x5E ^ 0x7D) << (" ".length() << " ".length());
        constants14[23] = -(0x42 ^ 0x26);
        constants14[24] = ((0x2D ^ 0x28) << (" ".length() << (" ".length() << " ".length()))) ^ (0xFD ^ 0xA2);
        constants14[25] = (1486 + 10971 - 5360 + 4904);
        constants14[26] = ((1420 + 176 - 156 + 113 << " ".length()) + (558 + 169 - 283 + 1011 << " ".length()) - (1593 + 301 - 1374 + 2161 << " ".length()) + (15 + 3534 - -1325 + 475) << " ".length());
        constants14[27] = (670 + 667 - 367 + 531 << "   ".length());
    }

    /**
     * Returns the == test on its two arguments.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Compares identity with ==, so two distinct objects that are equal by equals() still give
     * false.
     */
    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Only sets fields, so calling it twice does the same as calling it once.
     */
    public static void clears() {
        mainPanelId = 0;
        autoTask = 0;
        autoMissionTask = 0;
        buttonLeftStartX = 0;
        // Dropping these references lets the images be garbage collected once nothing else refers
        // to them.
        frameCount5 = null;
        namedShortPair = null;
        // Once this is null, reading any entry needs buildConstants to run again first.
        constants14 = null;
    }
}
