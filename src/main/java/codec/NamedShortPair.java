/*
 * Holds a name with two short values set by the constructor, plus an enabled flag whose start
 * value comes from a static flags table filled by the static initializer.
 */
package codec;

public final class NamedShortPair {

    public short first;
    public short second;

    public String name;

    static {
        Static.regClass(68);
        NamedShortPair.cinitclone();
    }

    public NamedShortPair(String n, short f, short s) {

        first = f;
        second = s;
        name = n;

    }

    /**
     * This initializer runs before the constructor body and reads flags[0], which initFlags sets
     * to 0, so new instances start disabled.
     */
    public boolean enabled = NamedShortPair.flags[0] != 0;

    public static void cinitclone() {
        NamedShortPair.initFlags();
    }

    private static int flags[];

    private static void initFlags() {
        NamedShortPair.flags = new int[1];
        NamedShortPair.flags[0] = 0;
    }

    public static void clears() {
        NamedShortPair.flags = null;
    }
}
