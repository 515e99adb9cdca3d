/*
 * Builds a set of integer constants and two lookup tables once, when the class is first
 * initialized. Static setup registers the class and then runs cinitclone. cinitclone fills the
 * private pool with initIsFalse, copies pool entries into eight public int fields, and assembles
 * the kind and AutoTask arrays from further pool entries. clears zeroes or nulls every field,
 * including the pool. Calling cinitclone again after clears rebuilds everything, because it
 * refills the pool before it reads it.
 */
package app.net;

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
	 * Outer array whose length is pool entry 0. Each row is an int array whose length is pool
	 * entry 9. Any outer index the initializer never assigns stays null.
	 */
	public static int[][] kind;
	/**
	 * Same length as the outer kind array. Any index the initializer never writes keeps the
	 * default zero.
	 */
	public static int[] AutoTask;
	/**
	 * Scratch pool that only cinitclone reads. clears sets it to null.
	 */
	private static int[] isFalse;

	static {
		// Registration runs before cinitclone, so it happens while every field still holds its
		// default value.
		Static.regClass(82);
		cinitclone();
	}

	/**
	 * Every call allocates fresh arrays and replaces the public references. Code that kept the old
	 * kind or AutoTask arrays still sees their old contents.
	 */
	public static void cinitclone() {
		// Must come first, because every later line indexes the pool. Without it, a call made
		// after clears would throw a NullPointerException.
		initIsFalse();
		SnowScene = isFalse[0];
		Drawable = isFalse[1];
		SlotTable = isFalse[2];
		TaskBase = isFalse[3];
		count = isFalse[4];
		offset = isFalse[5];
		outBuffer = isFalse[6];
		groupName = isFalse[7];
		// The outer table is built in a local variable and stays out of view until every row has
		// been set.
		final int[][] table = new int[isFalse[0]][];
		// A row allocated here and never written keeps all of its entries at zero.
		table[isFalse[8]] = new int[isFalse[9]];
		// Each filled row follows the same steps: keep the target index in a local, allocate the
		// row, write its positions, then store the row. The row becomes reachable only once it is
		// complete.
		final int i = isFalse[10];
		final int[] array = new int[isFalse[9]];
		// Each filled row is written at the same four positions, pool entries 8, 10, 11 and 6.
		array[isFalse[8]] = isFalse[10];
		array[isFalse[10]] = isFalse[10];
		array[isFalse[11]] = isFalse[10];
		array[isFalse[6]] = isFalse[10];
		table[i] = array;
		table[isFalse[11]] = new int[isFalse[9]];
		final int n = isFalse[6];
		final int[] array2 = new int[isFalse[9]];
		array2[isFalse[8]] = isFalse[11];
		array2[isFalse[10]] = isFalse[11];
		array2[isFalse[11]] = isFalse[11];
		array2[isFalse[6]] = isFalse[11];
		table[n] = array2;
		final int n2 = isFalse[9];
		final int[] array3 = new int[isFalse[9]];
		array3[isFalse[8]] = isFalse[6];
		array3[isFalse[10]] = isFalse[6];
		array3[isFalse[11]] = isFalse[6];
		array3[isFalse[6]] = isFalse[6];
		table[n2] = array3;
		final int n3 = isFalse[12];
		final int[] array4 = new int[isFalse[9]];
		array4[isFalse[8]] = isFalse[9];
		// Pool entry 13 is the value that recurs across many rows, mixed in with each row's own
		// value.
		array4[isFalse[10]] = isFalse[13];
		array4[isFalse[11]] = isFalse[13];
		array4[isFalse[6]] = isFalse[9];
		table[n3] = array4;
		final int n4 = isFalse[7];
		final int[] array5 = new int[isFalse[9]];
		array5[isFalse[8]] = isFalse[12];
		array5[isFalse[10]] = isFalse[12];
		array5[isFalse[11]] = isFalse[12];
		array5[isFalse[6]] = isFalse[13];
		table[n4] = array5;
		final int n5 = isFalse[14];
		final int[] array6 = new int[isFalse[9]];
		array6[isFalse[8]] = isFalse[7];
		array6[isFalse[10]] = isFalse[7];
		array6[isFalse[11]] = isFalse[7];
		array6[isFalse[6]] = isFalse[12];
		table[n5] = array6;
		final int n6 = isFalse[15];
		final int[] array7 = new int[isFalse[9]];
		array7[isFalse[8]] = isFalse[14];
		array7[isFalse[10]] = isFalse[14];
		array7[isFalse[11]] = isFalse[13];
		array7[isFalse[6]] = isFalse[13];
		table[n6] = array7;
		final int n7 = isFalse[16];
		final int[] array8 = new int[isFalse[9]];
		array8[isFalse[8]] = isFalse[15];
		array8[isFalse[10]] = isFalse[15];
		array8[isFalse[11]] = isFalse[15];
		array8[isFalse[6]] = isFalse[14];
		table[n7] = array8;
		final int n8 = isFalse[17];
		final int[] array9 = new int[isFalse[9]];
		array9[isFalse[8]] = isFalse[16];
		array9[isFalse[10]] = isFalse[13];
		array9[isFalse[11]] = isFalse[13];
		array9[isFalse[6]] = isFalse[15];
		table[n8] = array9;
		final int n9 = isFalse[18];
		final int[] array10 = new int[isFalse[9]];
		array10[isFalse[8]] = isFalse[17];
		array10[isFalse[10]] = isFalse[13];
		array10[isFalse[11]] = isFalse[13];
		array10[isFalse[6]] = isFalse[16];
		table[n9] = array10;
		final int n10 = isFalse[19];
		final int[] array11 = new int[isFalse[9]];
		array11[isFalse[8]] = isFalse[18];
		array11[isFalse[10]] = isFalse[13];
		array11[isFalse[11]] = isFalse[13];
		array11[isFalse[6]] = isFalse[13];
		table[n10] = array11;
		final int n11 = isFalse[20];
		final int[] array12 = new int[isFalse[9]];
		array12[isFalse[8]] = isFalse[20];
		array12[isFalse[10]] = isFalse[20];
		array12[isFalse[11]] = isFalse[13];
		array12[isFalse[6]] = isFalse[13];
		table[n11] = array12;
		final int n12 = isFalse[21];
		final int[] array13 = new int[isFalse[9]];
		array13[isFalse[8]] = isFalse[21];
		array13[isFalse[10]] = isFalse[21];
		array13[isFalse[11]] = isFalse[21];
		array13[isFalse[6]] = isFalse[13];
		table[n12] = array13;
		final int n13 = isFalse[22];
		final int[] array14 = new int[isFalse[9]];
		array14[isFalse[8]] = isFalse[22];
		array14[isFalse[10]] = isFalse[22];
		array14[isFalse[11]] = isFalse[13];
		array14[isFalse[6]] = isFalse[13];
		table[n13] = array14;
		final int n14 = isFalse[23];
		final int[] array15 = new int[isFalse[9]];
		array15[isFalse[8]] = isFalse[23];
		array15[isFalse[10]] = isFalse[23];
		array15[isFalse[11]] = isFalse[23];
		array15[isFalse[6]] = isFalse[13];
		table[n14] = array15;
		// The field is assigned only after every row is in place.
		ConstantTables.kind = table;
		// Same outer length as kind. Positions are again chosen by pool entries, and some entries
		// share a value, such as entries 32 and 27.
		final int[] array16 = new int[isFalse[0]];
		array16[isFalse[8]] = isFalse[24];
		array16[isFalse[10]] = isFalse[25];
		array16[isFalse[11]] = isFalse[26];
		array16[isFalse[6]] = isFalse[27];
		array16[isFalse[9]] = isFalse[27];
		array16[isFalse[7]] = isFalse[28];
		array16[isFalse[14]] = isFalse[29];
		array16[isFalse[15]] = isFalse[30];
		array16[isFalse[16]] = isFalse[31];
		array16[isFalse[18]] = isFalse[32];
		array16[isFalse[19]] = isFalse[32];
		array16[isFalse[21]] = isFalse[33];
		array16[isFalse[22]] = isFalse[34];
		array16[isFalse[23]] = isFalse[35];
		AutoTask = array16;
	}

	// Fills the pool of constants read by cinitclone.
	private static void initIsFalse() {
		// The pool has 36 slots. Each index from 0 to 35 is assigned once below.
		isFalse = new int[36];
		// Java precedence decides how each entry is read. The + and - operators bind tighter than
		// <<, and << binds tighter than ^ and &. So this line is a shift, then an XOR.
		isFalse[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
		isFalse[1] = (0xEF ^ 0xBA ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		isFalse[2] = "   ".length() << "   ".length();
		isFalse[3] = (0x8A ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3A);
		isFalse[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
		isFalse[5] = (0x12 ^ 0x17) << "   ".length();
		isFalse[6] = "   ".length();
		isFalse[7] = "   ".length() << " ".length();
		// & binds more loosely than <<, so both operands are shifted before they are masked.
		isFalse[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xA5) << " ".length());
		isFalse[9] = " ".length() << (" ".length() << " ".length());
		isFalse[10] = " ".length();
		isFalse[11] = " ".length() << " ".length();
		isFalse[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xC0);
		// Unary minus applies to the length value, so this is the only entry written directly as a
		// negation.
		isFalse[13] = -" ".length();
		isFalse[14] = 0x39 ^ 0x3E;
		isFalse[15] = " ".length() << "   ".length();
		isFalse[16] = 0xCF ^ 0xC6;
		isFalse[17] = (9 ^ 0xC) << " ".length();
		isFalse[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xC5) << " ".length();
		isFalse[19] = "   ".length() << (" ".length() << " ".length());
		isFalse[20] = 0x38 ^ 0x7B ^ (0x2F ^ 0x8) << " ".length();
		isFalse[21] = (0x1F ^ 0x18) << " ".length();
		isFalse[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
		isFalse[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		// The whole sum is computed first and then shifted. With int arithmetic, large sums or
		// shifts would wrap silently and not throw.
		isFalse[24] = 245311 + 2527176 - 78992 + 113664 << " ".length();
		isFalse[25] = 115403 + 20328 - 11886 + 470106 << "   ".length();
		isFalse[26] = (3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525)
				- (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)
				<< (" ".length() << (" ".length() << " ".length()));
		isFalse[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278)
				- (17813 + 43035 - 7805 + 7946 << (0xF ^ 0xA))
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
	 * Resets the eight ints to zero and the three arrays to null. After this, any read of kind or
	 * AutoTask must wait until cinitclone runs again.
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
		ConstantTables.kind = null;
		AutoTask = null;
		// The pool is dropped as well. That is why cinitclone calls initIsFalse before anything
		// else.
		ConstantTables.isFalse = null;
	}
}
