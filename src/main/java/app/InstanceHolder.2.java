/*
 * Keeps four shared SlotTable objects in static fields, built during class initialization and
 * dropped by clears, while subclasses supply both apply methods.
 */
package app;

public abstract class InstanceHolder {

	public abstract void apply();

	public abstract void apply(AssetBase asset);

	public static SlotTable slotTable;
	public static SlotTable taskBase;
	public static SlotTable count;
	public static SlotTable offset;

	static {
		// registers this class with the native runtime before the instances are created
		Static.regClass(157);
		cinitclone();
	}

	public static void cinitclone() {
		createInstances();
	}

	private static void createInstances() {
		slotTable = new SlotTable();
		taskBase = new SlotTable();
		count = new SlotTable();
		offset = new SlotTable();
	}

	/**
	 * The fields stay null until cinitclone runs again, which builds four new tables.
	 */
	public static void clears() {
		slotTable = null;
		taskBase = null;
		count = null;
		offset = null;
	}
}
