/*
 * Keeps a table of ItemData keyed by boxed short id, filled by register and read by lookup,
 * getMinAmount and findByLabel. The static initializer sets up the table and the slot constant
 * through cinitclone. clears nulls both, after which every method throws NullPointerException
 * until cinitclone runs again.
 */
package app.net2;

import java.util.Enumeration;

/**
 * Indexes ItemData entries by id for lookup, and scans by label for names.
 */

public final class NamedIndex {

    public static LookupTable index;

    public static void cinitclone() {
        initConstants();
        index = new LookupTable();
    }

    public static void register(final ItemData item) {
        index.put(new Short(item.id), item);
    }

    public static ItemData findByLabel(final String label, final byte slot) {
        final Enumeration enumeration = index.elements();
        // Linear scan that returns the first match in the table's enumeration order, or null when
        // none match; the label must carry the " (id)" suffix that ItemData adds, e.g. "Sword
        // (7)".
        while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
            final ItemData item = (ItemData) enumeration.nextElement();
            // entries in slot 2 match any requested slot, others need the requested one
            if (isNonZero(item.label.equals(label) ? 1 : 0) && (!notEquals(item.slot, thresholds[0]) || equalsInt(item.slot, slot))) {
                return item;
            }
        }
        return null;
    }

    public static ItemData lookup(final short id) {
        return (ItemData) index.get(new Short(id));
    }

    public static short getMinAmount(short id) {
        return lookup(id).minAmount;
    }

    private static int[] thresholds;

    private static void initConstants() {
        thresholds = new int[1];
        // Slot value 2, the wildcard slot that findByLabel checks.
        thresholds[0] = 1 << 1;
    }

    private static boolean notEquals(int x, int y) {
        return x != y;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    private static boolean equalsInt(int x, int y) {
        return x == y;
    }

    public static void clears() {
        index = null;
        thresholds = null;
    }

    static {
        Static.regClass(44);
        cinitclone();
    }

}
