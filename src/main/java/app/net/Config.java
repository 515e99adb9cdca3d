package app.net;

public final class Config
{
    public int width;
    public int height;
    public int depth;
    public int scale;
    public int limit;
    public int timeout;
    public int flags;
    public int level;
    public int weight;
    public int region;
    public int mode;
    public int index;
    public int count;

    static
    {
        Static.regClass( 147 );
        cinitclone();
    }

    /**
     * Both hooks are empty, so this class has no static state to build or reset.
     */
    public static void cinitclone()
    {
    } //end public static void cinitclone

    public static void clears()
    {
    } //end public static void clears
} //end public final class Config
