/*
 * Holds a pool of integers and two lookup tables built from it, all kept in public static fields.
 * Loading the class runs the static block, which calls cinitclone; that first fills the private
 * pool through initConstants and only then copies pool entries into the eight scalar fields and
 * builds kind and AutoTask, using pool slots both as indices and as stored values. clears zeroes
 * the scalars and nulls both tables and the pool, and calling cinitclone again afterwards rebuilds
 * everything from scratch.
 */
package app.codec;

/**
 * 常量表
 *
 * 包含 8 个整型常量和 2 张预计算查找表：
 *   - kind[][]   — 17 行、每行 4 项的二维映射
 *   - AutoTask[] — 17 项的一维映射
 */
public final class ConstantTables {

    /**
     * Set to 17 from the pool; it is both kind's row count and AutoTask's length, so indices 0 to
     * 16 are valid in both.
     */
    public static int SnowScene;

    /**
     * Drawable, SlotTable and TaskBase take the pool values 20, 24 and 33.
     */
    public static int Drawable;

    public static int SlotTable;

    public static int TaskBase;

    /**
     * count, offset, outBuffer and groupName take 36, 40, 3 and 6.
     */
    public static int count;

    public static int offset;

    public static int outBuffer;

    public static int groupName;

    /** 二维映射表 [17][4] */
    public static int[][] kind;

    /** 一维映射表 [17] */
    public static int[] AutoTask;

    /** 常量池，由 initConstants 填充，初始化其余字段时按下标读取 */
    private static int[] isFalse;

    /** 类加载时自动初始化所有常量 */
    static {
        // Called with 82 before cinitclone, so on first load it runs while every field still holds
        // its default of zero or null.
        Static.regClass(82);
        cinitclone();
    }

