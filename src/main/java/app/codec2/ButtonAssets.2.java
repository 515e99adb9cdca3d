/*
 * Keeps class-wide static state for a group of assets: four integers, two images and a table of
 * integer constants. It also has small comparison helpers over ints and object references. The
 * constant table exists only after initConstants runs, and clears returns every field to its
 * default value.
 */
package app.codec2;

import javax.microedition.lcdui.Image;

final public class ButtonAssets implements AssetGroup {
    private static int AutoTask, AutoMissionTask, LookupTables, LogWriter;
    private static javax.microedition.lcdui.Image frameCount5, NamedShortPair;
    private static int[] constants14;

    // Fills the table of integer constants used by the rest of the class.
    private static void initConstants() {
        // Each call builds a fresh array with the same values, so it also restores the table after
        // clears has set it to null.
        constants14 = new int[]{0, 71, 1, 3, 60, 8, 2, 50, -1, 4, 6, 5, 12, 13, 1000, -1000, 20, 10, -10, 100, 14, 23, 9, -100, 15, 12001, 12006, 12008
        };
    }

    private static boolean equalInts(int i1, int i2) {
        return i1 == i2;
    }

    private static boolean greaterOrEqual(int i1, int i2) {
        return i1 >= i2;
    }

    private static boolean less(int i1, int i2) {
        return i1 < i2;
    }

    private static boolean greater(int i1, int i2) {
        return i1 > i2;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean notNull(Object obj) {
        return obj != null;
    }

    /**
     * Compares identity only, so two distinct but equal objects give false.
     */
    private static boolean sameRef(Object o1, Object o2) {
        return o1 == o2;
    }

    private static boolean notEqual(int i1, int i2) {
        return i1 != i2;
    }

    private static boolean nonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean nonNegative(int i) {
        return i >= 0;
    }

    private static boolean negative(int i) {
        return i < 0;
    }

    private static boolean nonPositive(int i) {
        return i <= 0;
    }

    private static boolean positive(int i) {
        return i > 0;
    }

    /**
     * After this runs, indexing constants14 throws NullPointerException until initConstants is
     * called again.
     */
    public static void clears() {
        AutoTask = 0;
        AutoMissionTask = 0;
        LookupTables = 0;
        LogWriter = 0;
        frameCount5 = null;
        NamedShortPair = null;
        constants14 = null;
    }

}
