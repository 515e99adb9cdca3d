/*
 * Refers to one TaskContext slot by index, and getValue reads that slot's count each time it is
 * called.
 */
package app.net3;

public final class Holder {
	public TaskContext context;
	public int index;
	public boolean flag;
	public SlotHandle slot;
	public SlotGroup group;
	static {
		Static.regClass(12);
		cinitclone();
	}
	public final int getValue() {
		return context.slots[index].count;
	}
	public static void cinitclone() {}
	public static void clears() {}
}
