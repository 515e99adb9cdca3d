/*
 * Holds a label with two short values; each new instance's enabled value comes from a shared
 * one-element flags array filled at class load.
 */
package app.net4;

import app.codec5.Static;

public final class NamedShortPair
{
    public short first;
    public short second;
    public String label;
    /**
     * Reads flags during construction, so constructing after clears() throws NullPointerException.
     */
    public boolean enabled = flags[0] != 0;
    public NamedShortPair(String ID, short X, short Y) {
        first = X; second = Y; label = ID;
    }
    private static int[] flags;

    static { Static.regClass(68); cinitclone(); }

    public static void cinitclone() { initFlags(); }

    private static void initFlags() { flags = new int[1];
        flags[0] = 0; }

    public static void clears() { flags = null; }
}
