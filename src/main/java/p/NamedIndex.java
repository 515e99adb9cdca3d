/*
 * Keeps a static table of ItemData keyed by the item id boxed as a Short. getById and getMaxStack
 * look an item up by that key. getByName instead walks every entry and returns the first one that
 * fits, in the table's enumeration order.
 */
package p;

import java.util.Enumeration;

public final class NamedIndex {
    public static Hashtable index;
    private static int[] thresholds;

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone() {
        initThresholds();
        index = new Hashtable();
    }

    public static void register(ItemData itemData) {
        // getById boxes the id the same way, so the two keys compare equal by value.
        index.put(new Short(itemData.id), itemData);
        "".length();
    }

    /**
     * Returns null when no entry fits, including when the table is empty. The name must include
     * the " (id)" suffix.
     */
    public static ItemData getByName(String name, byte quality) {
        Enumeration elements = index.elements();
        while (true) {
            if (isZero(elements.hasMoreElements() ? 1 : 0)) {
                return null;
            }
            ItemData itemData = (ItemData) elements.nextElement();
            // Name must match; quality must be 2 or the requested one
            if (isNonZero(itemData.displayName.equals(name) ? 1 : 0) && (!isNotEqual(itemData.quality, thresholds[0]) || isEqual(itemData.quality, quality))) {
                return itemData;
            }
        }
    }

    public static ItemData getById(short id) {
        return (ItemData) index.get(new Short(id));
    }

    /**
     * If the lookup yields null, this throws NullPointerException.
     */
    public static short getMaxStack(short id) {
        return getById(id).maxStack;
    }

    private static void initThresholds() {
        thresholds = new int[1];
        // 1 << 1 is 2.
        thresholds[0] = " ".length() << " ".length();
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Every other method here then throws NullPointerException until cinitclone() runs.
     */
    public static void clears() {
        index = null;
        thresholds = null;
    }
}
