/*
 * Builds a fixed set of static integers and two lookup tables, `kind` and `groupName`, when the
 * class loads. The static initializer first calls `Static.regClass` with 82 and then `cinitclone`.
 * `cinitclone` runs `initValues` to fill the private array `isFalse`, then copies its first eight
 * entries into the scalar fields. It also uses further entries both as indexes and as contents for
 * the rows of `kind` and the slots of `groupName`. `clears` empties all of this state, and a later
 * call to `cinitclone` rebuilds it because it refills `isFalse` first.
 */
package app.core;

public final class alphaLevel {
    public static int SnowScene;
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    public static int offset;
    public static int outBuffer;
    public static int AutoPk;
    public static int[][] kind;
    public static int[] groupName;
    /**
     * Source of every value that `cinitclone` assigns; it is null until `initValues` runs and
     * becomes null again after `clears`.
     */
    private static int[] isFalse;

    static {
        Static.regClass(82);
        cinitclone();
    }

    /**
     * Public and callable again: because it starts with `initValues`, it works even after `clears`
     * has set `isFalse` to null.
     */
    public static void cinitclone() {
        initValues();
        SnowScene = isFalse[0];
        Drawable = isFalse[1];
        SlotTable = isFalse[2];
        TaskBase = isFalse[3];
        count = isFalse[4];
        offset = isFalse[5];
        outBuffer = isFalse[6];
        AutoPk = isFalse[7];
        // The outer length `isFalse[0]` is also the value given to `SnowScene`; every row index
        // below is an `isFalse` entry, so each must be smaller than this length or class
        // initialization fails with an out-of-bounds error.
        int[][] rows = new int[isFalse[0]][];
        // The rows at indexes `isFalse[8]` and `isFalse[11]` are allocated with length
        // `isFalse[9]` and hold only zeros, unlike the rows written out with four explicit
        // entries.
        rows[isFalse[8]] = new int[isFalse[9]];
        rows[isFalse[10]] = new int[]{isFalse[10], isFalse[10], isFalse[10], isFalse[10]};
        rows[isFalse[11]] = new int[isFalse[9]];
        rows[isFalse[6]] = new int[]{isFalse[11], isFalse[11], isFalse[11], isFalse[11]};
        rows[isFalse[9]] = new int[]{isFalse[6], isFalse[6], isFalse[6], isFalse[6]};
        // From here on, `isFalse[13]` fills the later positions of many rows, so changing that one
        // entry changes all of those rows at once.
        rows[isFalse[12]] = new int[]{isFalse[9], isFalse[13], isFalse[13], isFalse[9]};
        rows[isFalse[7]] = new int[]{isFalse[12], isFalse[12], isFalse[12], isFalse[13]};
        rows[isFalse[14]] = new int[]{isFalse[7], isFalse[7], isFalse[7], isFalse[12]};
        rows[isFalse[15]] = new int[]{isFalse[14], isFalse[14], isFalse[13], isFalse[13]};
        rows[isFalse[16]] = new int[]{isFalse[15], isFalse[15], isFalse[15], isFalse[14]};
        rows[isFalse[17]] = new int[]{isFalse[16], isFalse[13], isFalse[13], isFalse[15]};
        rows[isFalse[18]] = new int[]{isFalse[17], isFalse[13], isFalse[13], isFalse[16]};
        rows[isFalse[19]] = new int[]{isFalse[18], isFalse[13], isFalse[13], isFalse[13]};
        rows[isFalse[20]] = new int[]{isFalse[20], isFalse[20], isFalse[13], isFalse[13]};
        rows[isFalse[21]] = new int[]{isFalse[21], isFalse[21], isFalse[21], isFalse[13]};
        rows[isFalse[22]] = new int[]{isFalse[22], isFalse[22], isFalse[13], isFalse[13]};
        rows[isFalse[23]] = new int[]{isFalse[23], isFalse[23], isFalse[23], isFalse[13]};
        // `kind` is assigned only after every row has been set, so the static field never points
        // to a half-filled table.
        kind = rows;
        // slots 5, 10 and 13 are left at zero
        int[] groups = new int[isFalse[0]];
        groups[isFalse[8]] = isFalse[24];
        groups[isFalse[10]] = isFalse[25];
        groups[isFalse[11]] = isFalse[26];
        groups[isFalse[6]] = isFalse[27];
        groups[isFalse[9]] = isFalse[27];
        groups[isFalse[7]] = isFalse[28];
        groups[isFalse[14]] = isFalse[29];
        groups[isFalse[15]] = isFalse[30];
        groups[isFalse[16]] = isFalse[31];
        groups[isFalse[18]] = isFalse[32];
        groups[isFalse[19]] = isFalse[32];
        groups[isFalse[21]] = isFalse[33];
        groups[isFalse[22]] = isFalse[34];
        groups[isFalse[23]] = isFalse[35];
        groupName = groups;
    }

