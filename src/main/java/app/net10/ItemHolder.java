/*
 * Groups a name, an index and an array of records, with no behaviour.
 */
package app.net10;

public final class ItemHolder {
    public String name;
    public int index;
    public ItemRecord[] records;
    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
