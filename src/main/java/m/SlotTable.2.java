/*
 * Holds a name, index and count as plain public fields; its static setup only registers the class.
 */
package m;

public final class SlotTable {
	public String name;
	public int index;
	public int count;
	
	static {
		Static.regClass(151);
		SlotTable.cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
