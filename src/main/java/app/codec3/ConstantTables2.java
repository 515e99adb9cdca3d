/*
 * Builds a set of static integer tables when the class is first initialized. initConstants fills a
 * private array of computed integers. cinitclone then copies the first eight of those integers
 * into public fields and assembles the two-dimensional kind table and the one-dimensional
 * autopkOffset array. Both the positions it writes and the values it stores are taken from that
 * same array. clears resets every field to zero or null, and calling cinitclone afterwards
 * rebuilds everything because initConstants allocates a fresh array each time.
 */
package app.codec3;

import app.codec2.Static;

public final class ConstantTables2 {
	
	public static int SnowScene;
	public static int Drawable;
	public static int SlotTable;
	public static int TaskBase;
	public static int count;
	public static int offset;
	public static int outBuffer;
	public static int groupName;
	/**
	 * Outer length is constants13[0]; each filled row has length constants13[9] and receives four
	 * entries, at indexes constants13[8], [10], [11] and [6].
	 */
	public static int kind[][];
	/**
	 * Length is constants13[0]; slots at indexes equal to constants13[17] or constants13[20] are
	 * never written by cinitclone and stay 0 unless those values match an assigned index.
	 */
	public static int autopkOffset[];
	/**
	 * Holds 36 computed ints read by cinitclone; it is null after clears until initConstants runs
	 * again.
	 */
	private static int[] constants13;
	static {
		// Static.regClass is called before cinitclone, so it runs before any table in this class
		// is built.
		Static.regClass(82);
		cinitclone();
	}
	
