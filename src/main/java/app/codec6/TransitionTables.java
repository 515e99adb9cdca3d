/*
 * Builds a set of integer lookup tables when the class is first loaded and exposes them through
 * public static fields. The static initializer calls cinitclone, which first has initConstants
 * fill the private isFalse array and then reads every value, size and index from it. The first
 * eight entries become the scalar fields, entries from the middle of the array size and index the
 * two-level kind table and fill its cells, and the last twelve entries become AutoTask's values.
 * clears resets every field, and a later call to cinitclone rebuilds everything from a fresh
 * constant array.
 */
package app.codec6;

public final class TransitionTables
{
	/**
	 * Eight public scalars are copied from isFalse[0] through isFalse[7]; they are plain mutable
	 * statics, so any class can overwrite them until clears or cinitclone resets them.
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
	 * A table of rows, one per index assigned in cinitclone; each row has isFalse[9] columns. It
	 * is null before initialization and after clears.
	 */
	public static int[][] kind;
	/**
	 * Per-index values filled from isFalse[24] to isFalse[35]; it has the same length as kind,
	 * which is isFalse[0].
	 */
	public static int[] AutoTask;
	/**
	 * A constant pool read only by cinitclone; each initConstants call replaces it with a new
	 * 36-element array.
	 */
	private static int[] isFalse;
	
	static
	{
		// This call runs before cinitclone, so it has already happened even if building the tables
		// throws.
		Static.regClass(82);
		cinitclone();
	}
	
