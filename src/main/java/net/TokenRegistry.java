/*
 * Keeps a static table of ItemData keyed by a boxed Short of each item's code, filled by register
 * and searched by code or by display name. cinitclone builds the category table and a fresh empty
 * registry. clears nulls both, so any later register or lookup needs cinitclone to run first.
 */
package net;

import java.util.Enumeration;

public final class TokenRegistry {

    public static ObjectTable registry;

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone() {
        initTable();
        registry = new ObjectTable();
    }

    public static void register(ItemData item) {
        registry.put(new Short(item.code), item);
        "".length();
    }

    // Matches on display name; category 2 matches any requested category
    public static ItemData findByName(String s, byte b) {
        Enumeration e = registry.elements();
        ItemData td;
        do {
            // Running out of elements before a match ends the search with null.
            if (isZero(e.hasMoreElements() ? 1 : 0)) {
                return null;
            }
        } while (!isNonZero((td = (ItemData) e.nextElement()).displayName.equals(s) ? 1 : 0)
                || isNotEqual(td.category, TokenRegistry.tbl0[0]) && !isEqual(td.category, b));
        return td;
    }

    public static ItemData findByCode(short code) {
        return (ItemData) registry.get(new Short(code));
    }

    public static short getLowBound(short code) {
        // Reads low straight off the lookup result, without checking whether the code was
        // registered.
        return findByCode(code).low;
    }

    private static int[] tbl0;

    private static void initTable() {
        tbl0 = new int[1];
        tbl0[0] = " ".length() << " ".length();
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    public static void clears() {
        TokenRegistry.registry = null;
        TokenRegistry.tbl0 = null;
    }

}