    /**
     * Allocates a new 36-entry array on every call and derives each entry from string lengths,
     * XORs, shifts and sums, so no entry is a literal in the source.
     */
    private static void initValues() {
        isFalse = new int[36];
        isFalse[0] = (" ".length() << (" ".length() << " ".length())) ^ (0x63 ^ 0x76);
        isFalse[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        isFalse[2] = "   ".length() << "   ".length();
        isFalse[3] = ((((0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a))));
        isFalse[4] = (((75 + 57 - 42 + 39) ^ ((0x51 ^ 0x40) << "   ".length())) << (" ".length() << " ".length()));
        isFalse[5] = (0x12 ^ 0x17) << "   ".length();
        isFalse[6] = "   ".length();
        isFalse[7] = ("   ".length() << " ".length());
        isFalse[8] = (((0x23 ^ 0) << " ".length() & (~((0x86 ^ 0xa5) << " ".length()))));
        isFalse[9] = (" ".length() << (" ".length() << " ".length()));
        isFalse[10] = " ".length();
        isFalse[11] = " ".length() << " ".length();
        isFalse[12] = (((" ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0))));
        isFalse[13] = -" ".length();
        isFalse[14] = 0x39 ^ 0x3e;
        isFalse[15] = " ".length() << "   ".length();
        isFalse[16] = 0xcf ^ 0xc6;
        isFalse[17] = (((9 ^ 0xc) << " ".length()));
        isFalse[18] = (((((77 + 152 - 167 + 99) ^ (((0x90 ^ 0xc5) << " ".length()))))));
        isFalse[19] = "   ".length() << "  ".length();
        isFalse[20] = (((0x38 ^ 0x7b ^ (((0x2f ^ 8) << " ".length())))));
        isFalse[21] = (0x1f ^ 0x18) << " ".length();
        isFalse[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
        isFalse[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        // Entries 24 through 35 appear only as contents of `groupName` and never as array indexes
        // or lengths.
        isFalse[24] = (245311 + 2527176 - 78992 + 113664) << " ".length();
        isFalse[25] = (115403 + 20328 - 11886 + 470106) << "   ".length();
        isFalse[26] = (((3001 + 15767 - 2666 + 517) << " ".length()) + (3237 + 11033 - 216 + 6525) - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)) << (" ".length() << (" ".length() << " ".length()));
        isFalse[27] = ((188513 + 301884 - 281502 + 282766) << " ".length()) + (1232526 + 1406633 - 1331086 + 553278) - ((17813 + 43035 - 7805 + 7946) << (0xf ^ 0xa)) + ((75930 + 207662 - 69833 + 83430) << "  ".length());
        isFalse[28] = (1050859 + 748932 - 865095 + 382967) << "   ".length();
        isFalse[29] = (((51139 + 88152 - 109057 + 73645) << " ".length()) + (116251 + 653354 - 406783 + 355491) - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575)) << " ".length();
        isFalse[30] = ((81308 + 17040 - 78807 + 62758) + (63631 + 58231 - 102750 + 51977) - (-(855 + 21532 - 1624 + 9145)) + (337 + 4729 - 4801 + 5624)) << "   ".length();
        isFalse[31] = (674438 + 1596543 - 81044 + 2000254) << "  ".length();
        isFalse[32] = (575894 + 153495 - 640027 + 553283) << " ".length();
        isFalse[33] = (3210085 + 1111173 - 1969497 + 2530340);
        isFalse[34] = (233275 + 86959 - -(285721) + 903426) << " ".length();
        isFalse[35] = (319417 + 52677 - -(470594) + 245473) << "  ".length();
    }

    /**
     * Sets the eight scalar fields to zero and nulls both tables and `isFalse`; any read of `kind`
     * or `groupName` before `cinitclone` runs again sees null.
     */
    public static void clears() {
        int i = 0;
        SlotTable = i;
        SnowScene = i;
        TaskBase = i;
        count = i;
        offset = i;
        Drawable = i;
        outBuffer = i;
        AutoPk = i;
        kind = null;
        groupName = null;
        isFalse = null;
    }
}
