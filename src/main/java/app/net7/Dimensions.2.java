/*
 * Allocates a Cell array whose length is looked up for a mode in a static table built at class
 * load.
 */
package app.net7;

public final class Dimensions {
    static {
        Static.regClass(33);
        cinitclone();
    }

    private static int[] isEqual;

    private static void initTable() {
        Dimensions.isEqual = new int[6];

        // Entries evaluate to 8, 1, 18, 2, 10 and 3; entry 3 (value 2) is both a mode to match and
        // the length used for mode 3.
        Dimensions.isEqual[0] = (1 << 3);
        Dimensions.isEqual[1] = (1 << 0);
        Dimensions.isEqual[2] = (9 << 1);
        Dimensions.isEqual[3] = (1 << 1);
        Dimensions.isEqual[4] = (5 << 1);
        Dimensions.isEqual[5] = 3;
    }

    public Cell[] slots;

    // The number of slots depends on the mode (0 to 3); any other mode leaves slots unset.
    public Dimensions(int mode) {
        // The four tests are independent; for example, mode 1 matches only the second test, giving
        // 18 cells.
        if (isZero(mode))
            this.slots = new Cell[isEqual[0]];
        if (equalsInt(mode, isEqual[1]))
            this.slots = new Cell[isEqual[2]];
        if (equalsInt(mode, isEqual[3]))
            this.slots = new Cell[isEqual[4]];
        if (equalsInt(mode, isEqual[5]))
            this.slots = new Cell[isEqual[3]];
    }

    private static boolean equalsInt(int i, int j) {
        return i == j;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public static void cinitclone() {
        initTable();
    }

    public static void clears() {
        Dimensions.isEqual = null;
    }
}
