package t;

public class AutoMissionTask2 extends AutoTask {

	private int code;
	private static int[] xorKeyTable;
	private static int[] ObfuscatedLoader;
	private static int[] ChunkLoader;
	private static int[] SocketSender;
	private static int[] DelayedInterrupter;
	private static int[] intTable6;
	private static int[] SceneView;
	private static int[] constantTable;
	
	static {
Static.regClass(17);
		cinitclone();
	}
	
	public static void cinitclone() {
		// initConstantTable must run before buildTables, because buildTables takes every index and
		// array length from constantTable and would fail on a null table if the order were
		// swapped.
		initConstantTable();
		buildTables();
	}

	// 用常量表中的下标和值填充各静态表
	private static void buildTables() {
		{
			// Every table has length constantTable[0], and any slot not assigned below keeps
			// Java's default of 0.
			int[] table = new int[constantTable[0]];
			table[constantTable[1]] = constantTable[1];
			table[constantTable[2]] = constantTable[1];
			table[constantTable[3]] = constantTable[4];
			table[constantTable[5]] = constantTable[4];
			table[constantTable[6]] = constantTable[7];
			table[constantTable[8]] = constantTable[7];
			xorKeyTable = (table);
		}
		{
			int[] table = new int[constantTable[0]];
			table[constantTable[1]] = constantTable[9];
			table[constantTable[2]] = constantTable[9];
			table[constantTable[3]] = constantTable[10];
			table[constantTable[5]] = constantTable[10];
			table[constantTable[6]] = constantTable[11];
			table[constantTable[8]] = constantTable[11];
			ObfuscatedLoader = (table);
		}
		{
			// Only three slots are set here, so all other slots stay 0.
			int[] table = new int[constantTable[0]];
			table[constantTable[2]] = constantTable[1];
			table[constantTable[5]] = constantTable[1];
			table[constantTable[8]] = constantTable[1];
			ChunkLoader = (table);
		}
		{
			int[] table = new int[constantTable[0]];
			table[constantTable[1]] = constantTable[12];
			table[constantTable[2]] = constantTable[13];
			table[constantTable[3]] = constantTable[14];
			table[constantTable[5]] = constantTable[15];
			table[constantTable[6]] = constantTable[16];
			table[constantTable[8]] = constantTable[17];
			SocketSender = (table);
		}
		{
			int[] table = new int[constantTable[0]];
			// This table and the two after it also set the slot at constantTable[18], which the
			// first four tables leave at 0.
			table[constantTable[18]] = constantTable[19];
			table[constantTable[1]] = constantTable[20];
			table[constantTable[2]] = constantTable[21];
			table[constantTable[3]] = constantTable[22];
			table[constantTable[5]] = constantTable[23];
			table[constantTable[6]] = constantTable[24];
			table[constantTable[8]] = constantTable[25];
			DelayedInterrupter = (table);
		}
		{
			int[] table = new int[constantTable[0]];
			table[constantTable[18]] = constantTable[19];
			table[constantTable[1]] = constantTable[26];
			table[constantTable[2]] = constantTable[27];
			table[constantTable[3]] = constantTable[28];
			table[constantTable[5]] = constantTable[29];
			table[constantTable[6]] = constantTable[30];
			table[constantTable[8]] = constantTable[31];
			intTable6 = (table);
		}
		{
			int[] table = new int[constantTable[0]];
			table[constantTable[18]] = constantTable[19];
			table[constantTable[1]] = constantTable[32];
			table[constantTable[2]] = constantTable[33];
			table[constantTable[3]] = constantTable[34];
			table[constantTable[5]] = constantTable[35];
			table[constantTable[6]] = constantTable[36];
			table[constantTable[8]] = constantTable[37];
			SceneView = (table);
		}
	}
	
	/**
	 * initialize runs before code is stored, so code is still 0 while it runs.
	 */
	public AutoMissionTask2(int code) {
		super.initialize();
		this.code = code;
	}

	public boolean accepts(TaskContext ctx) {
		// The result depends only on ctx.xorKeyTable, never on this task's code.
		if (isAtLeast(ctx.xorKeyTable, constantTable[38])) {
			return constantTable[1] != 0;
		} else {
			return constantTable[18] != 0;
		}
	}
}
