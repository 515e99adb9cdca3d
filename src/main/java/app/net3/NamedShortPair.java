/*
 * Holds a name, two short values and an enabled flag read from a static one-element array, which
 * the static block fills with zero so new instances start disabled.
 */
package app.net3;

public final class NamedShortPair {
    public String name;
    public short first;
    public short second;
    public boolean enabled;
    private static int[] flags;

    public NamedShortPair(final String name, final short first, final short second) {
        // Throws NullPointerException if clears() ran without a later cinitclone().
        this.enabled = (NamedShortPair.flags[0] != 0);
        this.first = first;
        this.second = second;
        this.name = name;
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        (NamedShortPair.flags = new int[1])[0] = 0;
    }

    public static void clears() {
        NamedShortPair.flags = null;
    }

    static {
        Static.regClass(68);
        cinitclone();
    }
}
