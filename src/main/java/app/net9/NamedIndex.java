/*
 * Keeps a static Registry of ItemData keyed by the boxed Short of each item's id. register adds
 * entries, lookup and outBufferOf fetch by id, and findByName scans every element in turn.
 * cinitclone must create the index before any of these calls.
 */
package app.net9;

import java.util.Enumeration;

public final class NamedIndex {

    public static Registry index;
    private static int[] thresholds;

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone() {
        initThresholds();
        index = new Registry();
    }

    public static void register(ItemData item) {
        index.put(new Short(item.id), item);
        "".length();
    }

    // Matches the display name; an entry of level 2 matches any requested level.
    public static ItemData findByName(String name, byte level) {
        Enumeration enumeration = index.elements();
        ItemData item;
        do {
            // Returns null once the enumeration is exhausted. Otherwise the scan continues while
            // the displayName differs, or while the stored level is not 2 and differs from the
            // requested one. For example, a stored level of 1 with a requested level of 3 is
            // skipped, while a stored level of 2 matches.
            if (isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                return null;
            }
        } while (!isNonZero((item = (ItemData) enumeration.nextElement()).displayName.equals(name) ? 1 : 0)
                || isNotEqual(item.level, thresholds[0]) && !isEqual(item.level, level));
        return item;
    }

    public static ItemData lookup(short id) {
        return (ItemData) index.get(new Short(id));
    }

    public static short outBufferOf(short id) {
        // If lookup yields null for an unregistered id, this dereference throws
        // NullPointerException.
        return lookup(id).send2;
    }

    private static void initThresholds() {
        thresholds = new int[1];
        thresholds[0] = " ".length() << " ".length();
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    public static void clears() {
        // Afterwards, register and lookup throw NullPointerException until cinitclone creates a
        // new index.
        index = null;
        thresholds = null;
    }
}
