/*
 * Holds shared static state: four int fields, two Image references and a 28-slot int table, plus
 * one-line comparison helpers. buildTables allocates the table and fills every slot. clears resets
 * every field to zero or null, including the table. After clears, buildTables must run again
 * before anything indexes constants14.
 */
package app;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements FrameListener {
    private static int AutoTask;
    private static int AutoMissionTask2;
    private static int AutoMissionTask;
    private static int AutoPk;
    private static Image bigUpImage;
    private static Image NamedShortPair;

    /**
     * Null until buildTables runs and again after clears, so indexing it in either state throws
     * NullPointerException.
     */
    private static int[] constants14;

    /** Fills the shared integer constant table. */
    private static void buildTables() {
        // Each call allocates a new array rather than refilling the old one, and indices 0 through
        // 27 are all assigned below.
        constants14 = new int[28];
        // Each slot is computed at run time from literal lengths: " ".length() is 1 and "
        // ".length() is 3. Java precedence applies, with + and - binding tighter than <<, which
        // binds tighter than ^ and then &. Editing a term without keeping that grouping changes
        // the result.
        constants14[0] = (0x54 ^ 0x5b ^ (3 ^ 0xe) << (" ".length() << " ".length())) & ((0x3c ^ 0x75) << " ".length() ^ 3 + 14 - -114 + 38 ^ -" ".length());
        constants14[1] = 0x15 ^ 0x52;
        constants14[2] = " ".length();
        constants14[3] = "   ".length();
        constants14[4] = ((0xf ^ 0x16) << "   ".length() ^ 137 + 196 - 162 + 28) << (" ".length() << " ".length());
        // Worked trace: 1 << 3 gives 8.
        constants14[5] = " ".length() << "   ".length();
        constants14[6] = " ".length() << " ".length();
        constants14[7] = (91 + 124 - 29 + 37 ^ (0x6b ^ 8) << " ".length()) << " ".length();
        // Only this slot and slots 15, 18 and 23 are negated, so their values are negative.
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
        constants14[19] = ((0x84 ^ 0xb3) << (" ".length() << " ".length()) ^ 99 + 124 - 102 + 76) << (" ".length() << " ".length());
        constants14[20] = (0x9f ^ 0x98) << " ".length();
        constants14[21] = "   ".length() << " ".length() ^ (0xb6 ^ 0xa7);
        constants14[22] = 68 + 68 - 8 + 5 ^ (0x5e ^ 0x7d) << (" ".length() << " ".length());
        constants14[23] = -(0x42 ^ 0x26);
        constants14[24] = (0x2d ^ 0x28) << (" ".length() << (" ".length() << " ".length())) ^ (0xfd ^ 0xa2);
        constants14[25] = 1486 + 10971 - 5360 + 4904;
        // The final << 1 applies to the whole sum and difference before it, because addition binds
        // tighter than the shift.
        constants14[26] = (1420 + 176 - 156 + 113 << " ".length()) + (558 + 169 - 283 + 1011 << " ".length()) - (1593 + 301 - 1374 + 2161 << " ".length()) + (15 + 3534 - -1325 + 475) << " ".length();
        constants14[27] = 670 + 667 - 367 + 531 << "   ".length();
    }

    /**
     * Each helper returns its single comparison unchanged, with no side effects.
     */
    private static boolean isEqual(int actual, int owned) {
        return actual == owned;
    }

    private static boolean isGreaterOrEqual(int initiatorSize, int maxc) {
        return initiatorSize >= maxc;
    }

    private static boolean isLess(int priSize, int minc) {
        return priSize < minc;
    }

    private static boolean isGreater(int maxSize, int size) {
        return maxSize > size;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Compares references, so two distinct objects with equal contents give false.
     */
    private static boolean isSame(Object sound, Object soundByKey) {
        return sound == soundByKey;
    }

    private static boolean isNull(Object data) {
        return data == null;
    }

    private static boolean isNonZero(int quitState) {
        return quitState != 0;
    }

    private static boolean isZero(int page) {
        return page == 0;
    }

    private static boolean isNonNegative(int tagId) {
        return tagId >= 0;
    }

    private static boolean isNegative(int startColor) {
        return startColor < 0;
    }

    private static boolean isNonPositive(int offsetX) {
        return offsetX <= 0;
    }

    private static boolean isPositive(int maxLv) {
        return maxLv > 0;
    }

    private static boolean isNotEqual(int head, int other) {
        return head != other;
    }

    /**
     * Clearing the image fields drops this class's hold on both images.
     */
    public static void clears() {
        AutoTask = 0;
        AutoMissionTask2 = 0;
        AutoMissionTask = 0;
        AutoPk = 0;
        bigUpImage = null;
        NamedShortPair = null;
        constants14 = null;
    }
}
