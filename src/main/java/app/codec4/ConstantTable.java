/*
 * Builds a set of static integer settings, a jagged int table and a flat int array when the class
 * loads, all taken from one private pool of integers. The static initializer calls
 * Static.regClass(82) and then cinitclone. cinitclone first fills the pool through initConstants,
 * then copies pool entries into the eight scalar fields and builds kind and AutoTask, so the pool
 * must exist before any of it is read. clears sets the scalars to zero and drops every array, the
 * pool included. Calling cinitclone again afterwards rebuilds everything, because it refills the
 * pool before using it.
 */
package app.codec4;

/**
 * Holds only static state, and every field except the pool is public and non-final, so any code
 * with access can overwrite them between cinitclone and clears.
 */
public final class ConstantTable {

    /**
     * Set from constants8[0], the same entry cinitclone uses as the length of both kind and
     * AutoTask, so it equals the slot count of each.
     */
    public static int SnowScene;

    /**
     * Drawable through groupName take pool entries constants8[1] to constants8[7], in declaration
     * order.
     */
    public static int Drawable;

    public static int SlotTable;

    public static int TaskBase;

    public static int count;

    public static int offset;

    public static int outBuffer;

    public static int groupName;

    /**
     * Jagged table whose outer length is constants8[0] and whose built rows each have
     * constants8[9] cells; any outer slot cinitclone does not assign stays null, and any row cell
     * it does not write stays zero.
     */
    public static int[][] kind;

    /**
     * Same length as kind and indexed by the same pool values; slots that cinitclone does not
     * write keep Java's default of zero.
     */
    public static int[] AutoTask;

    /**
     * Pool of 36 entries that every other field here is read from; it is null before the first
     * fill and again after clears.
     */
    private static int[] constants8;

    static {
        // Runs before cinitclone, so anything it triggers that reads this class's fields during
        // initialization sees them still at zero or null.
        Static.regClass(82);
        cinitclone();
    }

