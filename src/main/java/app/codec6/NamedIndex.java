/*
 * Keeps registered items in one static table keyed by code, with lookup by code and a linear
 * search by display name and level. register and the lookups need cinitclone to have run since the
 * last clears.
 */
package app.codec6;

import java.util.Enumeration;

public final class NamedIndex {

    public static KeyedTable entries;
    private static int[] constants;

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        entries = new KeyedTable();
    }

    // Stores the item under its code
    public static void register(ItemRegistry item) {
        entries.put(new Short(item.code), item);
    }

    // Finds an item by display name whose level is 2 or equals the given level
    public static ItemRegistry find(String name, byte level) {
        ItemRegistry item;
        Enumeration elements = entries.elements();
        // Scans in the table's enumeration order and returns the first match, or null once the
        // entries run out; the name must include the code suffix, as in "Sword (7)".
        do {
            if (!elements.hasMoreElements()) {
                return null;
            }
        } while (!(item = (ItemRegistry) elements.nextElement()).displayName.equals(name)
                || item.level != constants[0] && item.level != level);

        return item;
    }

    public static ItemRegistry lookup(short n) {
        return (ItemRegistry) entries.get(new Short(n));
    }

    public static short powerOf(short code) {
        return NamedIndex.lookup((short) code).power;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 1 << 1;
    }

    public static void clears() {
        entries = null;
        constants = null;
    }

}
