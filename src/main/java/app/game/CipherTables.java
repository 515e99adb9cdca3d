/*
 * Builds a set of shared integer constants when the class loads. initConstants fills a private
 * 36-slot pool from literal arithmetic, and cinitclone copies slots from that pool into eight
 * public scalars, the 17-row kind table and the 17-entry AutoTask array. The static initializer
 * runs cinitclone once, right after Static.regClass. clears sets every field to zero or null, so
 * cinitclone has to run again before kind or AutoTask are read.
 */
package app.game;

public final class CipherTables {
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
     * Slots are addressed by fixed position and read only by cinitclone; the array is null before
     * initConstants runs and again after clears.
     */
    private static int[] isFalse;

    static {
        Static.regClass(82);
        // Running it here means the public fields already hold their values the first time any of
        // them is read.
        cinitclone();
    }

    /**
     * It regenerates the pool before reading it, so it also works after clears, when indexing the
     * nulled isFalse directly would throw NullPointerException.
     */
    public static void cinitclone() {
        initConstants();
        // Each scalar takes one slot by position; for example, SnowScene gets isFalse[0], which is
        // 17.
        SnowScene = isFalse[0];
        Drawable = isFalse[1];
        SlotTable = isFalse[2];
        TaskBase = isFalse[3];
        count = isFalse[4];
        offset = isFalse[5];
        outBuffer = isFalse[6];
        groupName = isFalse[7];
        // Rows 0 and 2 are zero-filled arrays of length 4 because isFalse[9] is 4. The other 15
        // rows each list four values, and isFalse[13], which is -1, pads the tail of many of them.
        kind = new int[][]{new int[isFalse[9]], {isFalse[10], isFalse[10], isFalse[10], isFalse[10]}, new int[isFalse[9]], {isFalse[11], isFalse[11], isFalse[11], isFalse[11]}, {isFalse[6], isFalse[6], isFalse[6], isFalse[6]}, {isFalse[9], isFalse[13], isFalse[13], isFalse[9]}, {isFalse[12], isFalse[12], isFalse[12], isFalse[13]}, {isFalse[7], isFalse[7], isFalse[7], isFalse[12]}, {isFalse[14], isFalse[14], isFalse[13], isFalse[13]}, {isFalse[15], isFalse[15], isFalse[15], isFalse[14]}, {isFalse[16], isFalse[13], isFalse[13], isFalse[15]}, {isFalse[17], isFalse[13], isFalse[13], isFalse[16]}, {isFalse[18], isFalse[13], isFalse[13], isFalse[13]}, {isFalse[20], isFalse[20], isFalse[13], isFalse[13]}, {isFalse[21], isFalse[21], isFalse[21], isFalse[13]}, {isFalse[22], isFalse[22], isFalse[13], isFalse[13]}, {isFalse[23], isFalse[23], isFalse[23], isFalse[13]}};
        // Has 17 entries, the same count as kind has rows, with literal zeros at positions 5, 10
        // and 13.
        AutoTask = new int[]{isFalse[24], isFalse[25], isFalse[26], isFalse[27], isFalse[27], 0, isFalse[28], isFalse[29], isFalse[30], isFalse[31], 0, isFalse[32], isFalse[32], 0, isFalse[33], isFalse[34], isFalse[35]};
    }

    // Fills the constant pool that the tables above are built from.
    private static void initConstants() {
        // A new array is allocated on each call, so repeated calls replace the pool rather than
        // edit it.
        isFalse = new int[36];
        // Shifts bind tighter than XOR, and " ".length() is 1. So 1 << (1 << 1) is 4, 0x63 ^ 0x76
        // is 21, and 4 ^ 21 gives 17.
        isFalse[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
        isFalse[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        isFalse[2] = "   ".length() << "   ".length();
        isFalse[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
        isFalse[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
        isFalse[5] = (0x12 ^ 0x17) << "   ".length();
        // "   ".length() is 3, so this slot holds 3, and isFalse[7] holds 3 << 1, which is 6.
        isFalse[6] = "   ".length();
        isFalse[7] = "   ".length() << " ".length();
        isFalse[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
        isFalse[9] = (" ".length() << (" ".length() << " ".length()));
        isFalse[10] = " ".length();
        isFalse[11] = (" ".length() << " ".length());
        isFalse[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
        // Holds -1, which kind uses as filler.
        isFalse[13] = -" ".length();
        isFalse[14] = 0x39 ^ 0x3e;
        isFalse[15] = (" ".length() << "   ".length());
        isFalse[16] = 0xcf ^ 0xc6;
        isFalse[17] = (9 ^ 0xc) << " ".length();
        isFalse[18] = (77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << " ".length());
        isFalse[19] = "   ".length() << (" ".length() << " ".length());
        isFalse[20] = (0x38 ^ 0x7b ^ (0x2f ^ 8) << " ".length());
        isFalse[21] = (0x1f ^ 0x18) << " ".length();
        isFalse[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
        isFalse[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        // Addition binds tighter than shift, so the sum is taken first and then doubled: 245311 +
        // 2527176 - 78992 + 113664 is 2807159, giving 5614318.
        isFalse[24] = (245311 + 2527176 - 78992 + 113664 << " ".length());
        isFalse[25] = (115403 + 20328 - 11886 + 470106 << "   ".length());
        isFalse[26] = (((3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525) - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)) << (" ".length() << (" ".length() << " ".length())));
        isFalse[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278) - (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa)) + (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()));
        isFalse[28] = (1050859 + 748932 - 865095 + 382967 << "   ".length());
        isFalse[29] = ((51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491) - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << " ".length());
        isFalse[30] = ((81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145) + (337 + 4729 - 4801 + 5624) << "   ".length()));
        isFalse[31] = ((674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length())));
        isFalse[32] = (575894 + 153495 - 640027 + 553283 << " ".length());
        isFalse[33] = (3210085 + 1111173 - 1969497 + 2530340);
        isFalse[34] = (233275 + 86959 - -285721 + 903426 << " ".length());
        isFalse[35] = (319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length()));
    }

    /**
     * After this call, kind and AutoTask throw NullPointerException on access until cinitclone
     * runs again.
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
