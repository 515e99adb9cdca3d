/*
 * Builds a set of static integer constants and two lookup arrays when the class is first loaded.
 * The static initializer calls Static.regClass(82) and then cinitclone. cinitclone fills a private
 * pool of 36 ints through initConstantPool, then copies pool entries into eight scalar fields,
 * into a 17-by-4 grid in kind and into a 17-entry array in AutoTask, taking every size and index
 * from the pool. clears drops the arrays and zeroes the scalars, and they stay that way until
 * cinitclone runs again.
 */
package app.codec2;

public final class ConstantTables {
    public static int SnowScene;
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    public static int offset;
    public static int outBuffer;
    public static int groupName;
    /**
     * Grid of 17 rows, each with 4 entries, built by cinitclone; each cell holds a small row-like
     * number from 0 to 16 or -1 (pool entry 13).
     */
    public static int[][] kind;
    /**
     * Has 17 slots. Slots 5, 10 and 13 are never assigned and stay 0; the others hold the large
     * pool values 24 to 35, and two pairs of slots share a value.
     */
    public static int[] AutoTask;
    /**
     * Every derived field is read from this array, so initConstantPool must run before any of the
     * reads in cinitclone; clears sets it back to null.
     */
    private static int[] constantPool;

    static {
        // Runs once at class load; the regClass call comes before any table is built.
        Static.regClass(82);
        cinitclone();
    }

