/*
 * Builds fixed integer tables when the class loads. A private helper first fills an array of
 * computed ints. The eight public int fields, the 17-row table kind and the 17-entry array
 * AutoTask are then filled by indexing into that array. All state is static and shared by every
 * caller, and the static block runs cinitclone before any code can read the tables. clears zeroes
 * the int fields and drops all three arrays, after which cinitclone has to run again before kind
 * or AutoTask can be read.
 */
package l;

public final class CipherTables {

    public static int SnowScene;
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    public static int offset;
    public static int outBuffer;
    public static int groupName;
    /**
     * Seventeen rows of four ints. Rows 0 and 2 stay all zero, and rows 1, 3 and 4 repeat one
     * value (1, 2 and 3). The other rows mix a row value with -1 entries; for example, row 5 is
     * {4, -1, -1, 4} and row 12 is {11, -1, -1, -1}.
     */
    public static int[][] kind;
    /**
     * Seventeen entries built from the larger helper values. Indexes 5, 10 and 13 are never
     * assigned, so they keep Java's default of zero.
     */
    public static int[] AutoTask;
    // Constant pool the tables below are built from.
    private static int[] isFalse;
    
    
    static {
        // The registration call runs before the tables are built, so the fields still hold their
        // defaults while it executes.
        Static.regClass(82);
        CipherTables.cinitclone();
    }
    
