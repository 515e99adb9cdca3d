/*
 * Registry of ModuleEntry objects keyed by their short code: update stores a module under its
 * code, and moveParticle looks one up by tag.
 */
package app.net6;

public final class SnowScene {

    private static CodeTable byCode;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        byCode = new CodeTable();
    }

    public static void update(final ModuleEntry module) {
        byCode.put(new Short(module.code), module);
        "".length();
    }

    public static ModuleEntry moveParticle(final short tag) {
        // The tag is boxed into a Short just as update boxes its keys; after clears, both methods
        // throw NullPointerException on the null table.
        return (ModuleEntry) byCode.get(new Short(tag));
    }

    public static void clears() {
        byCode = null;
    }
}
