/*
 * Holds one shared set of static state for a FrameListener implementation: four int fields, two
 * Image references and an int table that initTable builds. clears puts all of that state back to
 * its defaults. A run of private predicates each wraps a single int or reference comparison.
 * Because every field is static, all instances and callers read and write one common copy.
 */
package app.codec6;

import javax.microedition.lcdui.Image;

public final class ButtonImages implements FrameListener {
    /**
     * The four int fields and two Image fields are static and start at 0 or null; clears is the
     * only shown code that writes them.
     */
    private static int AutoTask2;
    private static int ActionDispatcher;
    private static int flags;
    private static int AutoActionTask;
    private static Image boardHeight;
    private static Image active;
    /**
     * This is null until initTable runs and null again after clears, so indexing it in either
     * state throws NullPointerException.
     */
    private static int[] layoutParams;

    // Fills the table of integer constants used throughout the class.
    private static void initTable() {
        // Each call allocates a fresh 28-slot array, so calling initTable again throws away
        // earlier contents; every index from 0 to 27 is then written exactly once.
        ButtonImages.layoutParams = new int[28];
        // Entries are built at run time from int literals, XOR, shifts and the lengths of one- and
        // three-space string literals. Java evaluates + and - before <<, and << before ^ and &. So
        // in a ^ b << c the shift runs first.
        ButtonImages.layoutParams[0] = (0x54 ^ 0x5b ^ (3 ^ 0xe) << (" ".length() << " ".length()))
                & ((0x3c ^ 0x75) << " ".length() ^ 3 + 14 - -114 + 38 ^ -" ".length());
        ButtonImages.layoutParams[1] = 0x15 ^ 0x52;
        ButtonImages.layoutParams[2] = " ".length();
        ButtonImages.layoutParams[3] = "   ".length();
        ButtonImages.layoutParams[4] = ((0xf ^ 0x16) << "   ".length() ^ 137 + 196 - 162 + 28) << (" ".length() << " ".length());
        ButtonImages.layoutParams[5] = " ".length() << "   ".length();
        // Worked example: " ".length() is 1, so this slot is 1 << 1 = 2. Slot 24 is likewise 1 <<
        // 3 = 8.
        ButtonImages.layoutParams[6] = " ".length() << " ".length();
        ButtonImages.layoutParams[7] = (91 + 124 - 29 + 37 ^ (0x6b ^ 8) << " ".length()) << " ".length();
        ButtonImages.layoutParams[8] = -" ".length();
        ButtonImages.layoutParams[9] = " ".length() << (" ".length() << " ".length());
        ButtonImages.layoutParams[10] = "   ".length() << " ".length();
        ButtonImages.layoutParams[11] = (0xf ^ 0x5c) << " ".length() ^ 161 + 157 - 291 + 136;
        ButtonImages.layoutParams[12] = "   ".length() << (" ".length() << " ".length());
        ButtonImages.layoutParams[13] = (0xb8 ^ 0xb3) << "   ".length() ^ (0x68 ^ 0x3d);
        ButtonImages.layoutParams[14] = (0x60 ^ 0x1d) << "   ".length();
        ButtonImages.layoutParams[15] = -(291 + 341 - 322 + 690);
        ButtonImages.layoutParams[16] = (0x5e ^ 0x71 ^ (0x95 ^ 0x80) << " ".length()) << (" ".length() << " ".length());
        ButtonImages.layoutParams[17] = (0x89 ^ 0x8c) << " ".length();
        ButtonImages.layoutParams[18] = -((7 ^ 0x1a) << " ".length() ^ "   ".length() << (" ".length() << (" ".length() << " ".length())));
        ButtonImages.layoutParams[19] = ((0x84 ^ 0xb3) << (" ".length() << " ".length()) ^ 99 + 124 - 102 + 76)
                << (" ".length() << " ".length());
        ButtonImages.layoutParams[20] = (0x9f ^ 0x98) << " ".length();
        ButtonImages.layoutParams[21] = "   ".length() << " ".length() ^ (0xb6 ^ 0xa7);
        ButtonImages.layoutParams[22] = 68 + 68 - 8 + 5 ^ (0x5e ^ 0x7d) << (" ".length() << " ".length());
        ButtonImages.layoutParams[23] = -(0x42 ^ 0x26);
        ButtonImages.layoutParams[24] = (0x2d ^ 0x28) << (" ".length() << (" ".length() << " ".length())) ^ (0xfd ^ 0xa2);
        ButtonImages.layoutParams[25] = 1486 + 10971 - 5360 + 4904;
        ButtonImages.layoutParams[26] = (1420 + 176 - 156 + 113 << " ".length()) + (558 + 169 - 283 + 1011 << " ".length())
                - (1593 + 301 - 1374 + 2161 << " ".length()) + (15 + 3534 - -1325 + 475) << " ".length();
        ButtonImages.layoutParams[27] = 670 + 667 - 367 + 531 << "   ".length();
    }

    /**
     * Each helper returns one comparison of its arguments and has no side effects, so replacing a
     * call with the bare operator keeps behaviour.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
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
     * Objects are compared by identity with ==, not equals. Two distinct but equal objects give
     * false, and two nulls give true.
     */
    private static boolean isSame(final Object o, final Object o2) {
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
     * This resets every shared field, including the table and both Image references. The table
     * must be rebuilt with initTable before any indexed read.
     */
    public static void clears() {
        ButtonImages.AutoTask2 = 0;
        ButtonImages.ActionDispatcher = 0;
        ButtonImages.flags = 0;
        ButtonImages.AutoActionTask = 0;
        ButtonImages.boardHeight = null;
        ButtonImages.active = null;
        ButtonImages.layoutParams = null;
    }
}
