/*
 * Stores a spell id, slot, task string, offset and flag, plus a SnowScene code that the
 * constructor looks up by index in a static seven-entry table built at class load.
 */
package r;

public final class frameStarts {
	public int Drawable;
	public int SlotTable;
	public String TaskBase;
	public int offset;
	public boolean BuffEffect;
	public int SnowScene;
	public int outBuffer;
	
	public frameStarts() {
	}
	
	/**
	 * For example, currentTime 3 sets SnowScene to table[3], which is 643.
	 */
	public frameStarts(int currentTime, int spellId, int slotTable, String taskBase, int offset, boolean buffEffect) {
		// indices outside the table leave the field at 0
		if (currentTime >= 0 && currentTime < 7) {
			this.SnowScene = table[currentTime];
		}
		this.Drawable = spellId;
		this.SlotTable = slotTable;
		this.TaskBase = taskBase;
		this.offset = offset;
		this.BuffEffect = buffEffect;
	}

	/**
	 * Builds a fresh array each call, so it can refill the table after clears() set it to null.
	 */
	public static void cinitclone() {
		initTable();
	}
	
	private static void initTable() {
		table = new int[7];
		table[0] = 647;
		table[1] = 1182;
		table[2] = 1181;
		table[3] = 643;
		table[4] = 645;
		table[5] = 676;
		table[6] = 1119;
	}

	public static void clears() {
		table = null;
	}
	
	static {
		Static.regClass(18);
		cinitclone();
	}
	
	private static int[] table;
}
