/*
 * Holds a set of public values, most filled by the six-argument constructor, which turns its first
 * argument into SnowScene through a static seven-entry table. The class runs Static.regClass(18)
 * and then builds that table once, when it loads. clears() drops the table, and cinitclone()
 * builds it again.
 */
package app.net5;

public final class frameStarts {

	public int			SnowScene;

	public int			Drawable;
	public int			SlotTable;
	public String		TaskBase;
	public boolean		Buff;
	public int			offset;

	/**
	 * Neither constructor sets this field, so it stays 0 until assigned.
	 */
	public int			outBuffer;

	public frameStarts() {
	}

	public frameStarts(int snowScene, int drawable, int slotTable, String taskBase, int offset, boolean buff) {
		// Only 0 to 6 select an entry, so 3 stores table[3]; any other value leaves SnowScene at
		// 0.
		switch (snowScene) {
		case 0:
			this.SnowScene = table[0];
			break;
		case 1:
			this.SnowScene = table[1];
			break;
		case 2:
			this.SnowScene = table[2];
			break;
		case 3:
			this.SnowScene = table[3];
			break;
		case 4:
			this.SnowScene = table[4];
			break;
		case 5:
			this.SnowScene = table[5];
			break;
		case 6:
			this.SnowScene = table[6];
			break;
		}
		this.Drawable = drawable;
		this.SlotTable = slotTable;
		this.TaskBase = taskBase;
		this.offset = offset;
		this.Buff = buff;
	}

	// Values chosen for SnowScene by the constructor's first argument
	private static int[] table;

	static {
		// The class is registered before its table exists.
		Static.regClass(18);
		cinitclone();
	}

	public static void cinitclone() {
		initTable();
	}

	private static void initTable() {
		table = new int[7];
		table[0] = (179 + 6 - -68 + 394) ;
		table[1] = (145 + 216 - 146 + 376 << " ".length());
		table[2] = (180 + 168 - -534 + 299);
		table[3] = (239 + 21 - -186 + 197);
		table[4] = ((0x17 ^ 0x70) << " ".length()) + (0x15 ^ 0x4) - -(16 + 141 - 11 + 68)+ ((0x21 ^ 0x2C) << (" ".length() << (" ".length() << " ".length())));
		table[5] = ((0x3A ^ 0x2D) + ((0x27 ^ 0x12) << " ".length()) - -(0x6D ^ 0x7B) + ((0xD ^ 0x4) << " ".length()) << (" ".length() << " ".length()));
		table[6] = ((0x87 ^ 0x98) << (" ".length() << " ".length())) + ((0x97 ^ 0x8E) << (0x37 ^ 0x32))- (410 + 335 - 349 + 51 << " ".length()) + (881 + 901 - 1773 + 1080);
	}

	public static void clears() {
		// Until cinitclone() runs again, a constructor call with 0 to 6 throws
		// NullPointerException.
		table = null;
	}

}