    /**
     * 初始化所有常量字段。
     */
    public static void cinitclone() {
        // Must run first: every assignment below reads isFalse, which is null until initConstants
        // allocates it, and is null again after clears.
        initConstants();

        SnowScene = isFalse[0];
        Drawable = isFalse[1];
        SlotTable = isFalse[2];
        TaskBase = isFalse[3];

        count = isFalse[4];
        offset = isFalse[5];
        outBuffer = isFalse[6];
        groupName = isFalse[7];

        // 17 行，每行 4 项；第 0 行与第 2 行保持全 0
        kind = new int[SnowScene][];
        // Slot 8 is 0 and slot 9 is 4, so this allocates row 0 as four zeros; every row below also
        // has length 4.
        kind[isFalse[8]] = new int[isFalse[9]];

        kind[isFalse[10]] = new int[isFalse[9]];
        // Row 1 sets all four columns (indices 0, 1, 2 and 3 from slots 8, 10, 11 and 6) to 1.
        kind[isFalse[10]][isFalse[8]] = isFalse[10];
        kind[isFalse[10]][isFalse[10]] = isFalse[10];
        kind[isFalse[10]][isFalse[11]] = isFalse[10];
        kind[isFalse[10]][isFalse[6]] = isFalse[10];

        kind[isFalse[11]] = new int[isFalse[9]];

        kind[isFalse[6]] = new int[isFalse[9]];
        kind[isFalse[6]][isFalse[8]] = isFalse[11];
        kind[isFalse[6]][isFalse[10]] = isFalse[11];
        kind[isFalse[6]][isFalse[11]] = isFalse[11];
        kind[isFalse[6]][isFalse[6]] = isFalse[11];

        kind[isFalse[9]] = new int[isFalse[9]];
        kind[isFalse[9]][isFalse[8]] = isFalse[6];
        kind[isFalse[9]][isFalse[10]] = isFalse[6];
        kind[isFalse[9]][isFalse[11]] = isFalse[6];
        kind[isFalse[9]][isFalse[6]] = isFalse[6];

        // From row 5 on, some cells take -1 from slot 13; row 5 becomes 4, -1, -1, 4. Every cell
        // in the table is either -1 or a value from 0 to 16.
        kind[isFalse[12]] = new int[isFalse[9]];
        kind[isFalse[12]][isFalse[8]] = isFalse[9];
        kind[isFalse[12]][isFalse[10]] = isFalse[13];
        kind[isFalse[12]][isFalse[11]] = isFalse[13];
        kind[isFalse[12]][isFalse[6]] = isFalse[9];

        kind[isFalse[7]] = new int[isFalse[9]];
        kind[isFalse[7]][isFalse[8]] = isFalse[12];
        kind[isFalse[7]][isFalse[10]] = isFalse[12];
        kind[isFalse[7]][isFalse[11]] = isFalse[12];
        kind[isFalse[7]][isFalse[6]] = isFalse[13];

        kind[isFalse[14]] = new int[isFalse[9]];
        kind[isFalse[14]][isFalse[8]] = isFalse[7];
        kind[isFalse[14]][isFalse[10]] = isFalse[7];
        kind[isFalse[14]][isFalse[11]] = isFalse[7];
        kind[isFalse[14]][isFalse[6]] = isFalse[12];

        kind[isFalse[15]] = new int[isFalse[9]];
        kind[isFalse[15]][isFalse[8]] = isFalse[14];
        kind[isFalse[15]][isFalse[10]] = isFalse[14];
        kind[isFalse[15]][isFalse[11]] = isFalse[13];
        kind[isFalse[15]][isFalse[6]] = isFalse[13];

        kind[isFalse[16]] = new int[isFalse[9]];
        kind[isFalse[16]][isFalse[8]] = isFalse[15];
        kind[isFalse[16]][isFalse[10]] = isFalse[15];
        kind[isFalse[16]][isFalse[11]] = isFalse[15];
        kind[isFalse[16]][isFalse[6]] = isFalse[14];

        kind[isFalse[17]] = new int[isFalse[9]];
        kind[isFalse[17]][isFalse[8]] = isFalse[16];
        kind[isFalse[17]][isFalse[10]] = isFalse[13];
        kind[isFalse[17]][isFalse[11]] = isFalse[13];
        kind[isFalse[17]][isFalse[6]] = isFalse[15];

        kind[isFalse[18]] = new int[isFalse[9]];
        kind[isFalse[18]][isFalse[8]] = isFalse[17];
        kind[isFalse[18]][isFalse[10]] = isFalse[13];
        kind[isFalse[18]][isFalse[11]] = isFalse[13];
        kind[isFalse[18]][isFalse[6]] = isFalse[16];

        kind[isFalse[19]] = new int[isFalse[9]];
        kind[isFalse[19]][isFalse[8]] = isFalse[18];
        kind[isFalse[19]][isFalse[10]] = isFalse[13];
        kind[isFalse[19]][isFalse[11]] = isFalse[13];
        kind[isFalse[19]][isFalse[6]] = isFalse[13];

        // Rows 13 to 16 store their own index in the leading columns and -1 in the rest; row 13
        // becomes 13, 13, -1, -1.
        kind[isFalse[20]] = new int[isFalse[9]];
        kind[isFalse[20]][isFalse[8]] = isFalse[20];
        kind[isFalse[20]][isFalse[10]] = isFalse[20];
        kind[isFalse[20]][isFalse[11]] = isFalse[13];
        kind[isFalse[20]][isFalse[6]] = isFalse[13];

        kind[isFalse[21]] = new int[isFalse[9]];
        kind[isFalse[21]][isFalse[8]] = isFalse[21];
        kind[isFalse[21]][isFalse[10]] = isFalse[21];
        kind[isFalse[21]][isFalse[11]] = isFalse[21];
        kind[isFalse[21]][isFalse[6]] = isFalse[13];

        kind[isFalse[22]] = new int[isFalse[9]];
        kind[isFalse[22]][isFalse[8]] = isFalse[22];
        kind[isFalse[22]][isFalse[10]] = isFalse[22];
        kind[isFalse[22]][isFalse[11]] = isFalse[13];
        kind[isFalse[22]][isFalse[6]] = isFalse[13];

        kind[isFalse[23]] = new int[isFalse[9]];
        kind[isFalse[23]][isFalse[8]] = isFalse[23];
        kind[isFalse[23]][isFalse[10]] = isFalse[23];
        kind[isFalse[23]][isFalse[11]] = isFalse[23];
        kind[isFalse[23]][isFalse[6]] = isFalse[13];

        // 未赋值的下标 (5, 10, 13) 保持为 0
        AutoTask = new int[SnowScene];
        // Values come from slots 24 to 35; two pairs of indices share one: 3 and 4 both take slot
        // 27, and 11 and 12 both take slot 32.
        AutoTask[isFalse[8]] = isFalse[24];
        AutoTask[isFalse[10]] = isFalse[25];
        AutoTask[isFalse[11]] = isFalse[26];
        AutoTask[isFalse[6]] = isFalse[27];
        AutoTask[isFalse[9]] = isFalse[27];
        AutoTask[isFalse[7]] = isFalse[28];
        AutoTask[isFalse[14]] = isFalse[29];
        AutoTask[isFalse[15]] = isFalse[30];
        AutoTask[isFalse[16]] = isFalse[31];
        AutoTask[isFalse[18]] = isFalse[32];
        AutoTask[isFalse[19]] = isFalse[32];
        AutoTask[isFalse[21]] = isFalse[33];
        AutoTask[isFalse[22]] = isFalse[34];
        AutoTask[isFalse[23]] = isFalse[35];
    }

