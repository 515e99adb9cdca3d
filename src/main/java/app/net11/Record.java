/*
 * Holds a name, a RecordItem array and an int count, with nothing tying count to items.
 */
package app.net11;

public final class Record
{
    public int count;
    
    public RecordItem[] items;
    
    public String name;
    
    static {
        Static.regClass(2);
        cinitclone();
    }
    
    public static void cinitclone() {}
    
    public static void clears() {}
}
