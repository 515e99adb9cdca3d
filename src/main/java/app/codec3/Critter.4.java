/*
 * Keeps a static EntryTable of CritterEntry objects keyed by their short id boxed as Short;
 * cinitclone creates the table when the class loads and clears drops it.
 */
package app.codec3;

public final class Critter {
    private static EntryTable registry;
    static { Static.regClass(14); cinitclone(); }

    public static void cinitclone() {
        registry = new EntryTable();
    }

    public static void put(CritterEntry t) {
        registry.put(new Short(t.id), t);
    }

    public static CritterEntry lookup(short s) {
        return (CritterEntry)registry.get(new Short(s));
    }

    public static void clears() {
        registry = null;
    }

}