    /**
     * 初始化常量整型数组。
     */
    private static void initConstants() {
        // Slots 0 to 7 feed the scalar fields (6 and 7 also serve as indices 3 and 6), slots 8 to
        // 23 serve as indices, the row length and cell values, and slots 24 to 35 fill AutoTask.
        isFalse = new int[36];
        // Shifts bind tighter than XOR: (1 << 2) ^ 0x15 = 4 ^ 21 = 17.
        isFalse[0] = " ".length() << (" ".length() << " ".length()) ^ (0x41 ^ 0x54);
        isFalse[1] = 20;
        isFalse[2] = "   ".length() << "   ".length();
        isFalse[3] = 33;
        isFalse[4] = 36;
        isFalse[5] = 40;
        isFalse[6] = "   ".length();
        isFalse[7] = "   ".length() << " ".length();
        // Both XORs give 0x23, which shifts to 70, so this is 70 & ~70 = 0, used as row and column
        // index 0.
        isFalse[8] = (0x9B ^ 0xB8) << " ".length() & ~((0xB1 ^ 0x92) << " ".length());
        isFalse[9] = " ".length() << (" ".length() << " ".length());
        isFalse[10] = " ".length();
        isFalse[11] = " ".length() << " ".length();
        isFalse[12] = 5;
        // -1 is the only negative value stored in kind.
        isFalse[13] = -" ".length();
        isFalse[14] = 7;
        isFalse[15] = 8;
        isFalse[16] = 9;
        isFalse[17] = 10;
        isFalse[18] = 11;
        // 3 << (1 << 1) = 3 << 2 = 12.
        isFalse[19] = "   ".length() << (" ".length() << " ".length());
        isFalse[20] = 13;
        isFalse[21] = 14;
        isFalse[22] = 15;
        // Shifts group left to right: (1 << 1) << 1 = 4, then 1 << 4 = 16, the last row index.
        isFalse[23] = " ".length() << (" ".length() << " ".length() << " ".length());
        isFalse[24] = 5614318;
        isFalse[25] = 4751608;
        isFalse[26] = 1052688;
        isFalse[27] = 2081781;
        isFalse[28] = 10541304;
        isFalse[29] = 2526662;
        isFalse[30] = 1513480;
        isFalse[31] = 16760764;
        isFalse[32] = 1285290;
        isFalse[33] = 4882101;
        isFalse[34] = 3018762;
        isFalse[35] = 4352644;
    }

    /**
     * 将所有字段清零并释放表占用的内存。
     */
    public static void clears() {
        // Resets the scalars to 0 rather than their loaded values; code reading them after clears
        // sees 0 until cinitclone runs.
        SnowScene = 0;
        Drawable = 0;
        SlotTable = 0;
        TaskBase = 0;
        count = 0;
        offset = 0;
        outBuffer = 0;
        groupName = 0;
        // After this, any indexing into kind or AutoTask throws NullPointerException until
        // cinitclone rebuilds them.
        kind = null;
        AutoTask = null;
        isFalse = null;
    }
}