    /**
     * Public, so it can be called again after clears: each call allocates a new pool, grid and
     * task array and replaces the field references, so code still holding an earlier array keeps
     * the old contents.
     */
    public static void cinitclone() {
        initConstantPool();
        SnowScene = constantPool[0]; // 17
        Drawable = constantPool[1]; // 20
        SlotTable = constantPool[2]; // 24
        TaskBase = constantPool[3]; // 33
        count = constantPool[4]; // 36
        offset = constantPool[5]; // 40
        outBuffer = constantPool[6]; // 3
        groupName = constantPool[7]; // 6
        // Row count is pool[0] = (1 << 2) ^ 0x15 = 4 ^ 21 = 17. Each row has pool[9] = 1 << 2 = 4
        // cells, and the column indices used below are pool[8], [10], [11] and [6], which are 0,
        // 1, 2 and 3.
        int[][] rows = new int[constantPool[0]][];
        // Row 0, and row 2 a few steps below, are left as four zeros instead of being filled cell
        // by cell.
        rows[constantPool[8]] = new int[constantPool[9]];
        int rowIndex1 = constantPool[10];
        int[] row1 = new int[constantPool[9]];
        row1[constantPool[8]] = constantPool[10];
        row1[constantPool[10]] = constantPool[10];
        row1[constantPool[11]] = constantPool[10];
        row1[constantPool[6]] = constantPool[10];
        rows[rowIndex1] = row1;
        rows[constantPool[11]] = new int[constantPool[9]];
        int rowIndex2 = constantPool[6];
        int[] row2 = new int[constantPool[9]];
        row2[constantPool[8]] = constantPool[11];
        row2[constantPool[10]] = constantPool[11];
        row2[constantPool[11]] = constantPool[11];
        row2[constantPool[6]] = constantPool[11];
        rows[rowIndex2] = row2;
        int rowIndex3 = constantPool[9];
        int[] row3 = new int[constantPool[9]];
        row3[constantPool[8]] = constantPool[6];
        row3[constantPool[10]] = constantPool[6];
        row3[constantPool[11]] = constantPool[6];
        row3[constantPool[6]] = constantPool[6];
        rows[rowIndex3] = row3;
        // pool[12] = 64 ^ 69 = 5, so this row lands at index 5 and holds 4, -1, -1, 4, with -1
        // taken from pool[13].
        int rowIndex4 = constantPool[12];
        int[] row4 = new int[constantPool[9]];
        row4[constantPool[8]] = constantPool[9];
        row4[constantPool[10]] = constantPool[13];
        row4[constantPool[11]] = constantPool[13];
        row4[constantPool[6]] = constantPool[9];
        rows[rowIndex4] = row4;
        int rowIndex5 = constantPool[7];
        int[] row5 = new int[constantPool[9]];
        row5[constantPool[8]] = constantPool[12];
        row5[constantPool[10]] = constantPool[12];
        row5[constantPool[11]] = constantPool[12];
        row5[constantPool[6]] = constantPool[13];
        rows[rowIndex5] = row5;
        int rowIndex6 = constantPool[14];
        int[] row6 = new int[constantPool[9]];
        row6[constantPool[8]] = constantPool[7];
        row6[constantPool[10]] = constantPool[7];
        row6[constantPool[11]] = constantPool[7];
        row6[constantPool[6]] = constantPool[12];
        rows[rowIndex6] = row6;
        int rowIndex7 = constantPool[15];
        int[] row7 = new int[constantPool[9]];
        row7[constantPool[8]] = constantPool[14];
        row7[constantPool[10]] = constantPool[14];
        row7[constantPool[11]] = constantPool[13];
        row7[constantPool[6]] = constantPool[13];
        rows[rowIndex7] = row7;
        int rowIndex8 = constantPool[16];
        int[] row8 = new int[constantPool[9]];
        row8[constantPool[8]] = constantPool[15];
        row8[constantPool[10]] = constantPool[15];
        row8[constantPool[11]] = constantPool[15];
        row8[constantPool[6]] = constantPool[14];
        rows[rowIndex8] = row8;
        int rowIndex9 = constantPool[17];
        int[] row9 = new int[constantPool[9]];
        row9[constantPool[8]] = constantPool[16];
        row9[constantPool[10]] = constantPool[13];
        row9[constantPool[11]] = constantPool[13];
        row9[constantPool[6]] = constantPool[15];
        rows[rowIndex9] = row9;
        // pool[18] evaluates as 161 ^ (85 << 1) = 161 ^ 170 = 11, because << binds tighter than ^.
        // Rows are stored at every index from 0 to 16, so no slot of kind is left null.
        int rowIndex10 = constantPool[18];
        int[] row10 = new int[constantPool[9]];
        row10[constantPool[8]] = constantPool[17];
        row10[constantPool[10]] = constantPool[13];
        row10[constantPool[11]] = constantPool[13];
        row10[constantPool[6]] = constantPool[16];
        rows[rowIndex10] = row10;
        int rowIndex11 = constantPool[19];
        int[] row11 = new int[constantPool[9]];
        row11[constantPool[8]] = constantPool[18];
        row11[constantPool[10]] = constantPool[13];
        row11[constantPool[11]] = constantPool[13];
        row11[constantPool[6]] = constantPool[13];
        rows[rowIndex11] = row11;
        int rowIndex12 = constantPool[20];
        int[] row12 = new int[constantPool[9]];
        row12[constantPool[8]] = constantPool[20];
        row12[constantPool[10]] = constantPool[20];
        row12[constantPool[11]] = constantPool[13];
        row12[constantPool[6]] = constantPool[13];
        rows[rowIndex12] = row12;
        int rowIndex13 = constantPool[21];
        int[] row13 = new int[constantPool[9]];
        row13[constantPool[8]] = constantPool[21];
        row13[constantPool[10]] = constantPool[21];
        row13[constantPool[11]] = constantPool[21];
        row13[constantPool[6]] = constantPool[13];
        rows[rowIndex13] = row13;
        int rowIndex14 = constantPool[22];
        int[] row14 = new int[constantPool[9]];
        row14[constantPool[8]] = constantPool[22];
        row14[constantPool[10]] = constantPool[22];
        row14[constantPool[11]] = constantPool[13];
        row14[constantPool[6]] = constantPool[13];
        rows[rowIndex14] = row14;
        int rowIndex15 = constantPool[23];
        int[] row15 = new int[constantPool[9]];
        row15[constantPool[8]] = constantPool[23];
        row15[constantPool[10]] = constantPool[23];
        row15[constantPool[11]] = constantPool[23];
        row15[constantPool[6]] = constantPool[13];
        rows[rowIndex15] = row15;
        // The field is assigned only after the local grid is complete, so reads on this thread
        // never see a half-built kind.
        kind = rows;
        // Sized by pool[0] = 17, the same as the row count of kind, so one index can address both
        // arrays.
        int[] taskValues = new int[constantPool[0]];
        taskValues[constantPool[8]] = constantPool[24];
        taskValues[constantPool[10]] = constantPool[25];
        taskValues[constantPool[11]] = constantPool[26];
        taskValues[constantPool[6]] = constantPool[27];
        // Slots 3 and 4 both take pool[27]; in the same way, slots 11 and 12 share pool[32] below.
        taskValues[constantPool[9]] = constantPool[27];
        taskValues[constantPool[7]] = constantPool[28];
        taskValues[constantPool[14]] = constantPool[29];
        taskValues[constantPool[15]] = constantPool[30];
        taskValues[constantPool[16]] = constantPool[31];
        taskValues[constantPool[18]] = constantPool[32];
        taskValues[constantPool[19]] = constantPool[32];
        taskValues[constantPool[21]] = constantPool[33];
        taskValues[constantPool[22]] = constantPool[34];
        taskValues[constantPool[23]] = constantPool[35];
        AutoTask = taskValues;
    }

