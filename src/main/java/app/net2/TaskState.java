/*
 * Points at one slot of a task; getValue needs task set and index within its slots array.
 */
package app.net2;

public final class TaskState {

	static {
		Static.regClass(12);
		cinitclone();
	}

	public TaskBase task;
	public SlotInfo slots;
	public boolean active;
	public int index;
	public EntryData entry;

	public final int getValue() {
		return task.slots[index].y;
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
