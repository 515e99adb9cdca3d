/*
 * Builds a set of int constants, a jagged int table and a one-dimensional int table once, when the
 * class loads. Every value comes from a private scratch array that initTable fills with computed
 * entries. The static block calls Static.regClass(82) and then cinitclone, which runs initTable
 * before it reads any entry. The same entries serve both as array lengths and indices and as the
 * values stored, so changing one entry can move, resize or change several tables at once. clears
 * sets the fields back to zero and null, and cinitclone can be called again to rebuild them.
 */
package app.net8;

/**
 * Integer constants and lookup tables, filled in by the static initializer.
 */
public final class ConstantTables {

    /**
     * These eight ints are copied from isFalse[0] through isFalse[7] in that order. They hold zero
     * only before the static initializer finishes or after clears.
     */
    public static int SnowScene;
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int InstanceHolder;
    public static int offset;
    public static int outBuffer;
    public static int groupName;
    /**
     * Jagged table whose length is isFalse[0]. Each row built in cinitclone has isFalse[9] cells,
     * and the row's index within kind is itself an isFalse value.
     */
    public static int[][] kind;
    /**
     * Has the same length as kind. Any slot whose index is not assigned in cinitclone keeps Java's
     * default of 0.
     */
    public static int[] AutoTask;
    /**
     * Scratch values read only by cinitclone. It is null until initTable runs and null again after
     * clears.
     */
    private static int[] isFalse;
    static {
        // Registration happens before cinitclone, so it runs while every public field still holds
        // its default value.
        Static.regClass(82);
        cinitclone();
    }

