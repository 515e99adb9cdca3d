/*
 * Fills eight public ints and two lookup tables, kind and AutoTask, from a private pool that
 * initValues writes and cinitclone reads by index. Class loading runs cinitclone once. clears
 * zeroes the ints and nulls the tables and the pool. A new call to cinitclone rebuilds everything
 * because it refills the pool first.
 */
package app.task;

public final class LookupTables {
	public static int SnowScene;
	public static int Drawable;
	public static int SlotTable;
	public static int TaskBase;
	public static int count;
	public static int offset;
	public static int outBuffer;
	public static int groupName;
	/**
	 * Holds 17 rows of four ints, indexed by row then column, with entries that are row numbers or
	 * -1; for example kind[5] is {4, -1, -1, 4}, and kind[0] and kind[2] are all zero.
	 */
	public static int[][] kind;
	/**
	 * Holds 17 values taken from the pool's hex entries; slots 5, 10 and 13 are never written, so
	 * they keep Java's default 0.
	 */
	public static int[] AutoTask;
	// Constant pool read by cinitclone
	private static int[] isFalse;
	static {
		// Runs before cinitclone, so the registration happens before any public field is filled.
		Static.regClass(0x52);
		cinitclone();
	}
	/**
	 * Callable again after clears, which leaves isFalse null, so initValues must come before the
	 * first read or every index below would throw NullPointerException.
	 */
	public static void cinitclone() {
		initValues();
		// Traced through the pool, the ints are SnowScene 17, Drawable 20, SlotTable 24, TaskBase
		// 33, count 36, offset 40, outBuffer 3 and groupName 6.
		SnowScene = isFalse[0];
		Drawable = isFalse[1];
		SlotTable = isFalse[2];
		TaskBase = isFalse[3];
		count = isFalse[4];
		offset = isFalse[5];
		outBuffer = isFalse[6];
		groupName = isFalse[7];
		// Pool entry 0 is 17, so kind gets 17 rows; the row and column indices come from entries
		// holding 0 to 16, and entry 13 supplies each -1.
		final int[][] rows = new int[isFalse[0]][];
		// Row 0 is a fresh length-4 array, so its entries stay 0, and row 2 below is built the
		// same way.
		rows[isFalse[8]] = new int[isFalse[9]];
		final int[] row1 = new int[isFalse[9]];
		row1[isFalse[8]] = isFalse[10];
		row1[isFalse[10]] = isFalse[10];
		row1[isFalse[11]] = isFalse[10];
		row1[isFalse[6]] = isFalse[10];
		rows[isFalse[10]] = row1;
		rows[isFalse[11]] = new int[isFalse[9]];
		final int[] row3 = new int[isFalse[9]];
		row3[isFalse[8]] = isFalse[11];
		row3[isFalse[10]] = isFalse[11];
		row3[isFalse[11]] = isFalse[11];
		row3[isFalse[6]] = isFalse[11];
		rows[isFalse[6]] = row3;
		final int[] row4 = new int[isFalse[9]];
		row4[isFalse[8]] = isFalse[6];
		row4[isFalse[10]] = isFalse[6];
		row4[isFalse[11]] = isFalse[6];
		row4[isFalse[6]] = isFalse[6];
		rows[isFalse[9]] = row4;
		final int[] row5 = new int[isFalse[9]];
		row5[isFalse[8]] = isFalse[9];
		row5[isFalse[10]] = isFalse[13];
		row5[isFalse[11]] = isFalse[13];
		row5[isFalse[6]] = isFalse[9];
		rows[isFalse[12]] = row5;
		final int[] row6 = new int[isFalse[9]];
		row6[isFalse[8]] = isFalse[12];
		row6[isFalse[10]] = isFalse[12];
		row6[isFalse[11]] = isFalse[12];
		row6[isFalse[6]] = isFalse[13];
		rows[isFalse[7]] = row6;
		final int[] row7 = new int[isFalse[9]];
		row7[isFalse[8]] = isFalse[7];
		row7[isFalse[10]] = isFalse[7];
		row7[isFalse[11]] = isFalse[7];
		row7[isFalse[6]] = isFalse[12];
		rows[isFalse[14]] = row7;
		final int[] row8 = new int[isFalse[9]];
		row8[isFalse[8]] = isFalse[14];
		row8[isFalse[10]] = isFalse[14];
		row8[isFalse[11]] = isFalse[13];
		row8[isFalse[6]] = isFalse[13];
		rows[isFalse[15]] = row8;
		final int[] row9 = new int[isFalse[9]];
		row9[isFalse[8]] = isFalse[15];
		row9[isFalse[10]] = isFalse[15];
		row9[isFalse[11]] = isFalse[15];
		row9[isFalse[6]] = isFalse[14];
		rows[isFalse[16]] = row9;
		final int[] row10 = new int[isFalse[9]];
		row10[isFalse[8]] = isFalse[16];
		row10[isFalse[10]] = isFalse[13];
		row10[isFalse[11]] = isFalse[13];
		row10[isFalse[6]] = isFalse[15];
		rows[isFalse[17]] = row10;
		final int[] row11 = new int[isFalse[9]];
		row11[isFalse[8]] = isFalse[17];
		row11[isFalse[10]] = isFalse[13];
		row11[isFalse[11]] = isFalse[13];
		row11[isFalse[6]] = isFalse[16];
		rows[isFalse[18]] = row11;
		final int[] row12 = new int[isFalse[9]];
		row12[isFalse[8]] = isFalse[18];
		row12[isFalse[10]] = isFalse[13];
		row12[isFalse[11]] = isFalse[13];
		row12[isFalse[6]] = isFalse[13];
		rows[isFalse[19]] = row12;
		final int[] row13 = new int[isFalse[9]];
		// Row 13 takes 13 from entry 20, so it reads {13, 13, -1, -1}; rows 14 to 16 likewise hold
		// their own index in their first columns.
		row13[isFalse[8]] = isFalse[20];
		row13[isFalse[10]] = isFalse[20];
		row13[isFalse[11]] = isFalse[13];
		row13[isFalse[6]] = isFalse[13];
		rows[isFalse[20]] = row13;
		final int[] row14 = new int[isFalse[9]];
		row14[isFalse[8]] = isFalse[21];
		row14[isFalse[10]] = isFalse[21];
		row14[isFalse[11]] = isFalse[21];
		row14[isFalse[6]] = isFalse[13];
		rows[isFalse[21]] = row14;
		final int[] row15 = new int[isFalse[9]];
		row15[isFalse[8]] = isFalse[22];
		row15[isFalse[10]] = isFalse[22];
		row15[isFalse[11]] = isFalse[13];
		row15[isFalse[6]] = isFalse[13];
		rows[isFalse[22]] = row15;
		final int[] row16 = new int[isFalse[9]];
		row16[isFalse[8]] = isFalse[23];
		row16[isFalse[10]] = isFalse[23];
		row16[isFalse[11]] = isFalse[23];
		row16[isFalse[6]] = isFalse[13];
		rows[isFalse[23]] = row16;
		kind = rows;
		// Has the same length as kind, with 17 slots.
		final int[] values = new int[isFalse[0]];
		values[isFalse[8]] = isFalse[24];
		values[isFalse[10]] = isFalse[25];
		values[isFalse[11]] = isFalse[26];
		values[isFalse[6]] = isFalse[27];
		// Slots 3 and 4 share entry 27, and slots 11 and 12 below share entry 32.
		values[isFalse[9]] = isFalse[27];
		values[isFalse[7]] = isFalse[28];
		values[isFalse[14]] = isFalse[29];
		values[isFalse[15]] = isFalse[30];
		values[isFalse[16]] = isFalse[31];
		values[isFalse[18]] = isFalse[32];
		values[isFalse[19]] = isFalse[32];
		values[isFalse[21]] = isFalse[33];
		values[isFalse[22]] = isFalse[34];
		values[isFalse[23]] = isFalse[35];
		AutoTask = values;
	}
	/**
	 * Allocates a new 36-entry pool on each call and replaces any earlier one.
	 */
	private static void initValues() {
		isFalse = new int[36];
		isFalse[0] = 17;
		isFalse[1] = 20;
		isFalse[2] = 24;
		isFalse[3] = 33;
		isFalse[4] = 36;
		isFalse[5] = 40;
		isFalse[6] = 3;
		isFalse[7] = 6;
		isFalse[8] = 0;
		isFalse[9] = 4;
		isFalse[10] = 1;
		isFalse[11] = 2;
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
		isFalse[24] = 0x55AAEE;
		isFalse[25] = 0x4880F8;
		isFalse[26] = 0x101010;
		isFalse[27] = 0x1FC3F5;
		isFalse[28] = 0xA0D8F8;
		isFalse[29] = 0x268DC6;
		isFalse[30] = 0x171808;
		isFalse[31] = 0xFFBFBC;
		isFalse[32] = 0x139CAA;
		isFalse[33] = 0x4A7EB5;
		isFalse[34] = 0x2E100A;
		isFalse[35] = 0x426A84;
	}
	/**
	 * Afterwards the int fields read 0 and kind, AutoTask and the pool are null, so indexing
	 * either table throws NullPointerException until cinitclone runs again.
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
