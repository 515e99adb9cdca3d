/*
 * Builds a fixed set of integer constants and two lookup tables from a pool of 36 ints that
 * initValues computes. cinitclone fills that pool first. It then copies the pool's first eight
 * values into the scalar fields and assembles the 17-row kind table and the 17-entry AutoTask
 * array, taking both indices and values from the pool. clears resets every field to 0 or null, and
 * calling cinitclone afterwards rebuilds the same values because it refills the pool itself.
 */
package app.state;

public final class ConstantTables {
	/**
	 * Constant pool written by initValues, from which every other value in the class is copied; it
	 * stays allocated until clears sets it to null.
	 */
	private static int[] isFalse;

	/**
	 * Zeroes the scalars and drops both tables and the pool, so kind and AutoTask read as null
	 * until cinitclone runs again.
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
	
	
	static {
		// Runs the registration call before the values are built, so kind and AutoTask are already
		// set once class initialization finishes.
		Static.regClass(82);
		cinitclone();
	}
	
	/**
	 * initValues must run first, because the pool may be null after clears and every index and
	 * value below is read from it.
	 */
	public static void cinitclone() {
		initValues();
		// These eight values come out as 17, 20, 24, 33, 36, 40, 3 and 6; SnowScene equals the
		// table's row count, since the table is sized from the same pool entry.
		SnowScene = isFalse[0];
		Drawable = isFalse[1];
		SlotTable = isFalse[2];
		TaskBase = isFalse[3];
		count = isFalse[4];
		offset = isFalse[5];
		outBuffer = isFalse[6];
		groupName = isFalse[7];

		// 17 rows of 4 entries each; -1 marks an empty entry
		int[][] table = new int[isFalse[0]][];
		// Pool entry 8 evaluates to 0 and entry 9 to 4, so row 0 is four zeros; row 2 below is
		// likewise left all zeros instead of holding -1.
		table[isFalse[8]] = new int[isFalse[9]];

		int[] row = new int[isFalse[9]];
		// Pool entries 10, 11 and 6 are 1, 2 and 3, so row 1 is {1, 1, 1, 1}.
		row[isFalse[8]] = isFalse[10];
		row[isFalse[10]] = isFalse[10];
		row[isFalse[11]] = isFalse[10];
		row[isFalse[6]] = isFalse[10];
		table[isFalse[10]] = row;

		table[isFalse[11]] = new int[isFalse[9]];

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[11];
		row[isFalse[10]] = isFalse[11];
		row[isFalse[11]] = isFalse[11];
		row[isFalse[6]] = isFalse[11];
		table[isFalse[6]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[6];
		row[isFalse[10]] = isFalse[6];
		row[isFalse[11]] = isFalse[6];
		row[isFalse[6]] = isFalse[6];
		table[isFalse[9]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[9];
		row[isFalse[10]] = isFalse[13];
		row[isFalse[11]] = isFalse[13];
		row[isFalse[6]] = isFalse[9];
		// Row 5 is {4, -1, -1, 4}, with only its first and last columns filled.
		table[isFalse[12]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[12];
		row[isFalse[10]] = isFalse[12];
		row[isFalse[11]] = isFalse[12];
		row[isFalse[6]] = isFalse[13];
		table[isFalse[7]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[7];
		row[isFalse[10]] = isFalse[7];
		row[isFalse[11]] = isFalse[7];
		row[isFalse[6]] = isFalse[12];
		table[isFalse[14]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[14];
		row[isFalse[10]] = isFalse[14];
		row[isFalse[11]] = isFalse[13];
		row[isFalse[6]] = isFalse[13];
		table[isFalse[15]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[15];
		row[isFalse[10]] = isFalse[15];
		row[isFalse[11]] = isFalse[15];
		row[isFalse[6]] = isFalse[14];
		table[isFalse[16]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[16];
		row[isFalse[10]] = isFalse[13];
		row[isFalse[11]] = isFalse[13];
		row[isFalse[6]] = isFalse[15];
		table[isFalse[17]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[17];
		row[isFalse[10]] = isFalse[13];
		row[isFalse[11]] = isFalse[13];
		row[isFalse[6]] = isFalse[16];
		table[isFalse[18]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[18];
		row[isFalse[10]] = isFalse[13];
		row[isFalse[11]] = isFalse[13];
		row[isFalse[6]] = isFalse[13];
		// Row 12 is {11, -1, -1, -1}; the value 12 appears in no row, and row 13 starts at 13.
		table[isFalse[19]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[20];
		row[isFalse[10]] = isFalse[20];
		row[isFalse[11]] = isFalse[13];
		row[isFalse[6]] = isFalse[13];
		table[isFalse[20]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[21];
		row[isFalse[10]] = isFalse[21];
		row[isFalse[11]] = isFalse[21];
		row[isFalse[6]] = isFalse[13];
		table[isFalse[21]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[22];
		row[isFalse[10]] = isFalse[22];
		row[isFalse[11]] = isFalse[13];
		row[isFalse[6]] = isFalse[13];
		table[isFalse[22]] = row;

		row = new int[isFalse[9]];
		row[isFalse[8]] = isFalse[23];
		row[isFalse[10]] = isFalse[23];
		row[isFalse[11]] = isFalse[23];
		row[isFalse[6]] = isFalse[13];
		table[isFalse[23]] = row;
		// Assigned after all 17 rows exist; each row has length 4, and the stored values range
		// from -1 to 16.
		kind = table;
		
		// Entries 5, 10 and 13 are left at 0
		int[] autoTask = new int[isFalse[0]];
		autoTask[isFalse[8]] = isFalse[24];
		autoTask[isFalse[10]] = isFalse[25];
		autoTask[isFalse[11]] = isFalse[26];
		// Entries 3 and 4 get the same pool value, as do entries 11 and 12 below.
		autoTask[isFalse[6]] = isFalse[27];
		autoTask[isFalse[9]] = isFalse[27];
		autoTask[isFalse[7]] = isFalse[28];
		autoTask[isFalse[14]] = isFalse[29];
		autoTask[isFalse[15]] = isFalse[30];
		autoTask[isFalse[16]] = isFalse[31];
		autoTask[isFalse[18]] = isFalse[32];
		autoTask[isFalse[19]] = isFalse[32];
		autoTask[isFalse[21]] = isFalse[33];
		autoTask[isFalse[22]] = isFalse[34];
		autoTask[isFalse[23]] = isFalse[35];
		AutoTask = autoTask;
	}

	// Computes the constant pool read by cinitclone
	private static void initValues() {
		// " ".length() acts as 1 and "   ".length() as 3; because Java ranks + and - above shifts
		// and shifts above ^ and &, entry 0 is (1 << (1 << 1)) ^ (0x63 ^ 0x76) = 4 ^ 21 = 17.
		isFalse = new int[36];
		isFalse[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
		isFalse[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		isFalse[2] = "   ".length() << "   ".length();
		isFalse[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
		isFalse[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
		isFalse[5] = (0x12 ^ 0x17) << "   ".length();
		isFalse[6] = "   ".length();
		isFalse[7] = "   ".length() << " ".length();
		// 0x46 & ~0x46 gives 0, which serves as the first row and first column index.
		isFalse[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
		isFalse[9] = " ".length() << (" ".length() << " ".length());
		isFalse[10] = " ".length();
		isFalse[11] = " ".length() << " ".length();
		isFalse[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
		// The -1 that fills unused table entries.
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
		// Entries 24 through 35 are read only when AutoTask is filled; each is a large sum, and
		// most are shifted left afterwards.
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
	 * These declarations have no initializers, so the values set during class initialization are
	 * not overwritten.
	 */
	public static int SnowScene;

	public static int Drawable;

	public static int SlotTable;
	public static int TaskBase;
	public static int count;
	public static int offset;

	public static int outBuffer;

	public static int groupName;

	/**
	 * Indexed as kind[row][column], with 17 rows of 4 columns each.
	 */
	public static int[][] kind;
	public static int[] AutoTask;
}
