/*
 * Keeps a static table of ItemData keyed by boxed short id. Registering an item whose id is
 * already present replaces the earlier entry. Lookup by id goes straight to the table, while
 * lookup by name scans every entry in turn. After clears sets the table to null, each lookup or
 * register fails until cinitclone runs again.
 */
package app.net11;

import java.util.Enumeration;

public final class NamedIndex {

    public static ObjectTable index;

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone() {
        index = new ObjectTable();
    }

    public static void register(ItemData item) {
        index.put(new Short(item.id), item);
    }

    /**
     * Returns the first match in the table's enumeration order, or null.
     */
    public static ItemData findByName(String name, byte quality) {
        Enumeration items = index.elements();

        while (items.hasMoreElements()) {
            ItemData item = (ItemData) items.nextElement();

            if (item.name.equals(name)) {
                // Items of quality 2 match any requested quality.
                if (item.quality == 2 || item.quality == quality) {
                    return item;
                }
            }
        }

        return null;
    }

    public static ItemData getItem(short id) {
        return (ItemData) index.get(new Short(id));
    }

    public static short getOutBuffer(short id) {
        return getItem(id).outBuffer;
    }

    public static void clears() {
        index = null;
    }
}