	/**
	 * Every call replaces constants13 and builds new kind and autopkOffset arrays instead of
	 * changing the old ones, so code still holding an earlier array keeps its old contents.
	 */
	public static void cinitclone() {
		// Has to come first: every later line reads constants13, which is null after clears, so
		// skipping this would throw NullPointerException.
		initConstants();
		SnowScene = constants13[0];
		Drawable = constants13[1];
		SlotTable = constants13[2];
		TaskBase = constants13[3];
		count = constants13[4];
		offset = constants13[5];
		outBuffer = constants13[6];
		groupName = constants13[7];
		// Outer array of kind; any index that no step below assigns keeps a null row.
		final int[][] table = new int[constants13[0]][];
		// A zero-filled row goes in at index constants13[8], but the filled row below is stored
		// under constants13[10], so unless the two indexes match this row keeps its zeros.
		table[constants13[8]] = new int[constants13[9]];
		// array, array3, array5 and the rest are aliases of table, not copies, so each arrayN[n]
		// assignment writes straight into table.
		final int[][] array = table;
		final int n = constants13[10];
		final int[] array2 = new int[constants13[9]];
		array2[constants13[8]] = constants13[10];
		array2[constants13[10]] = constants13[10];
		array2[constants13[11]] = constants13[10];
		array2[constants13[6]] = constants13[10];
		array[n] = array2;
		// Same pattern as above: this zero row sits at constants13[11] while the filled row goes
		// under constants13[6].
		table[constants13[11]] = new int[constants13[9]];
		final int[][] array3 = table;
		final int n2 = constants13[6];
		final int[] array4 = new int[constants13[9]];
		array4[constants13[8]] = constants13[11];
		array4[constants13[10]] = constants13[11];
		array4[constants13[11]] = constants13[11];
		array4[constants13[6]] = constants13[11];
		array3[n2] = array4;
		final int[][] array5 = table;
		final int n3 = constants13[9];
		final int[] array6 = new int[constants13[9]];
		array6[constants13[8]] = constants13[6];
		array6[constants13[10]] = constants13[6];
		array6[constants13[11]] = constants13[6];
		array6[constants13[6]] = constants13[6];
		array5[n3] = array6;
		final int[][] array7 = table;
		final int n4 = constants13[12];
		final int[] array8 = new int[constants13[9]];
		array8[constants13[8]] = constants13[9];
		// constants13[13] fills some positions in many of the rows that follow, while the other
		// positions in a row repeat one value.
		array8[constants13[10]] = constants13[13];
		array8[constants13[11]] = constants13[13];
		array8[constants13[6]] = constants13[9];
		array7[n4] = array8;
		final int[][] array9 = table;
		final int n5 = constants13[7];
		final int[] array10 = new int[constants13[9]];
		array10[constants13[8]] = constants13[12];
		array10[constants13[10]] = constants13[12];
		array10[constants13[11]] = constants13[12];
		array10[constants13[6]] = constants13[13];
		array9[n5] = array10;
		final int[][] array11 = table;
		final int n6 = constants13[14];
		final int[] array12 = new int[constants13[9]];
		array12[constants13[8]] = constants13[7];
		array12[constants13[10]] = constants13[7];
		array12[constants13[11]] = constants13[7];
		array12[constants13[6]] = constants13[12];
		array11[n6] = array12;
		final int[][] array13 = table;
		final int n7 = constants13[15];
		final int[] array14 = new int[constants13[9]];
		array14[constants13[8]] = constants13[14];
		array14[constants13[10]] = constants13[14];
		array14[constants13[11]] = constants13[13];
		array14[constants13[6]] = constants13[13];
		array13[n7] = array14;
		final int[][] array15 = table;
		final int n8 = constants13[16];
		final int[] array16 = new int[constants13[9]];
		array16[constants13[8]] = constants13[15];
		array16[constants13[10]] = constants13[15];
		array16[constants13[11]] = constants13[15];
		array16[constants13[6]] = constants13[14];
		array15[n8] = array16;
		final int[][] array17 = table;
		final int n9 = constants13[17];
		final int[] array18 = new int[constants13[9]];
		array18[constants13[8]] = constants13[16];
		array18[constants13[10]] = constants13[13];
		array18[constants13[11]] = constants13[13];
		array18[constants13[6]] = constants13[15];
		array17[n9] = array18;
		final int[][] array19 = table;
		final int n10 = constants13[18];
		final int[] array20 = new int[constants13[9]];
		array20[constants13[8]] = constants13[17];
		array20[constants13[10]] = constants13[13];
		array20[constants13[11]] = constants13[13];
		array20[constants13[6]] = constants13[16];
		array19[n10] = array20;
		final int[][] array21 = table;
		final int n11 = constants13[19];
		final int[] array22 = new int[constants13[9]];
		array22[constants13[8]] = constants13[18];
		array22[constants13[10]] = constants13[13];
		array22[constants13[11]] = constants13[13];
		array22[constants13[6]] = constants13[13];
		array21[n11] = array22;
		final int[][] array23 = table;
		final int n12 = constants13[20];
		final int[] array24 = new int[constants13[9]];
		array24[constants13[8]] = constants13[20];
		array24[constants13[10]] = constants13[20];
		array24[constants13[11]] = constants13[13];
		array24[constants13[6]] = constants13[13];
		array23[n12] = array24;
		final int[][] array25 = table;
		final int n13 = constants13[21];
		final int[] array26 = new int[constants13[9]];
		array26[constants13[8]] = constants13[21];
		array26[constants13[10]] = constants13[21];
		array26[constants13[11]] = constants13[21];
		array26[constants13[6]] = constants13[13];
		array25[n13] = array26;
		final int[][] array27 = table;
		final int n14 = constants13[22];
		final int[] array28 = new int[constants13[9]];
		array28[constants13[8]] = constants13[22];
		array28[constants13[10]] = constants13[22];
		array28[constants13[11]] = constants13[13];
		array28[constants13[6]] = constants13[13];
		array27[n14] = array28;
		final int[][] array29 = table;
		final int n15 = constants13[23];
		final int[] array30 = new int[constants13[9]];
		array30[constants13[8]] = constants13[23];
		array30[constants13[10]] = constants13[23];
		array30[constants13[11]] = constants13[23];
		array30[constants13[6]] = constants13[13];
		array29[n15] = array30;
		// kind is assigned only after every row has been placed, so it never refers to a partly
		// built table.
		kind = table;
		// offsets has the same outer length as kind, constants13[0], and its assigned indexes are
		// a subset of those used for kind rows.
		final int[] offsets = new int[constants13[0]];
		offsets[constants13[8]] = constants13[24];
		offsets[constants13[10]] = constants13[25];
		offsets[constants13[11]] = constants13[26];
		offsets[constants13[6]] = constants13[27];
		// Two slots share the value constants13[27]; the slots at constants13[18] and
		// constants13[19] below also share one value.
		offsets[constants13[9]] = constants13[27];
		offsets[constants13[7]] = constants13[28];
		offsets[constants13[14]] = constants13[29];
		offsets[constants13[15]] = constants13[30];
		offsets[constants13[16]] = constants13[31];
		offsets[constants13[18]] = constants13[32];
		offsets[constants13[19]] = constants13[32];
		offsets[constants13[21]] = constants13[33];
		offsets[constants13[22]] = constants13[34];
		offsets[constants13[23]] = constants13[35];
		// Assigned last, after every slot is set; unassigned slots hold the default 0.
		autopkOffset = offsets;
	}
	
