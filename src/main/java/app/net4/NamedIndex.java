/*
 * Keeps items in a table keyed by id and searches it by id or by full name. cinitclone must run
 * before register, find or lookup because it creates the table and the wildcard slot value; clears
 * nulls both, so later calls throw NullPointerException.
 */
package app.net4;

import java.util.Enumeration;

public final class NamedIndex {

    public static ItemTable items;
    private static int[] thresholds;

    public static void cinitclone() {
        initThresholds();
        items = new ItemTable();
    }

    public static void register(ItemData data) {
        items.put(new Short(data.id), data);
    }

    // Finds an item by its full name; slot 2 matches any requested slot.
    public static ItemData find(final String s, final byte b) {
        final Enumeration elements = items.elements();
        while (!isZero(elements.hasMoreElements() ? 1 : 0)) {
            final ItemData itemData = (ItemData) elements.nextElement();
            // A match needs the exact stored name with its id suffix, plus an item slot equal to
            // the wildcard in thresholds[0] or to the requested slot b; the first match in
            // enumeration order is returned.
            if (isNonZero(itemData.name.equals(s) ? 1 : 0) && !(notEqual(itemData.slot, thresholds[0]) && !equal(itemData.slot, b))) {
                return itemData;
            }
        }
        return null;
    }

    public static ItemData lookup(final short n) {
        return (ItemData)items.get(new Short(n));
    }

    public static short getPrice(final short n) {
        return lookup(n).price;
    }

    private static void initThresholds() {
        (thresholds = new int[1])[0] = (" ".length() << " ".length());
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
        items = null;
        thresholds = null;
    }

    static {
        Static.regClass(44);
        cinitclone();
    }
}
