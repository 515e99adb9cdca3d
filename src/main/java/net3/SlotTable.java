/*
 * Static registry mapping short keys to TimedDrawer entries in one shared EntryMap, with both
 * register and lookup boxing the key as Short.
 */
package net3;

public final class SlotTable {
	private static EntryMap table;

	public static void cinitclone() {
		table = new EntryMap();
	}

	public static void register(TimedDrawer entry) {
		Short key = new Short(entry.key);
		table.put(key, entry);
	}

	public static TimedDrawer lookup(short key) {
		return (TimedDrawer) table.get(new Short(key));
	}

	/**
	 * After this, register and lookup fail until cinitclone() creates a new map.
	 */
	public static void clears() {
		table = null;
	}

	static {
		Static.regClass(14);
		cinitclone();
	}
}
