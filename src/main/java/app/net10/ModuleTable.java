/*
 * Keeps a static map from short codes to Module objects: register stores an entry under its own
 * code, and lookup fetches it by that same code.
 */
package app.net10;

public final class ModuleTable {
    private static ObjectMap cache;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        cache = new ObjectMap();
    }

    /**
     * Both methods need cinitclone to have run since the last clears, because clears drops the
     * map.
     */
    public static void register(Module entry) {
        cache.put(new Short(entry.code), entry);
        "".length();
    }

    public static Module lookup(short code) {
        return (Module) cache.get(new Short(code));
    }

    public static void clears() {
        cache = null;
    }
}
