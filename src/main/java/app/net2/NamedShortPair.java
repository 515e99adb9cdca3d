/*
 * Holds a name, two short values and an enabled flag that is copied from a static table, which the
 * static initializer fills and clears() empties.
 */
package app.net2;

public final class NamedShortPair
{
    public NamedShortPair(String name, short id, short code)
    {
        this.name = null;
        this.id = 0;
        this.code = 0;
        this.enabled = false;
        // Throws NullPointerException when clears() has run without a later cinitclone().
        this.enabled = 0 != flags[0];
        this.id = id;
        this.code = code;
        this.name = name;
    }

    private static void initFlags()
    {
        flags = new int[1];
        flags[0] = (0x1 << (0xc1 ^ 0xc4) ^ (0x2d ^ 0x28)) << 0x1 & ((0x86 ^ 0xbd ^ (0x47 ^ 0x48) << 0x1) << 0x1 ^ -0x1);
    }

    public String name;
    public short id;
    public short code;
    public boolean enabled;
    private static int[] flags;

    public static void clears()
    {
        flags = null;
    }

    public static void cinitclone()
    {
        initFlags();
    }

    static
    {
        Static.regClass(68);
        cinitclone();
    }
}
