
/**
 * Builds a set of static int values and two lookup tables when the class loads, and can wipe them
 * again. The static block passes 82 to Static.regClass and then calls cinitclone. cinitclone fills
 * a private 36-entry constant pool through initConstants, copies pool entries into the eight int
 * fields, and builds the jagged table kind and the flat table AutoTask from further entries.
 * clears resets every field to 0 or null, so any caller that reads the tables after clears must
 * call cinitclone first.
 */
public final class StateTable {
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

	// Obfuscated integer constants, filled by initConstants()
	private static int[] constantPool;

	static {
		// Registration runs before cinitclone, and the static block runs only once per class load,
		// so a rebuild after clears needs an explicit cinitclone call.
		Static.regClass(82);
		cinitclone();
	}

	/**
	 * Rebuilds every public field from a fresh pool, so it also works after clears: initConstants
	 * allocates a new array rather than reusing the nulled one.
	 */
	public static void cinitclone() {
		// Must come first because every later line reads constantPool, which is null before this
		// call and after clears.
		initConstants();
		// The eight scalar fields copy pool entries 0 to 7 in order; SnowScene holds the same
		// entry that later sizes both kind and AutoTask.
		SnowScene = constantPool[0];
		Drawable = constantPool[1];
		SlotTable = constantPool[2];
		TaskBase = constantPool[3];
		count = constantPool[4];
		offset = constantPool[5];
		outBuffer = constantPool[6];
		groupName = constantPool[7];
		// The outer length comes from constantPool[0], the same entry that sizes AutoTask, so both
		// tables span one index range; any index that no statement below assigns keeps a null row.
		int[][] table = new int[constantPool[0]][];
		// Two rows, this one and the one at constantPool[11], are left as freshly allocated arrays
		// of zeros instead of being filled like the rest.
		table[constantPool[8]] = new int[constantPool[9]];
		// Each filled row has length constantPool[9] and gets four writes, at the indices held in
		// constantPool[8], [10], [11] and [6]; any other cells stay zero. In this row and the next
		// two, all four cells receive one value.
		int slot1 = constantPool[10];
		int[] row1 = new int[constantPool[9]];
		row1[constantPool[8]] = constantPool[10];
		row1[constantPool[10]] = constantPool[10];
		row1[constantPool[11]] = constantPool[10];
		row1[constantPool[6]] = constantPool[10];
		table[slot1] = row1;
		table[constantPool[11]] = new int[constantPool[9]];
		int slot2 = constantPool[6];
		int[] row2 = new int[constantPool[9]];
		row2[constantPool[8]] = constantPool[11];
		row2[constantPool[10]] = constantPool[11];
		row2[constantPool[11]] = constantPool[11];
		row2[constantPool[6]] = constantPool[11];
		table[slot2] = row2;
		int slot3 = constantPool[9];
		int[] row3 = new int[constantPool[9]];
		row3[constantPool[8]] = constantPool[6];
		row3[constantPool[10]] = constantPool[6];
		row3[constantPool[11]] = constantPool[6];
		row3[constantPool[6]] = constantPool[6];
		table[slot3] = row3;
		// From this row on the values mix within a row. constantPool[13] is a negated string
		// length and so is negative, which sets the cells that take it apart from their
		// neighbours.
		int slot4 = constantPool[12];
		int[] row4 = new int[constantPool[9]];
		row4[constantPool[8]] = constantPool[9];
		row4[constantPool[10]] = constantPool[13];
		row4[constantPool[11]] = constantPool[13];
		row4[constantPool[6]] = constantPool[9];
		table[slot4] = row4;
		int slot5 = constantPool[7];
		int[] row5 = new int[constantPool[9]];
		row5[constantPool[8]] = constantPool[12];
		row5[constantPool[10]] = constantPool[12];
		row5[constantPool[11]] = constantPool[12];
		row5[constantPool[6]] = constantPool[13];
		table[slot5] = row5;
		int slot6 = constantPool[14];
		int[] row6 = new int[constantPool[9]];
		row6[constantPool[8]] = constantPool[7];
		row6[constantPool[10]] = constantPool[7];
		row6[constantPool[11]] = constantPool[7];
		row6[constantPool[6]] = constantPool[12];
		table[slot6] = row6;
		int slot7 = constantPool[15];
		int[] row7 = new int[constantPool[9]];
		row7[constantPool[8]] = constantPool[14];
		row7[constantPool[10]] = constantPool[14];
		row7[constantPool[11]] = constantPool[13];
		row7[constantPool[6]] = constantPool[13];
		table[slot7] = row7;
		int slot8 = constantPool[16];
		int[] row8 = new int[constantPool[9]];
		row8[constantPool[8]] = constantPool[15];
		row8[constantPool[10]] = constantPool[15];
		row8[constantPool[11]] = constantPool[15];
		row8[constantPool[6]] = constantPool[14];
		table[slot8] = row8;
		int slot9 = constantPool[17];
		int[] row9 = new int[constantPool[9]];
		row9[constantPool[8]] = constantPool[16];
		row9[constantPool[10]] = constantPool[13];
		row9[constantPool[11]] = constantPool[13];
		row9[constantPool[6]] = constantPool[15];
		table[slot9] = row9;
		int slot10 = constantPool[18];
		int[] row10 = new int[constantPool[9]];
		row10[constantPool[8]] = constantPool[17];
		row10[constantPool[10]] = constantPool[13];
		row10[constantPool[11]] = constantPool[13];
		row10[constantPool[6]] = constantPool[16];
		table[slot10] = row10;
		int slot11 = constantPool[19];
		int[] row11 = new int[constantPool[9]];
		row11[constantPool[8]] = constantPool[18];
		row11[constantPool[10]] = constantPool[13];
		row11[constantPool[11]] = constantPool[13];
		row11[constantPool[6]] = constantPool[13];
		table[slot11] = row11;
		int slot12 = constantPool[20];
		int[] row12 = new int[constantPool[9]];
		row12[constantPool[8]] = constantPool[20];
		row12[constantPool[10]] = constantPool[20];
		row12[constantPool[11]] = constantPool[13];
		row12[constantPool[6]] = constantPool[13];
		table[slot12] = row12;
		int slot13 = constantPool[21];
		int[] row13 = new int[constantPool[9]];
		row13[constantPool[8]] = constantPool[21];
		row13[constantPool[10]] = constantPool[21];
		row13[constantPool[11]] = constantPool[21];
		row13[constantPool[6]] = constantPool[13];
		table[slot13] = row13;
		int slot14 = constantPool[22];
		int[] row14 = new int[constantPool[9]];
		row14[constantPool[8]] = constantPool[22];
		row14[constantPool[10]] = constantPool[22];
		row14[constantPool[11]] = constantPool[13];
		row14[constantPool[6]] = constantPool[13];
		table[slot14] = row14;
		int slot15 = constantPool[23];
		int[] row15 = new int[constantPool[9]];
		row15[constantPool[8]] = constantPool[23];
		row15[constantPool[10]] = constantPool[23];
		row15[constantPool[11]] = constantPool[23];
		row15[constantPool[6]] = constantPool[13];
		table[slot15] = row15;
		// The field keeps its previous value until every row is attached to the local table, and
		// only then points at the finished table.
		kind = table;
		// AutoTask has the same length as kind and is indexed by the same pool entries; no write
		// here uses constantPool[12], [17] or [20] as an index, so those cells stay zero unless
		// another index equals them.
		int[] autoTaskTable = new int[constantPool[0]];
		autoTaskTable[constantPool[8]] = constantPool[24];
		autoTaskTable[constantPool[10]] = constantPool[25];
		autoTaskTable[constantPool[11]] = constantPool[26];
		// Two index pairs share a value: the cells at constantPool[6] and [9] both get
		// constantPool[27], and those at [18] and [19] both get constantPool[32].
		autoTaskTable[constantPool[6]] = constantPool[27];
		autoTaskTable[constantPool[9]] = constantPool[27];
		autoTaskTable[constantPool[7]] = constantPool[28];
		autoTaskTable[constantPool[14]] = constantPool[29];
		autoTaskTable[constantPool[15]] = constantPool[30];
		autoTaskTable[constantPool[16]] = constantPool[31];
		autoTaskTable[constantPool[18]] = constantPool[32];
		autoTaskTable[constantPool[19]] = constantPool[32];
		autoTaskTable[constantPool[21]] = constantPool[33];
		autoTaskTable[constantPool[22]] = constantPool[34];
		autoTaskTable[constantPool[23]] = constantPool[35];
		AutoTask = autoTaskTable;
	}

