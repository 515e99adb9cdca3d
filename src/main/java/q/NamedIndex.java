/*
 * Keeps one static table of items keyed by their id: register adds items, lookup and getSlot read
 * them by id, and find scans every entry by name. cinitclone must run before use, and clears drops
 * the table.
 */
package q;

import java.util.Enumeration;

public final class NamedIndex {
	public static ItemTable registry;

	static {
		Static.regClass(44);
		cinitclone();
	}

	public static void cinitclone() {
		registry = new ItemTable();
	}

	public static void register(ItemData aitem) {
		NamedIndex.registry.put(new Short(aitem.snowScene), aitem);
	}

	// Matches the full display name; an entry in slot 2 matches any requested slot.
	public static ItemData find(String aname , byte offset) {
		Enumeration aenum = registry.elements();
		while (aenum.hasMoreElements()) {
			ItemData item = (ItemData)aenum.nextElement();
			// The name must include the id suffix, such as "Axe (5)".
			if (!item.groupName.equals(aname)) continue;
			if (item.slotTable != 2 && item.slotTable != offset) continue;
			return item;
		}
		return null;
	}

	public static ItemData lookup(short identifier) {
		return (ItemData)registry.get(new Short(identifier));
	}

	public static short getSlot(short identifier) {
		return NamedIndex.lookup(identifier).outBuffer;
	}

	public static void clears() {
		registry = null;
	}
}
