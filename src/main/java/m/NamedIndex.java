/*
 * Keeps a static table of ItemData records keyed by their id as a Short, filled through register
 * and searched either by id or by a scan over every record's name. clears() nulls both the table
 * and the threshold array, so each method here fails until cinitclone runs again.
 */
package m;

import java.util.Enumeration;

public final class NamedIndex {
	public static Hashtable registry;
	private static int[] thresholds;

	static {
		Static.regClass(44);
		NamedIndex.cinitclone();
	}

	public static void cinitclone() {
		initThresholds();
		NamedIndex.registry = new Hashtable();
	}
	
	public static void register(final ItemData item) {
		NamedIndex.registry.put(new Short(item.id), item);
	}
	
	public static ItemData findByName(final String name, final byte context) {
		final Enumeration iter = NamedIndex.registry.elements();

		while (isNonZero(iter.hasMoreElements() ? 1 : 0)) {
			final ItemData item = (ItemData)iter.nextElement();

			// slot 2 matches in every context; other slots only in their own
			if (isNonZero(item.name.equals(name) ? 1 : 0) && (!notEqual(item.slot, thresholds[0]) || isEqual(item.slot, context))) {
				return item;
			}
		}
		
		return null;
	}
	
	public static ItemData findById(final short id) {
		return (ItemData)NamedIndex.registry.get(new Short(id));
	}
	
	public static short getOutBuffer(final short id) {
		return findById(id).outBuffer;
	}

	private static boolean notEqual(final int a, final int b) {
		return a != b;
	}

	private static void initThresholds() {
		thresholds = new int[" ".length()];
		thresholds[0] = " ".length() << " ".length();
	}

	private static boolean isEqual(final int a, final int b) {
		return a == b;
	}

	private static boolean isNonZero(final int a) {
		return a != 0;
	}

	public static void clears() {
		NamedIndex.registry = null;
		thresholds = null;
	}
}