    /**
     * Public and callable more than once: each call refills the pool and allocates new kind and
     * AutoTask arrays, so references held to the old arrays keep their old contents.
     */
    public static void cinitclone() {
        // Must stay first, because every later line indexes constants8.
        ConstantTable.initConstants();
        ConstantTable.SnowScene = ConstantTable.constants8[0];
        ConstantTable.Drawable = ConstantTable.constants8[1];
        ConstantTable.SlotTable = ConstantTable.constants8[2];
        ConstantTable.TaskBase = ConstantTable.constants8[3];
        ConstantTable.count = ConstantTable.constants8[4];
        ConstantTable.offset = ConstantTable.constants8[5];
        ConstantTable.outBuffer = ConstantTable.constants8[6];
        ConstantTable.groupName = ConstantTable.constants8[7];
        // The outer length comes from the same entry as SnowScene; the row at index constants8[8]
        // is created here and never filled, so it holds only zeros.
        final int[][] rows = new int[ConstantTable.constants8[0]][];
        rows[ConstantTable.constants8[8]] = new int[ConstantTable.constants8[9]];
        // Each block from here on picks a row index, creates a row of constants8[9] cells, writes
        // the same four cell positions (constants8[8], [10], [11] and [6]) and then stores the
        // row; this first block puts constants8[10] in all four cells.
        final int n = ConstantTable.constants8[10];
        final int[] array = new int[ConstantTable.constants8[9]];
        array[ConstantTable.constants8[8]] = ConstantTable.constants8[10];
        array[ConstantTable.constants8[10]] = ConstantTable.constants8[10];
        array[ConstantTable.constants8[11]] = ConstantTable.constants8[10];
        array[ConstantTable.constants8[6]] = ConstantTable.constants8[10];
        rows[n] = array;
        // This row also stays all zero; no later block in this method names constants8[11] as its
        // row index.
        rows[ConstantTable.constants8[11]] = new int[ConstantTable.constants8[9]];
        // Row index constants8[6] gets all four cells set to constants8[11], so here the index
        // entry and the cell value are different pool entries.
        final int n2 = ConstantTable.constants8[6];
        final int[] array2 = new int[ConstantTable.constants8[9]];
        array2[ConstantTable.constants8[8]] = ConstantTable.constants8[11];
        array2[ConstantTable.constants8[10]] = ConstantTable.constants8[11];
        array2[ConstantTable.constants8[11]] = ConstantTable.constants8[11];
        array2[ConstantTable.constants8[6]] = ConstantTable.constants8[11];
        rows[n2] = array2;
        final int n3 = ConstantTable.constants8[9];
        final int[] array3 = new int[ConstantTable.constants8[9]];
        array3[ConstantTable.constants8[8]] = ConstantTable.constants8[6];
        array3[ConstantTable.constants8[10]] = ConstantTable.constants8[6];
        array3[ConstantTable.constants8[11]] = ConstantTable.constants8[6];
        array3[ConstantTable.constants8[6]] = ConstantTable.constants8[6];
        rows[n3] = array3;
        // First row with mixed values: the cells at constants8[8] and constants8[6] take
        // constants8[9], and the two middle cells take constants8[13], which initConstants sets to
        // the negation of constants8[10].
        final int n4 = ConstantTable.constants8[12];
        final int[] array4 = new int[ConstantTable.constants8[9]];
        array4[ConstantTable.constants8[8]] = ConstantTable.constants8[9];
        array4[ConstantTable.constants8[10]] = ConstantTable.constants8[13];
        array4[ConstantTable.constants8[11]] = ConstantTable.constants8[13];
        array4[ConstantTable.constants8[6]] = ConstantTable.constants8[9];
        rows[n4] = array4;
        // Three cells take constants8[12]; only the cell at constants8[6] takes constants8[13].
        final int n5 = ConstantTable.constants8[7];
        final int[] array5 = new int[ConstantTable.constants8[9]];
        array5[ConstantTable.constants8[8]] = ConstantTable.constants8[12];
        array5[ConstantTable.constants8[10]] = ConstantTable.constants8[12];
        array5[ConstantTable.constants8[11]] = ConstantTable.constants8[12];
        array5[ConstantTable.constants8[6]] = ConstantTable.constants8[13];
        rows[n5] = array5;
        final int n6 = ConstantTable.constants8[14];
        final int[] array6 = new int[ConstantTable.constants8[9]];
        array6[ConstantTable.constants8[8]] = ConstantTable.constants8[7];
        array6[ConstantTable.constants8[10]] = ConstantTable.constants8[7];
        array6[ConstantTable.constants8[11]] = ConstantTable.constants8[7];
        array6[ConstantTable.constants8[6]] = ConstantTable.constants8[12];
        rows[n6] = array6;
        final int n7 = ConstantTable.constants8[15];
        final int[] array7 = new int[ConstantTable.constants8[9]];
        array7[ConstantTable.constants8[8]] = ConstantTable.constants8[14];
        array7[ConstantTable.constants8[10]] = ConstantTable.constants8[14];
        array7[ConstantTable.constants8[11]] = ConstantTable.constants8[13];
        array7[ConstantTable.constants8[6]] = ConstantTable.constants8[13];
        rows[n7] = array7;
        final int n8 = ConstantTable.constants8[16];
        final int[] array8 = new int[ConstantTable.constants8[9]];
        array8[ConstantTable.constants8[8]] = ConstantTable.constants8[15];
        array8[ConstantTable.constants8[10]] = ConstantTable.constants8[15];
        array8[ConstantTable.constants8[11]] = ConstantTable.constants8[15];
        array8[ConstantTable.constants8[6]] = ConstantTable.constants8[14];
        rows[n8] = array8;
        final int n9 = ConstantTable.constants8[17];
        final int[] array9 = new int[ConstantTable.constants8[9]];
        array9[ConstantTable.constants8[8]] = ConstantTable.constants8[16];
        array9[ConstantTable.constants8[10]] = ConstantTable.constants8[13];
        array9[ConstantTable.constants8[11]] = ConstantTable.constants8[13];
        array9[ConstantTable.constants8[6]] = ConstantTable.constants8[15];
        rows[n9] = array9;
        final int n10 = ConstantTable.constants8[18];
        final int[] array10 = new int[ConstantTable.constants8[9]];
        array10[ConstantTable.constants8[8]] = ConstantTable.constants8[17];
        array10[ConstantTable.constants8[10]] = ConstantTable.constants8[13];
        array10[ConstantTable.constants8[11]] = ConstantTable.constants8[13];
        array10[ConstantTable.constants8[6]] = ConstantTable.constants8[16];
        rows[n10] = array10;
        // Only the cell at constants8[8] gets a real value (constants8[18]); the other three take
        // the filler constants8[13].
        final int n11 = ConstantTable.constants8[19];
        final int[] array11 = new int[ConstantTable.constants8[9]];
        array11[ConstantTable.constants8[8]] = ConstantTable.constants8[18];
        array11[ConstantTable.constants8[10]] = ConstantTable.constants8[13];
        array11[ConstantTable.constants8[11]] = ConstantTable.constants8[13];
        array11[ConstantTable.constants8[6]] = ConstantTable.constants8[13];
        rows[n11] = array11;
        // In this row and the three after it, the row index entry is also the value of the leading
        // cells (constants8[20] here), and the trailing cells take constants8[13].
        final int n12 = ConstantTable.constants8[20];
        final int[] array12 = new int[ConstantTable.constants8[9]];
        array12[ConstantTable.constants8[8]] = ConstantTable.constants8[20];
        array12[ConstantTable.constants8[10]] = ConstantTable.constants8[20];
        array12[ConstantTable.constants8[11]] = ConstantTable.constants8[13];
        array12[ConstantTable.constants8[6]] = ConstantTable.constants8[13];
        rows[n12] = array12;
        final int n13 = ConstantTable.constants8[21];
        final int[] array13 = new int[ConstantTable.constants8[9]];
        array13[ConstantTable.constants8[8]] = ConstantTable.constants8[21];
        array13[ConstantTable.constants8[10]] = ConstantTable.constants8[21];
        array13[ConstantTable.constants8[11]] = ConstantTable.constants8[21];
        array13[ConstantTable.constants8[6]] = ConstantTable.constants8[13];
        rows[n13] = array13;
        final int n14 = ConstantTable.constants8[22];
        final int[] array14 = new int[ConstantTable.constants8[9]];
        array14[ConstantTable.constants8[8]] = ConstantTable.constants8[22];
        array14[ConstantTable.constants8[10]] = ConstantTable.constants8[22];
        array14[ConstantTable.constants8[11]] = ConstantTable.constants8[13];
        array14[ConstantTable.constants8[6]] = ConstantTable.constants8[13];
        rows[n14] = array14;
        final int n15 = ConstantTable.constants8[23];
        final int[] array15 = new int[ConstantTable.constants8[9]];
        array15[ConstantTable.constants8[8]] = ConstantTable.constants8[23];
        array15[ConstantTable.constants8[10]] = ConstantTable.constants8[23];
        array15[ConstantTable.constants8[11]] = ConstantTable.constants8[23];
        array15[ConstantTable.constants8[6]] = ConstantTable.constants8[13];
        rows[n15] = array15;
        // kind is assigned only after every row has been stored in the local array.
        kind = rows;
        // Fourteen positions are written; positions constants8[12], [17] and [20], which have
        // filled rows in kind, are skipped and stay zero, while position constants8[11] gets a
        // value even though kind's row there is all zero.
        final int[] array16 = new int[ConstantTable.constants8[0]];
        array16[ConstantTable.constants8[8]] = ConstantTable.constants8[24];
        array16[ConstantTable.constants8[10]] = ConstantTable.constants8[25];
        array16[ConstantTable.constants8[11]] = ConstantTable.constants8[26];
        // Positions constants8[6] and constants8[9] share the value constants8[27], just as
        // constants8[18] and constants8[19] share constants8[32] below.
        array16[ConstantTable.constants8[6]] = ConstantTable.constants8[27];
        array16[ConstantTable.constants8[9]] = ConstantTable.constants8[27];
        array16[ConstantTable.constants8[7]] = ConstantTable.constants8[28];
        array16[ConstantTable.constants8[14]] = ConstantTable.constants8[29];
        array16[ConstantTable.constants8[15]] = ConstantTable.constants8[30];
        array16[ConstantTable.constants8[16]] = ConstantTable.constants8[31];
        array16[ConstantTable.constants8[18]] = ConstantTable.constants8[32];
        array16[ConstantTable.constants8[19]] = ConstantTable.constants8[32];
        array16[ConstantTable.constants8[21]] = ConstantTable.constants8[33];
        array16[ConstantTable.constants8[22]] = ConstantTable.constants8[34];
        array16[ConstantTable.constants8[23]] = ConstantTable.constants8[35];
        AutoTask = array16;
    }

