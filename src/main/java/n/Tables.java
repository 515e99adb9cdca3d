/*
 * Holds byte buffers, a row array and item entries. The constructor sizes rows from TABLES_MASKS,
 * which the static block fills through cinitclone and clears sets to null.
 */
package n;

public final class Tables {
	public byte[] buffer;

	public byte[][] rows;

	public byte[] data;

	public int second;

	public TableInfo table = new TableInfo();

	public boolean ready;

	public int first;

	public ItemEntry[] items;

	private static int[] TABLES_MASKS;

	static {
		Static.regClass(34);
		cinitclone();
	}

	public Tables() {
		new TableInfo();
		// This allocates four null row slots, and each row array must be assigned before use.
		rows = new byte[TABLES_MASKS[0]][];
		// TABLES_MASKS[1] is 0, so ready starts false.
		ready = TABLES_MASKS[1] != 0;
	}

	public static void cinitclone() {
		initMasks();
	}

	/** Fills the constant table used by the constructor. */
	private static void initMasks() {
		TABLES_MASKS = new int[2];
		TABLES_MASKS[0] = 4;
		TABLES_MASKS[1] = 0;
	}

	public static void clears() {
		TABLES_MASKS = null;
	}
	
}
