/*
 * Plain holder of a count, a text and a RecordEntry array, registered under id 2.
 */
package app.net2;

public final class ItemRecord
{
     public int count;
     public String text;
     public RecordEntry[] entries;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
