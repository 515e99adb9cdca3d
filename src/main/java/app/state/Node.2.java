/*
 * Static registry mapping each KeyedRecord's short key, boxed as Short, to its record; register
 * stores and lookup fetches with the same boxing. After clears(), both calls throw
 * NullPointerException.
 */
package app.state;

public final class Node {
    // Entries registered by their short key.
    private static ShortMap registry;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        registry = new ShortMap();
    }

    public static void register(KeyedRecord entry) {
        registry.put(new Short(entry.key), entry);
        "".length();
    }

    public static KeyedRecord lookup(short s) {
        KeyedRecord entry = (KeyedRecord)registry.get(new Short(s));
        return entry;
    }

    public static void clears() {
        registry = null;
    }
}