	/**
	 * Each entry is built from string lengths, shifts, XORs and sums rather than written as a
	 * literal. Java precedence matters when editing these lines: + and - bind before <<, and <<
	 * binds before & and ^, so entry 4 shifts its inner operand before the XOR.
	 */
	private static void initConstants() {
		// Size 36 is exactly enough for the highest index read, constantPool[35], which supplies
		// the last AutoTask value.
		constantPool = new int[36];
		constantPool[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
		constantPool[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constantPool[2] = "   ".length() << "   ".length();
		constantPool[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
		constantPool[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
		constantPool[5] = (0x12 ^ 0x17) << "   ".length();
		constantPool[6] = "   ".length();
		constantPool[7] = "   ".length() << " ".length();
		constantPool[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
		constantPool[9] = " ".length() << (" ".length() << " ".length());
		constantPool[10] = " ".length();
		constantPool[11] = " ".length() << " ".length();
		constantPool[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
		// This is the one entry formed by negating a whole length, giving the negative value that
		// kind uses in several rows.
		constantPool[13] = -" ".length();
		constantPool[14] = 0x39 ^ 0x3e;
		constantPool[15] = " ".length() << "   ".length();
		constantPool[16] = 0xcf ^ 0xc6;
		constantPool[17] = (9 ^ 0xc) << " ".length();
		constantPool[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << " ".length();
		constantPool[19] = "   ".length() << (" ".length() << " ".length());
		constantPool[20] = 0x38 ^ 0x7b ^ (0x2f ^ 8) << " ".length();
		constantPool[21] = (0x1f ^ 0x18) << " ".length();
		constantPool[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
		constantPool[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		// From here each sum is formed completely before it is shifted, because + binds tighter
		// than <<; if a sum or shift leaves the int range, the result wraps silently.
		constantPool[24] = 245311 + 2527176 - 78992 + 113664 << " ".length();
		constantPool[25] = 115403 + 20328 - 11886 + 470106 << "   ".length();
		constantPool[26] = (3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525)
				- (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)
				<< (" ".length() << (" ".length() << " ".length()));
		constantPool[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278)
				- (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa))
				+ (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()));
		constantPool[28] = 1050859 + 748932 - 865095 + 382967 << "   ".length();
		constantPool[29] = (51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491)
				- (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << " ".length();
		// A subtraction of a negated group, as in "- -(...)", adds that group; the same form
		// appears in entries 34 and 35.
		constantPool[30] = 81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145)
				+ (337 + 4729 - 4801 + 5624) << "   ".length();
		constantPool[31] = 674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length());
		constantPool[32] = 575894 + 153495 - 640027 + 553283 << " ".length();
		constantPool[33] = 3210085 + 1111173 - 1969497 + 2530340;
		constantPool[34] = 233275 + 86959 - -285721 + 903426 << " ".length();
		constantPool[35] = 319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length());
	}
	
	/**
	 * Sets every static field to 0 or null, including constantPool. Afterwards, indexing kind or
	 * AutoTask throws NullPointerException until cinitclone runs again, and the int fields no
	 * longer hold the values cinitclone assigned.
	 */
	public static void clears(){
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
		constantPool = null;
	}
}
