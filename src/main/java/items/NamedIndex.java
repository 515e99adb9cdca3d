/*
 * Keeps a static table of items keyed by id, which register fills and which find and findById
 * read. The table and the rank threshold are created by cinitclone when the class loads. After
 * clears sets them to null, every lookup fails until cinitclone runs again.
 */
package items;

import java.util.Enumeration;

public final class NamedIndex {
    public static ItemTable registry;
    private static int[] thresholds;

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone() {
        initThresholds();
        NamedIndex.registry = new ItemTable();
    }

    private static void initThresholds() {
        NamedIndex.thresholds = new int[1];
        NamedIndex.thresholds[0] = " ".length() << " ".length();
    }

    public static void register(ItemData item) {
        // The key is the id boxed as a Short, the same key type findById builds.
        NamedIndex.registry.put(new Short(item.id), item);
        "".length();
    }

    // Finds an item by label; unless its rank equals thresholds[0], the tier must match as well.
    public static ItemData find(String name, byte tier) {
        final Enumeration elements = NamedIndex.registry.elements();
        ItemData item;
        do {
            // The scan is linear, and running out of elements means no item matched, so null is
            // returned.
            if (isZero(elements.hasMoreElements() ? 1 : 0)) {
                return null;
            }
        } while (!isNonZero((item = (ItemData) elements.nextElement()).label.equals(name) ? 1 : 0) || (isNotEqual(item.rank, NamedIndex.thresholds[0]) && !isEqual(item.tier, tier)));
        return item;
    }

    public static ItemData findById(short value) {
        return (ItemData) NamedIndex.registry.get(new Short(value));
    }

    public static short getOutBuffer(short value) {
        // outBuffer is read straight from the lookup result, with no null check.
        return findById(value).outBuffer;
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
