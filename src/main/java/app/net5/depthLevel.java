/*
 * Builds eight static int values, a 17-row table of four-int rows and a 17-entry int array,
 * reading every value and index from a 36-entry array that initTable fills. The static block calls
 * Static.regClass and then cinitclone, which calls initTable first so the array exists before any
 * read. clears zeroes or nulls every static field, and a later cinitclone call rebuilds everything
 * because it refills the array itself.
 */
package app.net5;

public final class depthLevel {
	public static int SnowScene;
	public static int Drawable;
	public static int SlotTable;
	public static int TaskBase;
	public static int count;
	public static int offset;
	public static int outBuffer;
	public static int groupName;
	/**
	 * Holds 17 rows of four ints once cinitclone runs, with entries of 0, -1 or values from 1 to
	 * 16.
	 */
	public static int[][] kind;
	/**
	 * Holds 17 entries once cinitclone runs; indices 5, 10 and 13 are never written and stay 0,
	 * while indices 3 and 4 share one value, as do 11 and 12.
	 */
	public static int[] AutoTask;

	static {
		// cinitclone runs next, so every field is filled when static initialization of this class
		// ends.
		Static.regClass(82);
		cinitclone();
	}

	// Constant pool that cinitclone reads every value and index from.
	private static int[] isFalse;

	public static void cinitclone() {
		initTable();
		// With the values from initTable, the eight scalars become 17, 20, 24, 33, 36, 40, 3 and 6
		// in order.
		SnowScene = isFalse[0];
		Drawable = isFalse[1];
		SlotTable = isFalse[2];
		TaskBase = isFalse[3];
		count = isFalse[4];
		offset = isFalse[5];
		outBuffer = isFalse[6];
		groupName = isFalse[7];
		// 17 rows of four entries; rows 0 and 2 stay zero-filled
		final int[][] kind2 = new int[isFalse[0]][];
		// Indices below resolve as isFalse[8]=0, [10]=1, [11]=2, [6]=3 and [9]=4, so every row is
		// a length-4 array written at positions 0 to 3.
		kind2[isFalse[8]] = new int[isFalse[9]];
		final int rowIndex1 = isFalse[10];
		final int[] kind3 = new int[isFalse[9]];
		kind3[isFalse[8]] = isFalse[10];
		kind3[isFalse[10]] = isFalse[10];
		kind3[isFalse[11]] = isFalse[10];
		kind3[isFalse[6]] = isFalse[10];
		kind2[rowIndex1] = kind3;
		kind2[isFalse[11]] = new int[isFalse[9]];
		final int rowIndex2 = isFalse[6];
		final int[] kind4 = new int[isFalse[9]];
		kind4[isFalse[8]] = isFalse[11];
		kind4[isFalse[10]] = isFalse[11];
		kind4[isFalse[11]] = isFalse[11];
		kind4[isFalse[6]] = isFalse[11];
		kind2[rowIndex2] = kind4;
		final int rowIndex3 = isFalse[9];
		final int[] kind5 = new int[isFalse[9]];
		kind5[isFalse[8]] = isFalse[6];
		kind5[isFalse[10]] = isFalse[6];
		kind5[isFalse[11]] = isFalse[6];
		kind5[isFalse[6]] = isFalse[6];
		kind2[rowIndex3] = kind5;
		// rowIndex4 is isFalse[12], which is 5, and the row reads 4, -1, -1, 4 because isFalse[9]
		// is 4 and isFalse[13] is -1.
		final int rowIndex4 = isFalse[12];
		final int[] kind6 = new int[isFalse[9]];
		kind6[isFalse[8]] = isFalse[9];
		kind6[isFalse[10]] = isFalse[13];
		kind6[isFalse[11]] = isFalse[13];
		kind6[isFalse[6]] = isFalse[9];
		kind2[rowIndex4] = kind6;
		final int rowIndex5 = isFalse[7];
		final int[] kind7 = new int[isFalse[9]];
		kind7[isFalse[8]] = isFalse[12];
		kind7[isFalse[10]] = isFalse[12];
		kind7[isFalse[11]] = isFalse[12];
		kind7[isFalse[6]] = isFalse[13];
		kind2[rowIndex5] = kind7;
		final int rowIndex6 = isFalse[14];
		final int[] kind8 = new int[isFalse[9]];
		kind8[isFalse[8]] = isFalse[7];
		kind8[isFalse[10]] = isFalse[7];
		kind8[isFalse[11]] = isFalse[7];
		kind8[isFalse[6]] = isFalse[12];
		kind2[rowIndex6] = kind8;
		final int rowIndex7 = isFalse[15];
		final int[] kind9 = new int[isFalse[9]];
		kind9[isFalse[8]] = isFalse[14];
		kind9[isFalse[10]] = isFalse[14];
		kind9[isFalse[11]] = isFalse[13];
		kind9[isFalse[6]] = isFalse[13];
		kind2[rowIndex7] = kind9;
		final int rowIndex8 = isFalse[16];
		final int[] kind10 = new int[isFalse[9]];
		kind10[isFalse[8]] = isFalse[15];
		kind10[isFalse[10]] = isFalse[15];
		kind10[isFalse[11]] = isFalse[15];
		kind10[isFalse[6]] = isFalse[14];
		kind2[rowIndex8] = kind10;
		final int rowIndex9 = isFalse[17];
		final int[] kind11 = new int[isFalse[9]];
		kind11[isFalse[8]] = isFalse[16];
		kind11[isFalse[10]] = isFalse[13];
		kind11[isFalse[11]] = isFalse[13];
		kind11[isFalse[6]] = isFalse[15];
		kind2[rowIndex9] = kind11;
		final int rowIndex10 = isFalse[18];
		final int[] kind12 = new int[isFalse[9]];
		kind12[isFalse[8]] = isFalse[17];
		kind12[isFalse[10]] = isFalse[13];
		kind12[isFalse[11]] = isFalse[13];
		kind12[isFalse[6]] = isFalse[16];
		kind2[rowIndex10] = kind12;
		final int rowIndex11 = isFalse[19];
		final int[] kind13 = new int[isFalse[9]];
		kind13[isFalse[8]] = isFalse[18];
		kind13[isFalse[10]] = isFalse[13];
		kind13[isFalse[11]] = isFalse[13];
		kind13[isFalse[6]] = isFalse[13];
		kind2[rowIndex11] = kind13;
		// Rows 13 to 16 start with their own index, here 13, 13, -1, -1, while rows 3 to 12 start
		// with one less than their index.
		final int rowIndex12 = isFalse[20];
		final int[] kind14 = new int[isFalse[9]];
		kind14[isFalse[8]] = isFalse[20];
		kind14[isFalse[10]] = isFalse[20];
		kind14[isFalse[11]] = isFalse[13];
		kind14[isFalse[6]] = isFalse[13];
		kind2[rowIndex12] = kind14;
		final int rowIndex13 = isFalse[21];
		final int[] kind15 = new int[isFalse[9]];
		kind15[isFalse[8]] = isFalse[21];
		kind15[isFalse[10]] = isFalse[21];
		kind15[isFalse[11]] = isFalse[21];
		kind15[isFalse[6]] = isFalse[13];
		kind2[rowIndex13] = kind15;
		final int rowIndex14 = isFalse[22];
		final int[] kind16 = new int[isFalse[9]];
		kind16[isFalse[8]] = isFalse[22];
		kind16[isFalse[10]] = isFalse[22];
		kind16[isFalse[11]] = isFalse[13];
		kind16[isFalse[6]] = isFalse[13];
		kind2[rowIndex14] = kind16;
		final int rowIndex15 = isFalse[23];
		final int[] kind17 = new int[isFalse[9]];
		kind17[isFalse[8]] = isFalse[23];
		kind17[isFalse[10]] = isFalse[23];
		kind17[isFalse[11]] = isFalse[23];
		kind17[isFalse[6]] = isFalse[13];
		kind2[rowIndex15] = kind17;
		// kind is assigned only after all 17 rows are in place.
		kind = kind2;
		// Length is isFalse[0], 17, which matches the row count of kind.
		final int[] taskValues = new int[isFalse[0]];
		taskValues[isFalse[8]] = isFalse[24];
		taskValues[isFalse[10]] = isFalse[25];
		taskValues[isFalse[11]] = isFalse[26];
		taskValues[isFalse[6]] = isFalse[27];
		taskValues[isFalse[9]] = isFalse[27];
		taskValues[isFalse[7]] = isFalse[28];
		taskValues[isFalse[14]] = isFalse[29];
		taskValues[isFalse[15]] = isFalse[30];
		taskValues[isFalse[16]] = isFalse[31];
		taskValues[isFalse[18]] = isFalse[32];
		taskValues[isFalse[19]] = isFalse[32];
		taskValues[isFalse[21]] = isFalse[33];
		taskValues[isFalse[22]] = isFalse[34];
		taskValues[isFalse[23]] = isFalse[35];
		AutoTask = taskValues;
	}

