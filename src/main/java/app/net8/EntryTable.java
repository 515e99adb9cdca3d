/*
 * Keeps one shared EntryMap of TableEntry objects keyed by their code boxed as a Short; cinitclone
 * must build the map before putEntry or getEntry is called, and clears drops it.
 */
package app.net8;

/**
 * Static lookup of entries by their short code.
 */
public final class EntryTable {
    private static EntryMap entries;
  
    static {
        Static.regClass(14);
        cinitclone();
    }
    public static void cinitclone() {
        entries = new EntryMap();
    }
    public static void putEntry(TableEntry t) {
        entries.put(new Short(t.code),
                t);
        "".length();
    }
  
    public static TableEntry getEntry(short code) {
        return (TableEntry) entries.get(new Short(code));
    }
  
    public static void clears() {
        entries = null;
    }
}