    // Fills the pool of integer constants read by cinitclone.
    private static void initConstantPool() {
        // The length is exactly 36 to cover indices 0 to 35; adding an entry means growing this
        // length, or the assignment throws ArrayIndexOutOfBoundsException.
        constantPool = new int[36];
        constantPool[0] = 1 << (1 << 1) ^ (0x63 ^ 0x76);
        constantPool[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (1 << (1 << 1))) << (1 << 1);
        constantPool[2] = 3 << 3;
        constantPool[3] = (0x8a ^ 0x81) << (1 << 1) ^ (0x37 ^ 0x3a);
        constantPool[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << 3) << (1 << 1);
        constantPool[5] = (0x12 ^ 0x17) << 3;
        constantPool[6] = 3;
        constantPool[7] = 3 << 1;
        // Evaluates to 0: both sides are 0x23 << 1 = 70, and 70 & ~70 is 0, so this entry serves
        // as the first row and column index.
        constantPool[8] = (0x23 ^ 0) << 1 & ~((0x86 ^ 0xa5) << 1);
        constantPool[9] = 1 << (1 << 1);
        constantPool[10] = 1;
        constantPool[11] = 1 << 1;
        constantPool[12] = 1 << (3 << 1) ^ (0x85 ^ 0xc0);
        // This is the only negative entry, and it fills the cells of kind that hold no row number.
        constantPool[13] = -1;
        constantPool[14] = 0x39 ^ 0x3e;
        constantPool[15] = 1 << 3;
        constantPool[16] = 0xcf ^ 0xc6;
        constantPool[17] = (9 ^ 0xc) << 1;
        constantPool[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << 1;
        constantPool[19] = 3 << (1 << 1);
        constantPool[20] = 0x38 ^ 0x7b ^ (0x2f ^ 8) << 1;
        constantPool[21] = (0x1f ^ 0x18) << 1;
        constantPool[22] = (0x43 ^ 0x46) << 1 ^ (0x51 ^ 0x54);
        constantPool[23] = 1 << (1 << (1 << 1));
        // Entries 24 to 35 are written only into AutoTask. Because << binds looser than + and -,
        // each whole sum is shifted, not just its last term.
        constantPool[24] = 245311 + 2527176 - 78992 + 113664 << 1;
        constantPool[25] = 115403 + 20328 - 11886 + 470106 << 3;
        constantPool[26] = (3001 + 15767 - 2666 + 517 << 1) + (3237 + 11033 - 216 + 6525)
                - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)
                << (1 << (1 << 1));
        constantPool[27] = (188513 + 301884 - 281502 + 282766 << 1) + (1232526 + 1406633 - 1331086 + 553278)
                - (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa))
                + (75930 + 207662 - 69833 + 83430 << (1 << 1));
        constantPool[28] = 1050859 + 748932 - 865095 + 382967 << 3;
        constantPool[29] = (51139 + 88152 - 109057 + 73645 << 1) + (116251 + 653354 - 406783 + 355491)
                - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << 1;
        constantPool[30] = 81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145)
                + (337 + 4729 - 4801 + 5624) << 3;
        constantPool[31] = 674438 + 1596543 - 81044 + 2000254 << (1 << 1);
        constantPool[32] = 575894 + 153495 - 640027 + 553283 << 1;
        constantPool[33] = 3210085 + 1111173 - 1969497 + 2530340;
        constantPool[34] = 233275 + 86959 - -285721 + 903426 << 1;
        constantPool[35] = 319417 + 52677 - -470594 + 245473 << (1 << 1);
    }

    /**
     * Rebuilds nothing. Afterwards kind and AutoTask are null, so indexing them throws
     * NullPointerException until cinitclone is called again, and all eight scalar fields read 0
     * instead of their built values.
     */
    public static void clears() {
        kind = null;
        AutoTask = null;
        constantPool = null;
        SnowScene = 0;
        Drawable = 0;
        SlotTable = 0;
        TaskBase = 0;
        count = 0;
        offset = 0;
        groupName = 0;
        outBuffer = 0;
    }
}
