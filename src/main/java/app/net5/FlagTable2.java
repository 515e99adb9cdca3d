/*
 * Holds a mode, an active flag and a locked flag. Each new instance copies defaults from the
 * static flags table, so mode starts at -1 and active starts at false.
 */
package app.net5;

public final class FlagTable2
{

    public FlagTable2()
    {
        mode = flags[0];
        // flags[1] is 0, so active starts false, as does locked.
        active = flags[1] != 0;
    }

    static 
    {
        Static.regClass(144);
        cinitclone();
    }

    public static void cinitclone()
    {
        initFlags();
    }

    private static void initFlags()
    {
        flags = (new int[2]);
        // A negative one-character length, so mode defaults to -1.
        flags[0] = -" ".length();
        // evaluates to 0
        flags[" ".length()] = (35 + 55 - -22 + 73 ^ (0x9C ^ 0xB3) << (" ".length() << " ".length())) << (" ".length() << (" ".length() << " ".length())) & (((0x1C ^ 0x35) << " ".length() ^ (0x47 ^ 0x10)) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }

    public static void clears()
    {
        // After this, constructing an instance throws until cinitclone() runs again.
        flags = null;
    }

    private static int flags[];
    public boolean locked;
    public int mode;
    public boolean active;
}
