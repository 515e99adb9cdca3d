/*
 * Builds a set of static integer constants and two lookup tables once, when the class loads, by
 * first filling a private 36-slot constant array and then copying its values into the public
 * fields. The public fields are shared mutable state. clears zeroes the scalars and nulls all
 * three arrays, and cinitclone can be called again afterward to rebuild everything, because it
 * refills the constant array before reading it.
 */
package app.net6;

public final class LookupTables2 {

    public static int SnowScene;
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    public static int offset;
    public static int outBuffer;
    public static int groupName;
    public static int[][] kind;
    public static int[] AutoTask;

    /**
     * Private source of every value below; null until initIntTable runs, and null again after
     * clears.
     */
    private static int[] isFalse;

    static {
        Static.regClass(82);
        cinitclone();
    }


    public static void cinitclone() {
        // Must come first: every read below indexes isFalse, which throws NullPointerException
        // while it is null, for example on a rebuild after clears.
        initIntTable();

        SnowScene = isFalse[0];
        Drawable = isFalse[1];
        SlotTable = isFalse[2];
        TaskBase = isFalse[3];
        count = isFalse[4];
        offset = isFalse[5];
        outBuffer = isFalse[6];
        groupName = isFalse[7];
        // Seventeen rows of four ints. Rows 0 and 2 are new int[4], all zeros, since isFalse[9] is
        // 4. The other rows pick values from slots 6 to 23, with -1 from slot 13 as filler; for
        // example, row 5 is {4, -1, -1, 4}.
        kind = new int[][]{
                new int[isFalse[9]],
                new int[]{isFalse[10], isFalse[10], isFalse[10], isFalse[10]},
                new int[isFalse[9]],
                new int[]{isFalse[11], isFalse[11], isFalse[11], isFalse[11]},
                new int[]{isFalse[6], isFalse[6], isFalse[6], isFalse[6]},
                new int[]{isFalse[9], isFalse[13], isFalse[13], isFalse[9]},
                new int[]{isFalse[12], isFalse[12], isFalse[12], isFalse[13]},
                new int[]{isFalse[7], isFalse[7], isFalse[7], isFalse[12]},
                new int[]{isFalse[14], isFalse[14], isFalse[13], isFalse[13]},
                new int[]{isFalse[15], isFalse[15], isFalse[15], isFalse[14]},
                new int[]{isFalse[16], isFalse[13], isFalse[13], isFalse[15]},
                new int[]{isFalse[17], isFalse[13], isFalse[13], isFalse[16]},
                new int[]{isFalse[18], isFalse[13], isFalse[13], isFalse[13]},
                new int[]{isFalse[20], isFalse[20], isFalse[13], isFalse[13]},
                new int[]{isFalse[21], isFalse[21], isFalse[21], isFalse[13]},
                new int[]{isFalse[22], isFalse[22], isFalse[13], isFalse[13]},
                new int[]{isFalse[23], isFalse[23], isFalse[23], isFalse[13]},
        };

        // Seventeen entries, the same count as the rows of kind, mostly hex constants from slots
        // 24 to 35. Indices 5, 10 and 13 are literal 0, and slots 27 and 32 each appear twice.
        AutoTask = new int[]{
                isFalse[24], isFalse[25], isFalse[26], isFalse[27], isFalse[27],
                0, isFalse[28], isFalse[29], isFalse[30], isFalse[31],
                0, isFalse[32], isFalse[32], 0, isFalse[33],
                isFalse[34], isFalse[35]
        };

    }

    // 常量表，供 cinitclone 取值
    private static void initIntTable() {
        // Allocated anew on each call, so a rebuild after clears starts from a fresh array.
        isFalse = new int[36];
        isFalse[0] = 17;
        isFalse[1] = 20;
        isFalse[2] = 24;
        isFalse[3] = 33;
        isFalse[4] = 36;
        isFalse[5] = 40;
        isFalse[6] = 3;
        isFalse[7] = 6;
        isFalse[8] = 0;
        isFalse[9] = 4;
        isFalse[10] = 1;
        isFalse[11] = 2;
        isFalse[12] = 5;
        isFalse[13] = -1;
        isFalse[14] = 7;
        isFalse[15] = 8;
        isFalse[16] = 9;
        isFalse[17] = 10;
        isFalse[18] = 11;
        isFalse[19] = 12;
        isFalse[20] = 13;
        isFalse[21] = 14;
        isFalse[22] = 15;
        isFalse[23] = 16;
        isFalse[24] = 0x55AAEE;
        isFalse[25] = 0x4880F8;
        isFalse[26] = 0x101010;
        isFalse[27] = 0x1FC3F5;
        isFalse[28] = 0xA0D8F8;
        isFalse[29] = 0x268DC6;
        isFalse[30] = 0x171808;
        isFalse[31] = 0xFFBFBC;
        isFalse[32] = 0x139CAA;
        isFalse[33] = 0x4A7EB5;
        isFalse[34] = 0x2E100A;
        isFalse[35] = 0x426A84;
    }


    /**
     * Leaves kind, AutoTask and isFalse null, so any code that indexes them before the next
     * cinitclone call gets a NullPointerException.
     */
    public static void clears() {
        SnowScene = 0;
        Drawable = 0;
        SlotTable = 0;
        TaskBase = 0;
        count = 0;
        offset = 0;
        outBuffer = 0;
        groupName = 0;
        kind = null;
        AutoTask = null;
        isFalse = null;
    }


}