	// Fills the lookup table of integer constants used by cinitclone.
	private static void initConstants() {
		// Size 36 matches the highest index read, constants13[35]; adding an entry means growing
		// this array.
		constants13 = new int[36];
		// Each entry is computed from shifts, XOR, AND and string lengths. In Java, + and - bind
		// tighter than <<, which binds tighter than &, which binds tighter than ^, so a + b << c
		// shifts the whole sum and x << y ^ z XORs after the shift.
		constants13[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
		constants13[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constants13[2] = "   ".length() << "   ".length();
		constants13[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
		constants13[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
		constants13[5] = (0x12 ^ 0x17) << "   ".length();
		constants13[6] = "   ".length();
		constants13[7] = "   ".length() << " ".length();
		constants13[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
		constants13[9] = " ".length() << (" ".length() << " ".length());
		constants13[10] = " ".length();
		constants13[11] = " ".length() << " ".length();
		constants13[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
		// The unary minus here makes this entry the negative of a string length.
		constants13[13] = -" ".length();
		constants13[14] = 0x39 ^ 0x3e;
		constants13[15] = " ".length() << "   ".length();
		constants13[16] = 0xcf ^ 0xc6;
		constants13[17] = (9 ^ 0xc) << " ".length();
		constants13[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << " ".length();
		constants13[19] = "   ".length() << (" ".length() << " ".length());
		constants13[20] = 0x38 ^ 0x7b ^ (0x2f ^ 8) << " ".length();
		constants13[21] = (0x1f ^ 0x18) << " ".length();
		constants13[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
		constants13[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		// Entries 24 through 35 are sums shifted left and are read only as values stored into
		// autopkOffset.
		constants13[24] = 245311 + 2527176 - 78992 + 113664 << " ".length();
		constants13[25] = 115403 + 20328 - 11886 + 470106 << "   ".length();
		// The shift at the end applies to the whole parenthesized sum, because << binds more
		// loosely than + and -.
		constants13[26] = (3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525)
				- (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)
				<< (" ".length() << (" ".length() << " ".length()));
		constants13[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278)
				- (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa))
				+ (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()));
		constants13[28] = 1050859 + 748932 - 865095 + 382967 << "   ".length();
		constants13[29] = (51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491)
				- (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << " ".length();
		// The - -(...) subtracts a negated sum, which adds it; the shift again applies to the
		// total.
		constants13[30] = 81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145)
				+ (337 + 4729 - 4801 + 5624) << "   ".length();
		constants13[31] = 674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length());
		constants13[32] = 575894 + 153495 - 640027 + 553283 << " ".length();
		constants13[33] = 3210085 + 1111173 - 1969497 + 2530340;
		constants13[34] = 233275 + 86959 - -285721 + 903426 << " ".length();
		constants13[35] = 319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length());
	}
	
	/**
	 * Resets the public ints to 0 and the arrays to null without rebuilding; code that reads kind
	 * or autopkOffset afterwards gets null until cinitclone runs again.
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
		autopkOffset = null;
		// Nulling constants13 means cinitclone must go through initConstants again, which it does
		// on its first line.
		constants13 = null;
	}
}