    /**
     * Rebuilds every table from scratch. Because initTable allocates a new helper array on each
     * call, this also works after clears has nulled that array.
     */
    public static void cinitclone() {
        // Must run first: every later step reads the helper array, and calling this without it
        // would throw a NullPointerException.
        initTable();
        // The eight scalar fields take helper slots 0 through 7 directly, in declaration order.
        SnowScene = isFalse[0];
        Drawable = isFalse[1];
        SlotTable = isFalse[2];
        TaskBase = isFalse[3];
        count = isFalse[4];
        offset = isFalse[5];
        outBuffer = isFalse[6];
        groupName = isFalse[7];
        // The row count comes from slot 0, which evaluates to 4 ^ 21 = 17. Slot 8 evaluates to
        // 0x46 & ~0x46 = 0, so row 0 is a fresh four-int array left at zero.
        final int[][] kind;
        (kind = new int[isFalse[0]][])[isFalse[8]] = new int[isFalse[9]];
        // Slot 10 is 1, so this row goes to index 1 and all four of its cells hold 1. The
        // enclosing assignment sets cell 0, and the three lines after it set cells 1, 2 and 3.
        final int n;
        final int[] array;
        (array = new int[isFalse[9]])[isFalse[8]] = (n = isFalse[10]);
        array[isFalse[10]] = n;
        array[isFalse[11]] = n;
        array[isFalse[6]] = n;
        kind[n] = array;
        // Slot 11 is 2, so row 2, like row 0, is an empty four-int array.
        kind[isFalse[11]] = new int[isFalse[9]];
        // Each block below follows the same pattern: choose a row index from one slot, create a
        // four-int array (slot 9 is 1 << 2 = 4), fill cells 0 to 3, then store the array. Here the
        // row is 3 and every cell holds 2.
        final int n2 = isFalse[6];
        final int[] array2;
        (array2 = new int[isFalse[9]])[isFalse[8]] = isFalse[11];
        array2[isFalse[10]] = isFalse[11];
        array2[isFalse[11]] = isFalse[11];
        array2[isFalse[6]] = isFalse[11];
        kind[n2] = array2;
        final int n3 = isFalse[9];
        final int[] array3;
        (array3 = new int[isFalse[9]])[isFalse[8]] = isFalse[6];
        array3[isFalse[10]] = isFalse[6];
        array3[isFalse[11]] = isFalse[6];
        array3[isFalse[6]] = isFalse[6];
        kind[n3] = array3;
        final int n4 = isFalse[12];
        final int[] array4;
        (array4 = new int[isFalse[9]])[isFalse[8]] = isFalse[9];
        // Slot 13 is -1, the only negative helper value. It marks the -1 cells found in rows 5 and
        // 8 to 16.
        array4[isFalse[10]] = isFalse[13];
        array4[isFalse[11]] = isFalse[13];
        array4[isFalse[6]] = isFalse[9];
        kind[n4] = array4;
        final int n5 = isFalse[7];
        final int[] array5;
        (array5 = new int[isFalse[9]])[isFalse[8]] = isFalse[12];
        array5[isFalse[10]] = isFalse[12];
        array5[isFalse[11]] = isFalse[12];
        array5[isFalse[6]] = isFalse[13];
        kind[n5] = array5;
        final int n6 = isFalse[14];
        final int[] array6;
        (array6 = new int[isFalse[9]])[isFalse[8]] = isFalse[7];
        array6[isFalse[10]] = isFalse[7];
        array6[isFalse[11]] = isFalse[7];
        array6[isFalse[6]] = isFalse[12];
        kind[n6] = array6;
        final int n7 = isFalse[15];
        final int[] array7;
        (array7 = new int[isFalse[9]])[isFalse[8]] = isFalse[14];
        array7[isFalse[10]] = isFalse[14];
        array7[isFalse[11]] = isFalse[13];
        array7[isFalse[6]] = isFalse[13];
        kind[n7] = array7;
        final int n8 = isFalse[16];
        final int[] array8;
        (array8 = new int[isFalse[9]])[isFalse[8]] = isFalse[15];
        array8[isFalse[10]] = isFalse[15];
        array8[isFalse[11]] = isFalse[15];
        array8[isFalse[6]] = isFalse[14];
        kind[n8] = array8;
        final int n9 = isFalse[17];
        final int[] array9;
        (array9 = new int[isFalse[9]])[isFalse[8]] = isFalse[16];
        array9[isFalse[10]] = isFalse[13];
        array9[isFalse[11]] = isFalse[13];
        array9[isFalse[6]] = isFalse[15];
        kind[n9] = array9;
        final int n10 = isFalse[18];
        final int[] array10;
        (array10 = new int[isFalse[9]])[isFalse[8]] = isFalse[17];
        array10[isFalse[10]] = isFalse[13];
        array10[isFalse[11]] = isFalse[13];
        array10[isFalse[6]] = isFalse[16];
        kind[n10] = array10;
        final int n11 = isFalse[19];
        final int[] array11;
        (array11 = new int[isFalse[9]])[isFalse[8]] = isFalse[18];
        array11[isFalse[10]] = isFalse[13];
        array11[isFalse[11]] = isFalse[13];
        array11[isFalse[6]] = isFalse[13];
        kind[n11] = array11;
        // Slot 20 is 67 ^ 78 = 13. From this row on, cell 0 equals the row index instead of the
        // index minus one.
        final int n12 = isFalse[20];
        final int[] array12;
        (array12 = new int[isFalse[9]])[isFalse[8]] = isFalse[20];
        array12[isFalse[10]] = isFalse[20];
        array12[isFalse[11]] = isFalse[13];
        array12[isFalse[6]] = isFalse[13];
        kind[n12] = array12;
        final int n13 = isFalse[21];
        final int[] array13;
        (array13 = new int[isFalse[9]])[isFalse[8]] = isFalse[21];
        array13[isFalse[10]] = isFalse[21];
        array13[isFalse[11]] = isFalse[21];
        array13[isFalse[6]] = isFalse[13];
        kind[n13] = array13;
        final int n14 = isFalse[22];
        final int[] array14;
        (array14 = new int[isFalse[9]])[isFalse[8]] = isFalse[22];
        array14[isFalse[10]] = isFalse[22];
        array14[isFalse[11]] = isFalse[13];
        array14[isFalse[6]] = isFalse[13];
        kind[n14] = array14;
        final int n15 = isFalse[23];
        final int[] array15;
        (array15 = new int[isFalse[9]])[isFalse[8]] = isFalse[23];
        array15[isFalse[10]] = isFalse[23];
        array15[isFalse[11]] = isFalse[23];
        array15[isFalse[6]] = isFalse[13];
        kind[n15] = array15;
        // The table is built in a local and published only once all seventeen rows are in place.
        CipherTables.kind = kind;
        (AutoTask = new int[isFalse[0]])[isFalse[8]] = isFalse[24];
        AutoTask[isFalse[10]] = isFalse[25];
        AutoTask[isFalse[11]] = isFalse[26];
        AutoTask[isFalse[6]] = isFalse[27];
        // Index 4 copies index 3 instead of reading its own slot, so both always hold the same
        // value.
        AutoTask[isFalse[9]] = AutoTask[isFalse[6]];
        AutoTask[isFalse[7]] = isFalse[28];
        AutoTask[isFalse[14]] = isFalse[29];
        AutoTask[isFalse[15]] = isFalse[30];
        AutoTask[isFalse[16]] = isFalse[31];
        AutoTask[isFalse[18]] = isFalse[32];
        // Index 12 likewise copies index 11.
        AutoTask[isFalse[19]] = AutoTask[isFalse[18]];
        AutoTask[isFalse[21]] = isFalse[33];
        AutoTask[isFalse[22]] = isFalse[34];
        AutoTask[isFalse[23]] = isFalse[35];
    }
    
