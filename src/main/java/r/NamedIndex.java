/*
 * Keeps a class-wide table of ItemData entries keyed by short id. The table is filled through
 * register and read by id through lookup and getLimit, or by label and type through find. It is
 * created in cinitclone, which the static initializer runs, and clears sets it to null, so any
 * call after clears fails until cinitclone runs again.
 */
package r;

import java.util.Enumeration;

public final class NamedIndex {

    // items keyed by their id
    public static ItemTable index;

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone() {
        index = new ItemTable();
    }

    public static void register(ItemData item) {
        // The id is boxed as a Short key, and lookup boxes the same way, so keys match by value.
        index.put(new Short(item.id), item);
    }

    // a typeB of 2 matches any requested type
    public static ItemData find(String query, byte type) {
        Enumeration en = index.elements();
        while (en.hasMoreElements()) {
            ItemData item = (ItemData) en.nextElement();
            // The label carries the id suffix, so a query must read "Sword (7)" rather than
            // "Sword".
            if (!item.label.equals(query)) continue;
            if (item.typeB != 2 && item.typeB != type) continue;
            // The first match in enumeration order is returned.
            return item;
        }
        return null;
    }

    public static ItemData lookup(short id) {
        return (ItemData) index.get(new Short(id));
    }

    public static short getLimit(short id) {
        ItemData entry = lookup(id);
        return entry.limit;
    }

    public static void clears() {
        index = null;
    }
}
