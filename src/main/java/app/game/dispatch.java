/*
 * Static registry in one shared SlotTable that register fills and lookup reads, both keyed by the
 * Task's short code.
 */
package app.game;

public final class dispatch {
	static {
		Static.regClass(14);
		cinitclone();
	}

	static private SlotTable slots;

	public static void cinitclone() {
		slots = new SlotTable();
	}

	public static void clears() {
		// Until cinitclone() recreates the table, lookup and register throw.
		slots = null;
	}

	static public Task lookup(final short slotout) {
		return (Task) slots.get(new Short(slotout));
	}

	static public void register(final Task task) {
		slots.put(new Short(task.code), task);
		"".length();
	}

}
