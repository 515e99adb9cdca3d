/*
 * Holds four short values that the constructor sets together. Loading the class registers it under
 * id 64, and its init and clear hooks do nothing.
 */
package c;

public final class Bounds
{

    public short SnowScene;
    public short Drawable;
    public short SlotTable;
    public short TaskBase;

    static
    {
        Static.regClass(64);
        cinitclone();
    }

    public Bounds(short s, short s1, short s2, short s3)
    {
        SnowScene = s;
        Drawable = s1;
        SlotTable = s2;
        TaskBase = s3;
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

}
