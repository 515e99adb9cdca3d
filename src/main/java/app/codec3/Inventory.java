/*
 * Plain data holder for a count, a title and an array of ItemRecord entries.
 */
package app.codec3;

public final class Inventory {
    public int count;
    public String title;
    public ItemRecord[] items;
    static {
        Static.regClass(0x2); //2
        cinitclone();
    }
    public static void cinitclone() {
    }
    public static void clears() {
    }
}
