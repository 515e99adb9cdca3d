/*
 * Holds a count and a tag as public fields; loading the class registers it under 45.
 */
package app.codec;

public final class ExtraHolder
{

    public int count;
    public String tag;

    static 
    {
        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
