/**
 * Plain public data holder for a name, an index and a count, with empty init and clear hooks.
 */
public final class NamedIndex
{
    static
    {
        Static.regClass(151);
        cinitclone();
    }

    public String name;
    public int index;
    public int count;

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
