/*
 * Builds a two-entry static table when the class loads, and each new instance copies its mode and
 * its active flag from that table.
 */
package app.codec;

public final class FlagTable2
{

    private static int[] flagData;
    public boolean enabled;
    public int mode;
    public boolean active;

    public FlagTable2()
    {
        // Throws NullPointerException after clears() has run, because the table is rebuilt only
        // when cinitclone() is called again.
        mode = flagData[0];
        active = flagData[1] != 0;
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
        flagData = new int[2];
        flagData[0] = -" ".length();
        flagData[1] = (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length())) & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
                << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }

    public static void clears()
    {
        flagData = null;
    }
}
