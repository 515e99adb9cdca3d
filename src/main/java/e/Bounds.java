/*
 * Holds four public, mutable short values; loading the class calls Static.regClass with 64 and
 * then cinitclone, which does nothing.
 */
package e;

public final class Bounds
{
    static
    {
        Static.regClass(64);
        cinitclone();
    }
    public short SnowScene;
    public short Drawable;
    public short SizeTable;
    public short TaskBase;

    /**
     * Arguments map in order to the four fields.
     */
    public Bounds(short t, short u, short v, short w)
    {
        this.SnowScene        = t;
        this.Drawable    = u;
        this.SizeTable  = v;
        this.TaskBase = w;
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