    // Fills the pool of integer constants that the tables above are built from.
    private static void initConstants() {
        (ConstantTable.constants8 = new int[36])[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
        // Java precedence governs these expressions: + and - bind tighter than <<, which binds
        // tighter than & and ^, so a sum followed by << is shifted as a whole.
        ConstantTable.constants8[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        // Equals constants8[6] shifted left by itself; entries 6, 7, 9, 10, 11 and 19 are built
        // from the same two string lengths, so they keep fixed relations, for example
        // constants8[7] is constants8[6] shifted left by constants8[10].
        ConstantTable.constants8[2] = "   ".length() << "   ".length();
        ConstantTable.constants8[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
        ConstantTable.constants8[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
        ConstantTable.constants8[5] = (0x12 ^ 0x17) << "   ".length();
        ConstantTable.constants8[6] = "   ".length();
        ConstantTable.constants8[7] = "   ".length() << " ".length();
        // The & with a complemented value clears from the left operand every bit that is set in
        // the right one, after both sides are shifted by the same amount.
        ConstantTable.constants8[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
        ConstantTable.constants8[9] = " ".length() << (" ".length() << " ".length());
        ConstantTable.constants8[10] = " ".length();
        ConstantTable.constants8[11] = " ".length() << " ".length();
        ConstantTable.constants8[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
        // Negation of constants8[10]; kind uses this entry as the filler in most of its rows.
        ConstantTable.constants8[13] = -" ".length();
        ConstantTable.constants8[14] = 0x39 ^ 0x3e;
        ConstantTable.constants8[15] = " ".length() << "   ".length();
        ConstantTable.constants8[16] = 0xcf ^ 0xc6;
        ConstantTable.constants8[17] = (9 ^ 0xc) << " ".length();
        // The ^ applies after the shift, so only the bracketed XOR is shifted, and the sum is
        // XORed with that result.
        ConstantTable.constants8[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << " ".length();
        ConstantTable.constants8[19] = "   ".length() << (" ".length() << " ".length());
        ConstantTable.constants8[20] = 0x38 ^ 0x7b ^ (0x2f ^ 8) << " ".length();
        ConstantTable.constants8[21] = (0x1f ^ 0x18) << " ".length();
        ConstantTable.constants8[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
        ConstantTable.constants8[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        // The whole four-term sum is shifted, not only its last term.
        ConstantTable.constants8[24] = 245311 + 2527176 - 78992 + 113664 << " ".length();
        ConstantTable.constants8[25] = 115403 + 20328 - 11886 + 470106 << "   ".length();
        // Only the first bracket is shifted inside; the four bracketed terms are then added and
        // subtracted, and the combined result is shifted.
        ConstantTable.constants8[26] = (3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525)
                - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)
                << (" ".length() << (" ".length() << " ".length()));
        // Three of the four bracketed terms carry their own shift, the second is used as it is,
        // and the total is not shifted.
        ConstantTable.constants8[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278)
                - (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa))
                + (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()));
        ConstantTable.constants8[28] = 1050859 + 748932 - 865095 + 382967 << "   ".length();
        ConstantTable.constants8[29] = (51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491)
                - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << " ".length();
        // Subtracting a negated bracket adds it; the total of all four terms is then shifted.
        ConstantTable.constants8[30] = 81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145)
                + (337 + 4729 - 4801 + 5624) << "   ".length();
        ConstantTable.constants8[31] = 674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length());
        ConstantTable.constants8[32] = 575894 + 153495 - 640027 + 553283 << " ".length();
        // The only entry from 24 to 35 computed with no shift at all.
        ConstantTable.constants8[33] = 3210085 + 1111173 - 1969497 + 2530340;
        // Subtracting the negative literal adds it, and the total is shifted afterwards.
        ConstantTable.constants8[34] = 233275 + 86959 - -285721 + 903426 << " ".length();
        ConstantTable.constants8[35] = 319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length());
    }

    /**
     * Resets to Java defaults rather than rebuilding; afterwards kind and AutoTask are null, and
     * indexing them throws NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        ConstantTable.SnowScene = 0;
        ConstantTable.Drawable = 0;
        ConstantTable.SlotTable = 0;
        ConstantTable.TaskBase = 0;
        ConstantTable.count = 0;
        ConstantTable.offset = 0;
        ConstantTable.outBuffer = 0;
        ConstantTable.groupName = 0;
        ConstantTable.kind = null;
        ConstantTable.AutoTask = null;
        // Dropping the pool does not stop a later rebuild, because cinitclone calls initConstants
        // before it reads any entry.
        ConstantTable.constants8 = null;
    }
}
