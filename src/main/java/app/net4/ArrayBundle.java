/*
 * Keeps a static registry of SlotTable objects keyed by each table's shift value boxed as a Short,
 * so a table stored with register can later be fetched by that short through lookup. The static
 * initializer builds the registry, and clears drops it.
 */
package app.net4;

public final class ArrayBundle {
    private static ShortRegistry table;

    public static void register(SlotTable value) {
        ArrayBundle.table.put(new Short(value.shift), value);
 "".length();
    }

    public static SlotTable lookup(short s) {
        return (SlotTable)ArrayBundle.table.get(new Short(s));
    }

    public static void cinitclone() {
        ArrayBundle.table = new ShortRegistry();
    }

    public static void clears() {
        // After this, register and lookup dereference a null table until cinitclone builds a new
        // registry.
        ArrayBundle.table = null;
    }

    static {
        Static.regClass(14);
        ArrayBundle.cinitclone();
    }
}
