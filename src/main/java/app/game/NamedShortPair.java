/*
 * Holds a display name and two short values, plus an enabled flag read from a static flag table
 * when the object is built. The static block fills that table through cinitclone; clears drops it.
 */
package app.game;

/**
 * Simple data class with two short values and a string name.
 */
public final class NamedShortPair
{
    private static int[] flags;
    public String SlotTable;
    public boolean enabled;
    public short SnowScene;
    public short Drawable;

    static
    {
        Static.regClass(68);
        cinitclone();
    }

    /**
     * The enabled flag is read from flags[0] here, so cinitclone must have run after any call to
     * clears, or this constructor fails.
     */
    public NamedShortPair(String displayName, short value, short categoryId)
    {
        enabled = flags[0] != 0;
        SnowScene = value;
        Drawable = categoryId;
        SlotTable = displayName;
    }
    private static void initFlags()
    {
        flags = new int[1];
        flags[0] = (1 << (1 << ((1 << (1 << 1) ^ (1 << 1) ^ 1) << 1 | 1)) ^ (0x2d ^ 40)) << 1 & ((0x86 ^ 189 ^ (0x47 ^ 72) << 1) << 1 ^ -1);
    }

    public static void cinitclone()
    {
        initFlags();
    }

    public static void clears()
    {
        flags = null;
    }

}
