/*
 * Keeps a static table of ItemData keyed by item id, filled by register and read back by id or by
 * label and kind. The static initializer builds the table and the wildcard kind first; clears
 * nulls both, so initClass must run again before further use.
 */
package app.game;

import java.util.Enumeration;

public final class NamedIndex {
	public static DescriptorMap entries;

	private static int[] thresholds;

	static {
		Static.regClass(44);
		initClass();
	}

	public static void initClass() {
		initThresholds();
		entries = new DescriptorMap();
	}

	public static void register(final ItemData itemData) {
		entries.put(new Short(itemData.itemId), itemData);
	}

	public static ItemData findByName(final String s, final byte b) {
		// The first match in enumeration order wins, so with duplicate labels the result depends
		// on that order; null means no match.
		final Enumeration elements = entries.elements();
		while (!isZero(elements.hasMoreElements() ? 1 : 0)) {
			final ItemData itemData = (ItemData) elements.nextElement();
			// a kind equal to thresholds[0] matches any requested kind
			if (isNonZero(itemData.label.equals(s) ? 1 : 0)
					&& !(notEqual(itemData.kind, thresholds[0]) && !equal(
							itemData.kind, b))) {
				return itemData;
			}
		}
		return null;
	}

	public static ItemData lookup(final short n) {
		return (ItemData) entries.get(new Short(n));
	}

	public static short getOutBuffer(final short n) {
		// Throws NullPointerException when nothing is registered under n.
		return lookup(n).outBuffer;
	}

	private static void initThresholds() {
		thresholds = new int[1];
		// Evaluates to 1 << 1, so the wildcard kind is 2.
		thresholds[0] = " ".length() << " ".length();
	}

	private static boolean equal(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean notEqual(final int n, final int n2) {
		return n != n2;
	}

	public static void clears() {
		entries = null;
		thresholds = null;
	}
}
