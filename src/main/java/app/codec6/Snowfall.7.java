/*
 * Builds a record of a scene value plus five caller-supplied fields, where the constructor picks
 * the scene value from a seven-entry static table. The static initializer fills that table through
 * cinitclone, clears sets it to null, and cinitclone must run again before constructing with ids 0
 * to 6.
 */
package app.codec6;

public final class Snowfall {
	// Values selected by the constructor's scene index
	private static int[] table = null;

	public int SnowScene;
	public int Drawable;
	public int SlotTable;
	public String TaskBase;
	public boolean InstanceHolder;
	public int offset;

	public int outBuffer;

	public Snowfall() {

	}

	/**
	 * @param sceneId index into the value table; other values leave SnowScene at 0
	 * @param drawable
	 * @param slotTable
	 * @param taskBase
	 * @param offset
	 * @param instanceHolder
	 */
	public Snowfall(int sceneId, int drawable, int slotTable, String taskBase, int offset, boolean instanceHolder) {
		// Ids 0 to 6 read table[sceneId] and throw NullPointerException if the table is null. Any
		// other id, such as 7 or -1, leaves SnowScene at 0 without touching the table.
		switch (sceneId) {
		case 0:
			SnowScene = table[0];
			break;
		case 1:
			SnowScene = table[1];
			break;
		case 2:
			SnowScene = table[2];
			break;
		case 3:
			SnowScene = table[3];
			break;
		case 4:
			SnowScene = table[4];
			break;
		case 5:
			SnowScene = table[5];
			break;
		case 6:
			SnowScene = table[6];
			break;
		}
		Drawable = drawable;
		SlotTable = slotTable;
		TaskBase = taskBase;
		this.offset = offset;
		InstanceHolder = instanceHolder;
	}

	/**
	 * Call this after clears to rebuild the table before constructing with ids 0 to 6.
	 */
	public static void cinitclone() {
		fillTable();
	}

	private static void fillTable() {
		// A new array is allocated on every call, so a refill replaces the old table rather than
		// editing it.
		table = new int[7];

		table[0] = 179 + 6 - -68 + 394;

		table[1] = 145 + 216 - 146 + 376 << 1;

		table[2] = 180 + 168 - -534 + 299;

		table[3] = 239 + 21 - -186 + 197;

		table[4] = ((0x17 ^ 0x70) << 1) + (0x15 ^ 0x4) - -(16 + 141 - 11 + 68)
				+ ((0x21 ^ 0x2C) << (1 << (1 << 1)));

		table[5] = (0x3A ^ 0x2D) + ((0x27 ^ 0x12) << 1) - -(0x6D ^ 0x7B)
				+ ((0xd ^ 0x4) << 1) << (1 << 1);

		table[6] = ((0x87 ^ 0x98) << (1 << 1)) + ((0x97 ^ 0x8E) << (0x37 ^ 0x32))
				- (410 + 335 - 349 + 51 << 1)
				+ (881 + 901 - 1773 + 1080);
	}

	public static void clears() {
		Snowfall.table = null;
	}

	static {
		Static.regClass(18);

		// Fills the table at class load, so the constructor works without a separate setup call.
		cinitclone();
	}
}
