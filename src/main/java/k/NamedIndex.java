/*
 * Keeps a shared table of ItemData keyed by id and looks items up by id, or by display name and
 * level. cinitclone fills the level constant and then creates the table. clears nulls both, so
 * register and find cannot work until cinitclone runs again.
 */
package k;

import java.util.Enumeration;

public final class NamedIndex {
    public static ItemTable index;

    static {
        Static.regClass(44);
        cinitclone();

    }

    public static void cinitclone() {
        initConstants();
        index = new ItemTable();
    }

    public static void register(ItemData item) {
        // The key is the id boxed as a Short, the same form findById uses.
        NamedIndex.index.put(new Short(item.id), item);
    }

    public static ItemData find(String name, byte level) {
        Enumeration list = index.elements();
        while (true) { //用来处理不同级别的物品;
            if (isZero(list.hasMoreElements() ? 1 : 0)){
                // Reached only after every element has been checked without a match.
                return null;
            }
            ItemData item = (ItemData) list.nextElement();
            // The name must equal the full display name, including the " (id)" suffix that
            // ItemData adds.
            if (isNonZero(item.displayName.equals(name) ? 1 : 0)){
                // Apart from the wildcard level, the item's level must equal the requested one.
                if (isEqual(item.level, constants[0])
                        || isEqual(item.level, level)){
                    return item;
                }
            }
        }
    }

    public static ItemData findById(short id) {
        return (ItemData) index.get(new Short(id));
    }

    public static short outBufferOf(short id) {
        return findById(id).outBuffer;
    }

    // level value that matches any requested level
    private static int[] constants;

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 2;

        }

    private static boolean isEqual(int n, int n1) {
        return n == n1;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public static void clears() {
        index = null;
        constants = null;

    }

}
