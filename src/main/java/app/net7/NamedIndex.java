/*
 * Mutable holder that pairs an index and a name with a count. Its static hooks are empty.
 */
package app.net7;

public final class NamedIndex
{
    static {
        Static.regClass( 151 ) ;
        cinitclone();
    }

    public int                         index;
    public String                      name;
    public int                         count;

    public NamedIndex()
    {
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
