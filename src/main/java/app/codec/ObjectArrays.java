/*
 * Public holder for two Element arrays and a version number; it has no behaviour beyond
 * registering the class.
 */
package app.codec;

public final class ObjectArrays
{

    public Element[] slots;
    public Element[] frames;
    public int version;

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
}