    /**
     * Initialize the public int fields
     * and the kind and AutoTask tables with data.
     */
    public static void cinitclone() {
        // This call must come first, because every later line indexes isFalse. Before this call
        // isFalse is null, so any read would throw NullPointerException.
        initTable();
        SnowScene = isFalse[0];
        Drawable = isFalse[1];
        SlotTable = isFalse[2];
        TaskBase = isFalse[3];
        InstanceHolder = isFalse[4];
        offset = isFalse[5];
        outBuffer = isFalse[6];
        groupName = isFalse[7];
        // isFalse[0] sets SnowScene and also the lengths of kind and AutoTask, so changing that
        // one entry changes all three.
        int context = isFalse[0];
        kind = new int[context][];
        // This row and the one stored at isFalse[11] are only allocated, never written, so all
        // their cells stay 0.
        kind[isFalse[8]] = new int[isFalse[9]];
        int type = isFalse[10];
        // Every filled row writes cells at isFalse[8], isFalse[10], isFalse[11] and isFalse[6]. If
        // any of these is not below the row length isFalse[9], an ArrayIndexOutOfBoundsException
        // is thrown while the class initializes, and the class fails to load.
        int[] form = new int[isFalse[9]];
        form[isFalse[8]] = isFalse[10];
        form[isFalse[10]] = isFalse[10];
        form[isFalse[11]] = isFalse[10];
        form[isFalse[6]] = isFalse[10];
        kind[type] = form;
        kind[isFalse[11]] = new int[isFalse[9]];
        int string = isFalse[6];
        int[] arrn = new int[isFalse[9]];
        arrn[isFalse[8]] = isFalse[11];
        arrn[isFalse[10]] = isFalse[11];
        arrn[isFalse[11]] = isFalse[11];
        arrn[isFalse[6]] = isFalse[11];
        kind[string] = arrn;
        int bm = isFalse[9];
        int[] arrn2 = new int[isFalse[9]];
        arrn2[isFalse[8]] = isFalse[6];
        arrn2[isFalse[10]] = isFalse[6];
        arrn2[isFalse[11]] = isFalse[6];
        arrn2[isFalse[6]] = isFalse[6];
        kind[bm] = arrn2;
        int by = isFalse[12];
        int[] arrn3 = new int[isFalse[9]];
        arrn3[isFalse[8]] = isFalse[9];
        // isFalse[13] is stored as a cell value here and in several later rows. Because initTable
        // negates " ".length(), it is -1.
        arrn3[isFalse[10]] = isFalse[13];
        arrn3[isFalse[11]] = isFalse[13];
        arrn3[isFalse[6]] = isFalse[9];
        kind[by] = arrn3;
        int c = isFalse[7];
        int[] arrn4 = new int[isFalse[9]];
        arrn4[isFalse[8]] = isFalse[12];
        arrn4[isFalse[10]] = isFalse[12];
        arrn4[isFalse[11]] = isFalse[12];
        arrn4[isFalse[6]] = isFalse[13];
        kind[c] = arrn4;
        int s = isFalse[14];
        int[] arrn5 = new int[isFalse[9]];
        arrn5[isFalse[8]] = isFalse[7];
        arrn5[isFalse[10]] = isFalse[7];
        arrn5[isFalse[11]] = isFalse[7];
        arrn5[isFalse[6]] = isFalse[12];
        kind[s] = arrn5;
        int n3 = isFalse[15];
        int[] arrn6 = new int[isFalse[9]];
        arrn6[isFalse[8]] = isFalse[14];
        arrn6[isFalse[10]] = isFalse[14];
        arrn6[isFalse[11]] = isFalse[13];
        arrn6[isFalse[6]] = isFalse[13];
        kind[n3] = arrn6;
        int l = isFalse[16];
        int[] arrn7 = new int[isFalse[9]];
        arrn7[isFalse[8]] = isFalse[15];
        arrn7[isFalse[10]] = isFalse[15];
        arrn7[isFalse[11]] = isFalse[15];
        arrn7[isFalse[6]] = isFalse[14];
        kind[l] = arrn7;
        int f = isFalse[17];
        int[] arrn8 = new int[isFalse[9]];
        arrn8[isFalse[8]] = isFalse[16];
        arrn8[isFalse[10]] = isFalse[13];
        arrn8[isFalse[11]] = isFalse[13];
        arrn8[isFalse[6]] = isFalse[15];
        kind[f] = arrn8;
        int d = isFalse[18];
        int[] arrn9 = new int[isFalse[9]];
        arrn9[isFalse[8]] = isFalse[17];
        arrn9[isFalse[10]] = isFalse[13];
        arrn9[isFalse[11]] = isFalse[13];
        arrn9[isFalse[6]] = isFalse[16];
        kind[d] = arrn9;
        int bl3 = isFalse[19];
        int[] arrn10 = new int[isFalse[9]];
        arrn10[isFalse[8]] = isFalse[18];
        arrn10[isFalse[10]] = isFalse[13];
        arrn10[isFalse[11]] = isFalse[13];
        arrn10[isFalse[6]] = isFalse[13];
        kind[bl3] = arrn10;
        int string2 = isFalse[20];
        int[] arrn11 = new int[isFalse[9]];
        arrn11[isFalse[8]] = isFalse[20];
        arrn11[isFalse[10]] = isFalse[20];
        arrn11[isFalse[11]] = isFalse[13];
        arrn11[isFalse[6]] = isFalse[13];
        kind[string2] = arrn11;
        int c2 = isFalse[21];
        int[] arrn12 = new int[isFalse[9]];
        arrn12[isFalse[8]] = isFalse[21];
        arrn12[isFalse[10]] = isFalse[21];
        arrn12[isFalse[11]] = isFalse[21];
        arrn12[isFalse[6]] = isFalse[13];
        kind[c2] = arrn12;
        int s2 = isFalse[22];
        int[] arrn13 = new int[isFalse[9]];
        arrn13[isFalse[8]] = isFalse[22];
        arrn13[isFalse[10]] = isFalse[22];
        arrn13[isFalse[11]] = isFalse[13];
        arrn13[isFalse[6]] = isFalse[13];
        kind[s2] = arrn13;
        int by2 = isFalse[23];
        int[] arrn14 = new int[isFalse[9]];
        arrn14[isFalse[8]] = isFalse[23];
        arrn14[isFalse[10]] = isFalse[23];
        arrn14[isFalse[11]] = isFalse[23];
        arrn14[isFalse[6]] = isFalse[13];
        kind[by2] = arrn14;
        // The slots at isFalse[6] and isFalse[9] receive the same value, and so do the slots at
        // isFalse[18] and isFalse[19] below.
        AutoTask = new int[isFalse[0]];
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
     * Initialize local class
     * field isFalse with data.
     */
    private static void initTable() {
        // Java operator precedence shapes these expressions. + and - bind tighter than <<, and <<
        // binds tighter than & and ^. So "a + b << c" shifts the whole sum, and "x << y ^ z"
        // applies the XOR after the shift.
        isFalse = new int[36];
        isFalse[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
        isFalse[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        isFalse[2] = "   ".length() << "   ".length();
        isFalse[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
        isFalse[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
        isFalse[5] = (0x12 ^ 0x17) << "   ".length();
        // " ".length() is 1 and "   ".length() is 3. So this entry is 3, isFalse[10] is 1,
        // isFalse[11] is 1 << 1 = 2, and isFalse[9] is 1 << (1 << 1) = 4, which gives kind rows of
        // four cells.
        isFalse[6] = "   ".length();
        isFalse[7] = "   ".length() << " ".length();
        isFalse[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
        isFalse[9] = " ".length() << (" ".length() << " ".length());
        isFalse[10] = " ".length();
        isFalse[11] = " ".length() << " ".length();
        isFalse[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
        // This is the only negative entry built from a string length. It is used only as a cell
        // value in kind, never as an index or a length.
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
        // Entries 24 through 35 only supply AutoTask values. If one of these sums or shifts went
        // past the int range, it would wrap silently rather than fail.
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
     * Reset all fields.
     */
    public static void clears() {
        // Zeroing these copies does not affect isFalse itself, which is nulled separately below.
        SnowScene = 0;
        Drawable = 0;
        SlotTable = 0;
        TaskBase = 0;
        InstanceHolder = 0;
        offset = 0;
        outBuffer = 0;
        groupName = 0;
        // After this call, any code that indexes kind or AutoTask gets a NullPointerException
        // until cinitclone runs again. cinitclone reallocates isFalse through initTable, so it
        // needs no earlier state.
        kind = null;
        AutoTask = null;
        isFalse = null;
    }
}