	/**
	 * Rebuilds every public field; being public, it can also be called again after clears to
	 * restore them.
	 */
	public static void cinitclone()
	{
		// This must come first: every later statement indexes isFalse, which is null before this
		// call and after clears, so skipping it throws a NullPointerException.
		initConstants();
		SnowScene = isFalse[0];
		Drawable = isFalse[1];
		SlotTable = isFalse[2];
		TaskBase = isFalse[3];
		count = isFalse[4];
		offset = isFalse[5];
		outBuffer = isFalse[6];
		groupName = isFalse[7];
		int[][] kind;
		// The table is assembled in a local that shadows the static field; any row index never
		// assigned below stays null.
		kind = new int[isFalse[0]][];
		// This row and the one at isFalse[11] are allocated but never written, so their cells keep
		// Java's default 0.
		kind[isFalse[8]] = new int[isFalse[9]];
		// Each block below follows one pattern: take a row index from isFalse, create a row of
		// isFalse[9] ints, write the same four columns (isFalse[8], [10], [11] and [6]) with
		// values from isFalse, then store the row. Changing a column index in one block alone
		// would give that row a different layout from the others.
		int n = isFalse[10];
		int[] array = new int[isFalse[9]];
		array[isFalse[8]] = isFalse[10];
		array[isFalse[10]] = isFalse[10];
		array[isFalse[11]] = isFalse[10];
		array[isFalse[6]] = isFalse[10];
		kind[n] = array;
		kind[isFalse[11]] = new int[isFalse[9]];
		int n2 = isFalse[6];
		int[] array2 = new int[isFalse[9]];
		array2[isFalse[8]] = isFalse[11];
		array2[isFalse[10]] = isFalse[11];
		array2[isFalse[11]] = isFalse[11];
		array2[isFalse[6]] = isFalse[11];
		kind[n2] = array2;
		int n3 = isFalse[9];
		int[] array3 = new int[isFalse[9]];
		array3[isFalse[8]] = isFalse[6];
		array3[isFalse[10]] = isFalse[6];
		array3[isFalse[11]] = isFalse[6];
		array3[isFalse[6]] = isFalse[6];
		kind[n3] = array3;
		int n4 = isFalse[12];
		int[] array4 = new int[isFalse[9]];
		array4[isFalse[8]] = isFalse[9];
		// From here on, several rows store isFalse[13] in some columns, so those cells hold a
		// negative value.
		array4[isFalse[10]] = isFalse[13];
		array4[isFalse[11]] = isFalse[13];
		array4[isFalse[6]] = isFalse[9];
		kind[n4] = array4;
		int n5 = isFalse[7];
		int[] array5 = new int[isFalse[9]];
		array5[isFalse[8]] = isFalse[12];
		array5[isFalse[10]] = isFalse[12];
		array5[isFalse[11]] = isFalse[12];
		array5[isFalse[6]] = isFalse[13];
		kind[n5] = array5;
		int n6 = isFalse[14];
		int[] array6 = new int[isFalse[9]];
		array6[isFalse[8]] = isFalse[7];
		array6[isFalse[10]] = isFalse[7];
		array6[isFalse[11]] = isFalse[7];
		array6[isFalse[6]] = isFalse[12];
		kind[n6] = array6;
		int n7 = isFalse[15];
		int[] array7 = new int[isFalse[9]];
		array7[isFalse[8]] = isFalse[14];
		array7[isFalse[10]] = isFalse[14];
		array7[isFalse[11]] = isFalse[13];
		array7[isFalse[6]] = isFalse[13];
		kind[n7] = array7;
		int n8 = isFalse[16];
		int[] array8 = new int[isFalse[9]];
		array8[isFalse[8]] = isFalse[15];
		array8[isFalse[10]] = isFalse[15];
		array8[isFalse[11]] = isFalse[15];
		array8[isFalse[6]] = isFalse[14];
		kind[n8] = array8;
		int n9 = isFalse[17];
		int[] array9 = new int[isFalse[9]];
		array9[isFalse[8]] = isFalse[16];
		array9[isFalse[10]] = isFalse[13];
		array9[isFalse[11]] = isFalse[13];
		array9[isFalse[6]] = isFalse[15];
		kind[n9] = array9;
		int n10 = isFalse[18];
		int[] array10 = new int[isFalse[9]];
		array10[isFalse[8]] = isFalse[17];
		array10[isFalse[10]] = isFalse[13];
		array10[isFalse[11]] = isFalse[13];
		array10[isFalse[6]] = isFalse[16];
		kind[n10] = array10;
		int n11 = isFalse[19];
		int[] array11 = new int[isFalse[9]];
		array11[isFalse[8]] = isFalse[18];
		array11[isFalse[10]] = isFalse[13];
		array11[isFalse[11]] = isFalse[13];
		array11[isFalse[6]] = isFalse[13];
		kind[n11] = array11;
		int n12 = isFalse[20];
		int[] array12 = new int[isFalse[9]];
		array12[isFalse[8]] = isFalse[20];
		array12[isFalse[10]] = isFalse[20];
		array12[isFalse[11]] = isFalse[13];
		array12[isFalse[6]] = isFalse[13];
		kind[n12] = array12;
		int n13 = isFalse[21];
		int[] array13 = new int[isFalse[9]];
		array13[isFalse[8]] = isFalse[21];
		array13[isFalse[10]] = isFalse[21];
		array13[isFalse[11]] = isFalse[21];
		array13[isFalse[6]] = isFalse[13];
		kind[n13] = array13;
		int n14 = isFalse[22];
		int[] array14 = new int[isFalse[9]];
		array14[isFalse[8]] = isFalse[22];
		array14[isFalse[10]] = isFalse[22];
		array14[isFalse[11]] = isFalse[13];
		array14[isFalse[6]] = isFalse[13];
		kind[n14] = array14;
		int n15 = isFalse[23];
		int[] array15 = new int[isFalse[9]];
		array15[isFalse[8]] = isFalse[23];
		array15[isFalse[10]] = isFalse[23];
		array15[isFalse[11]] = isFalse[23];
		array15[isFalse[6]] = isFalse[13];
		kind[n15] = array15;
		// The finished table replaces the static field in a single assignment, so the field never
		// refers to a table that this method has only partly filled.
		app.codec6.TransitionTables.kind = kind;
		// AutoTask gets as many slots as kind has rows, so an index that is valid for one is valid
		// for the other.
		int[] array16 = new int[isFalse[0]];
		array16[isFalse[8]] = isFalse[24];
		array16[isFalse[10]] = isFalse[25];
		array16[isFalse[11]] = isFalse[26];
		array16[isFalse[6]] = isFalse[27];
		// Indexes isFalse[6] and isFalse[9] receive the same value, isFalse[27]; in the same way,
		// isFalse[18] and isFalse[19] below share isFalse[32].
		array16[isFalse[9]] = isFalse[27];
		array16[isFalse[7]] = isFalse[28];
		array16[isFalse[14]] = isFalse[29];
		array16[isFalse[15]] = isFalse[30];
		array16[isFalse[16]] = isFalse[31];
		// Indexes isFalse[12], isFalse[17] and isFalse[20] get rows in kind but are not written in
		// this array.
		array16[isFalse[18]] = isFalse[32];
		array16[isFalse[19]] = isFalse[32];
		array16[isFalse[21]] = isFalse[33];
		array16[isFalse[22]] = isFalse[34];
		array16[isFalse[23]] = isFalse[35];
		AutoTask = array16;
	}
	