	/**
	 * Must run before any read of isFalse, which is null until here. Entry 8 works out as (2 << 2)
	 * & ~(35 << 2) = 8 & ~140 = 0, because 140 has the 8 bit set.
	 */
	private static void initTable() {
		(isFalse = new int[36])[0] = 17;
		isFalse[1] = 20;
		// Three spaces give length 3, so this is 3 << 3 = 24.
		isFalse[2] = "   ".length() << "   ".length();
		isFalse[3] = 33;
		isFalse[4] = 36;
		isFalse[5] = 40;
		isFalse[6] = "   ".length();
		isFalse[7] = 6;
		isFalse[8] = (0x7E ^ 0x7C) << "  ".length() & ~((0x3D ^ 0x1E) << "  ".length());
		isFalse[9] = 4;
		isFalse[10] = 1;
		// This is 5 << 2 = 20, then 20 >> 3 = 2.
		isFalse[11] = (0x1B ^ 0x1E) << "  ".length() >> "   ".length();
		isFalse[12] = 5;
		isFalse[13] = -1;
		isFalse[14] = 7;
		isFalse[15] = 8;
		isFalse[16] = 9;
		isFalse[17] = 10;
		isFalse[18] = 11;
		isFalse[19] = 12;
		isFalse[20] = 13;
		isFalse[21] = 14;
		isFalse[22] = 15;
		isFalse[23] = 16;
		isFalse[24] = 5614318;
		isFalse[25] = 4751608;
		isFalse[26] = 1052688;
		isFalse[27] = 2081781;
		isFalse[28] = 10541304;
		isFalse[29] = 2526662;
		isFalse[30] = 1513480;
		isFalse[31] = 16760764;
		isFalse[32] = 1285290;
		isFalse[33] = 4882101;
		isFalse[34] = 3018762;
		isFalse[35] = 4352644;
	}

	/**
	 * After this, kind and AutoTask read as null until cinitclone runs again.
	 */
	public static void clears() {
		depthLevel.SnowScene = 0;
		depthLevel.Drawable = 0;
		depthLevel.SlotTable = 0;
		depthLevel.TaskBase = 0;
		depthLevel.count = 0;
		depthLevel.offset = 0;
		depthLevel.outBuffer = 0;
		depthLevel.groupName = 0;
		depthLevel.kind = null;
		depthLevel.AutoTask = null;
		depthLevel.isFalse = null;
	}
}