    /**
     * Each slot is produced by shifts and XORs on string lengths and literals. For example, slot 6
     * is the length of a three-space string, 3, and slot 11 is 1 << 1 = 2. Java evaluates the
     * shifts before the XORs, which the larger expressions depend on.
     */
    private static void initTable() {
        (isFalse = new int[36])[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
        isFalse[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        isFalse[2] = "   ".length() << "   ".length();
        isFalse[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
        isFalse[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
        isFalse[5] = (0x12 ^ 0x17) << "   ".length();
        // Slots 6 to 23 yield small indexes and sizes: 3, 6, 0, 4, 1, 2, 5, -1, 7, 8, 9, 10, 11,
        // 12, 13, 14, 15 and 16. Together these address every row of kind and every element of a
        // four-int row.
        isFalse[6] = "   ".length();
        isFalse[7] = "   ".length() << " ".length();
        isFalse[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
        isFalse[9] = " ".length() << (" ".length() << " ".length());
        isFalse[10] = " ".length();
        isFalse[11] = " ".length() << " ".length();
        isFalse[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
        isFalse[13] = -" ".length();
        isFalse[14] = 0x39 ^ 0x3e;
        isFalse[15] = " ".length() << "   ".length();
        isFalse[16] = 0xcf ^ 0xc6;
        isFalse[17] = (9 ^ 0xc) << " ".length();
        isFalse[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << " ".length();
        isFalse[19] = "   ".length() << (" ".length() << " ".length());
        isFalse[20] = 0x38 ^ 0x7b ^ (0x2f ^ 8) << " ".length();
        isFalse[21] = (0x1f ^ 0x18) << " ".length();
        isFalse[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
        isFalse[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        // Slots 24 to 35 are the large values copied into AutoTask. The shift is applied to the
        // whole sum before it, because addition binds tighter than a shift.
        isFalse[24] = 245311 + 2527176 - 78992 + 113664 << " ".length();
        isFalse[25] = 115403 + 20328 - 11886 + 470106 << "   ".length();
        isFalse[26] = (3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525)
                - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)
                << (" ".length() << (" ".length() << " ".length()));
        isFalse[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278)
                - (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa))
                + (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()));
        isFalse[28] = 1050859 + 748932 - 865095 + 382967 << "   ".length();
        isFalse[29] = (51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491)
                - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << " ".length();
        isFalse[30] = 81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145)
                + (337 + 4729 - 4801 + 5624) << "   ".length();
        isFalse[31] = 674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length());
        isFalse[32] = 575894 + 153495 - 640027 + 553283 << " ".length();
        isFalse[33] = 3210085 + 1111173 - 1969497 + 2530340;
        isFalse[34] = 233275 + 86959 - -285721 + 903426 << " ".length();
        isFalse[35] = 319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length());
    }
    
    /**
     * Resets all shared state. After this, kind and AutoTask are null and any read of them fails
     * until cinitclone runs again. The scalar fields read as zero, not as their computed values.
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
		// Dropping the helper array as well means a rebuild must go through initTable, which
		// cinitclone always does first.
		isFalse = null;
    }
}
