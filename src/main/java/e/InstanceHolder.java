/*
 * Abstract base declaring update and render hooks, with four shared static SlotTable fields
 * created when the class loads.
 */
package e;

public abstract class InstanceHolder {
	public abstract void update();
	public abstract void render(Renderable renderable);
	static {
		Static.regClass(157);
		cinitclone();
	}
	public static SlotTable skillEffItem;
	public static SlotTable taskBase;
	public static SlotTable slotTable;
	public static SlotTable count;
	private static void initFields() {
		skillEffItem = new SlotTable();
		taskBase = new SlotTable();
		slotTable = new SlotTable();
		count = new SlotTable();
	}
	public static void cinitclone() {
		initFields();
	}
	/**
	 * Leaves all four tables null, so callers must run cinitclone again before using them.
	 */
	public static void clears() {
		skillEffItem = null;
		taskBase = null;
		slotTable = null;
		count = null;
	}
	public InstanceHolder() {
	}
}
