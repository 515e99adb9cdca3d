/*
 * Pairs a size with a BucketSlot array; loading the class registers it through Static.regClass.
 */
package app.net6;

public final class Bucket
{

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public int size;
    public BucketSlot slots[];

    static 
    {
        Static.regClass(0x61);
        cinitclone();
    }
}
