package codec;

import java.util.Enumeration;

/**
 * An indexer to quick-access ids:item association.
 */
public final class NamedIndex {
	public static IdTable registry;
	private static int[] thresholds;
	static {
		Static.regClass(44);
		cinitclone();
	}
	
	/** Add a new entry which binds an item id with the item. * */
	public static void register(ItemData item) {
		// Keys are boxed as Short, and findById looks up with a Short too. Both must stay the same
		// boxed type for lookups to match.
		NamedIndex.registry.put(new Short(item.id), item);
		"".length();
	}
	
	/**
	 * Returns the first item whose display name matches; unless its category is 2,
	 * its level must match too. Returns null when none is found.
	 */
	public static ItemData findByName(String name, byte level) {
		Enumeration enumeration = NamedIndex.registry.elements();
		while (isNonZero(enumeration.hasMoreElements() ? 1 : 0)) {
			ItemData item = (ItemData) enumeration.nextElement();
			if (!isNonZero(item.displayName.equals(name) ? 1 : 0)
					|| (isNotEqual(item.category, thresholds[0]) && !isEqual(item.level, level))) {
				continue;
			}
			return item;
		}
		return null;
	}
	
	/** Will return the item if its id is found. * */
	public static ItemData findById(short id) {
		return (ItemData) NamedIndex.registry.get(new Short(id));
	}
	
	/** Will return the item power if its id is found. * */
	public static short getPower(short id) {
		// This throws NullPointerException when findById yields null for an unknown id.
		return findById(id).power;
	}
	
	public static void cinitclone() {
		initThresholds();
		// This replaces the table and drops every registered item.
		NamedIndex.registry = new IdTable();
	}
	
	private static void initThresholds() {
		NamedIndex.thresholds = new int[1];
		NamedIndex.thresholds[0] = " ".length() << " ".length();
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}
	
	public static void clears() {
		NamedIndex.registry = null;
		NamedIndex.thresholds = null;
	}
}
