/*
 * Plain holder of a name, an integer id and an ItemRecord array, registered with Static under 2.
 */
package app.net5;

public final class RecordHeader {
    public String name;
    public int id;
    public ItemRecord[] items;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
