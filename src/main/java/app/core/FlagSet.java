package app.core;

/**
 * Holds an index and two flags.
 */
public final class FlagSet
{
    /** The index, -1 when unset. */
    @SuppressWarnings("javadoc") public int      index;
    @SuppressWarnings("javadoc") public boolean  active;
    @SuppressWarnings("javadoc") public boolean  enabled;
    @SuppressWarnings("javadoc")
    private static int [  ]  flagBits;

    static
    {
        Static.regClass(144);
        cinitclone();
    }

    @SuppressWarnings("javadoc")
    public FlagSet()
    {
        // A new set starts with index -1 (unset) and active false. enabled keeps Java's default
        // false.
        this.index = FlagSet.flagBits[0];
        this.active = (FlagSet.flagBits[1] != 0);
    }

    @SuppressWarnings("javadoc")
    public static void cinitclone()
    {
        FlagSet.initFlags();
    }

    @SuppressWarnings("javadoc")
    private static void initFlags()
    {
        FlagSet.flagBits = new int[2];
        FlagSet.flagBits[0] = -1;
        FlagSet.flagBits[1] = 0;
    }

    @SuppressWarnings("javadoc")
    public static void clears()
    {
        // Once cleared, the constructor throws NullPointerException until cinitclone runs again.
        FlagSet.flagBits = null;
    }

}
