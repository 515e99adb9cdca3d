/*
 * Holds integer values that the static initializer sets up once, when the class loads: it
 * registers the class with Static under 0x52, fills a private constants array, then copies those
 * entries into the named fields and into the AutoTask array, and builds the kind table directly.
 * clears resets everything to zero or null, and a later call to initData rebuilds it all.
 */
package app.codec2;

public final class autopkOffset {
	
	static {
		// This runs before initData, so at this call every field is still zero or null.
		Static.regClass( 0x52 );
		initData();
	}
	
	public static int SnowScene;
	public static int Drawable;
	public static int SlotTable;
	public static int TaskBase;
	public static int count;
	public static int offset;
	public static int groupName;
	public static int outBuffer;
	public static int[] AutoTask;
	public static int[][] kind;
	private static int[] isFalse;
	
	/**
	 * initConstants must run first, because every later assignment reads isFalse, which clears
	 * sets to null.
	 */
	public static void initData(){
		initConstants();
		SnowScene = isFalse[0];
		Drawable = isFalse[1];
		SlotTable = isFalse[2];
		TaskBase = isFalse[3];
		count = isFalse[4];
		offset = isFalse[5];
		// outBuffer reads index 6 and groupName reads index 7, the reverse of their declaration
		// order, so outBuffer becomes 3 and groupName becomes 6.
		outBuffer = isFalse[6];
		groupName = isFalse[7];
		// 17 rows of 4 indices each; -1 marks an empty slot
		kind = new int[][]{
			new int[4],
			{1, 1, 1, 1},
			new int[4],
			{2, 2, 2, 2},
			{3, 3, 3, 3},
			{4, -1, -1, 4},
			{5, 5, 5, -1},
			{6, 6, 6, 5},
			{7, 7, -1, -1},
			{8, 8, 8, 7},
			{9, -1, -1, 8},
			{10, -1, -1, 9},
			{11, -1, -1, -1},
			{13, 13, -1, -1},
			{14, 14, 14, -1},
			{15, 15, -1, -1},
			{16, 16, 16, -1}
		};
		// 17 entries; positions 9, 10 and 13 stay 0
		AutoTask = new int[17];
		AutoTask[0] = isFalse[24];
		AutoTask[1] = isFalse[25];
		AutoTask[2] = isFalse[26];
		AutoTask[3] = isFalse[27];
		// Positions 3 and 4 share isFalse[27], and positions 11 and 12 share isFalse[32], so 12
		// distinct values fill 14 slots.
		AutoTask[4] = isFalse[27];
		AutoTask[5] = isFalse[28];
		AutoTask[6] = isFalse[29];
		AutoTask[7] = isFalse[30];
		AutoTask[8] = isFalse[31];
		AutoTask[11] = isFalse[32];
		AutoTask[12] = isFalse[32];
		AutoTask[14] = isFalse[33];
		AutoTask[15] = isFalse[34];
		AutoTask[16] = isFalse[35];
	}
	
	private static void initConstants(){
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
	 * Until initData runs again, indexing kind or AutoTask throws NullPointerException.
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
		isFalse = null;
	}
}
