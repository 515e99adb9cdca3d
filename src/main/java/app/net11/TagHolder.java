/*
 * Refers to one slot of a SlotTable by index.
 */
package app.net11;

public final class TagHolder {
	public int index;
	public boolean flag;
	public ChunkEntry chunk;
	public AutoFighter fighter;
	public SlotTable table;
	public final int getN() {
		// Throws if table is null or index is outside slots.
		return this.table.slots[this.index].count;
	}

	static {
		Static.regClass(12);
		cinitclone();
	}
	public static void cinitclone(){}
	public static void clears() { }
}
