package app.net5;

public final class SlotTable
{

    /**
     * Both slot arrays start null, so callers must assign them before indexing.
     */
    public SlotTable()
    {
        id = 0;
        primary = null;
        secondary = null;
    }

    static 
    {
        Static.regClass(92);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public int id;
    public SlotEntry primary[];
    public SlotEntry secondary[];
}