	// Fills the constant table read by cinitclone()
	private static void initConstants()
	{
		(isFalse = new int[36])[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
		// Each entry is a fixed integer expression built from sums, shifts and XORs. Changing one
		// changes every size, index or cell in cinitclone that reads it.
		app.codec6.TransitionTables.isFalse[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
		app.codec6.TransitionTables.isFalse[2] = "   ".length() << "   ".length();
		app.codec6.TransitionTables.isFalse[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
		app.codec6.TransitionTables.isFalse[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
		app.codec6.TransitionTables.isFalse[5] = (0x12 ^ 0x17) << "   ".length();
		// Entries 6 and 7 do two jobs: they feed outBuffer and groupName, and they also serve as
		// row and column indices in cinitclone.
		app.codec6.TransitionTables.isFalse[6] = "   ".length();
		app.codec6.TransitionTables.isFalse[7] = "   ".length() << " ".length();
		app.codec6.TransitionTables.isFalse[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
		app.codec6.TransitionTables.isFalse[9] = " ".length() << (" ".length() << " ".length());
		app.codec6.TransitionTables.isFalse[10] = " ".length();
		app.codec6.TransitionTables.isFalse[11] = " ".length() << " ".length();
		app.codec6.TransitionTables.isFalse[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
		// This is the negation of a one-character string's length, and it is written into many
		// kind cells.
		app.codec6.TransitionTables.isFalse[13] = -" ".length();
		app.codec6.TransitionTables.isFalse[14] = 0x39 ^ 0x3e;
		app.codec6.TransitionTables.isFalse[15] = " ".length() << "   ".length();
		app.codec6.TransitionTables.isFalse[16] = 0xcf ^ 0xc6;
		app.codec6.TransitionTables.isFalse[17] = (9 ^ 0xc) << " ".length();
		app.codec6.TransitionTables.isFalse[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << " ".length();
		app.codec6.TransitionTables.isFalse[19] = "   ".length() << (" ".length() << " ".length());
		app.codec6.TransitionTables.isFalse[20] = 0x38 ^ 0x7b ^ (0x2f ^ 8) << " ".length();
		app.codec6.TransitionTables.isFalse[21] = (0x1f ^ 0x18) << " ".length();
		app.codec6.TransitionTables.isFalse[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
		app.codec6.TransitionTables.isFalse[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		// Entries 24 to 35 are read only as AutoTask values, so editing them affects nothing else
		// in this class.
		app.codec6.TransitionTables.isFalse[24] = 245311 + 2527176 - 78992 + 113664 << " ".length();
		app.codec6.TransitionTables.isFalse[25] = 115403 + 20328 - 11886 + 470106 << "   ".length();
		app.codec6.TransitionTables.isFalse[26] = (3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525) - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669) << (" ".length() << (" ".length() << " ".length()));
		app.codec6.TransitionTables.isFalse[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278) - (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa)) + (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()));
		app.codec6.TransitionTables.isFalse[28] = 1050859 + 748932 - 865095 + 382967 << "   ".length();
		app.codec6.TransitionTables.isFalse[29] = (51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491) - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << " ".length();
		app.codec6.TransitionTables.isFalse[30] = 81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145) + (337 + 4729 - 4801 + 5624) << "   ".length();
		app.codec6.TransitionTables.isFalse[31] = 674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length());
		app.codec6.TransitionTables.isFalse[32] = 575894 + 153495 - 640027 + 553283 << " ".length();
		app.codec6.TransitionTables.isFalse[33] = 3210085 + 1111173 - 1969497 + 2530340;
		app.codec6.TransitionTables.isFalse[34] = 233275 + 86959 - -285721 + 903426 << " ".length();
		app.codec6.TransitionTables.isFalse[35] = 319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length());
	}
	
	/**
	 * Resets the eight scalars to 0 and drops the three arrays. Until cinitclone runs again,
	 * reading kind or AutoTask through these fields yields null.
	 */
	public static void clears()
	{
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
		// With isFalse gone, cinitclone has to go through initConstants again, which it does as
		// its first step.
		isFalse = null;
	}
}
