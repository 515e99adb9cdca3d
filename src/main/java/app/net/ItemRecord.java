/*
 * Holds a name, an array of Record items and a separate count, which nothing here ties to the
 * array's length.
 */
package app.net;

public final class ItemRecord {

    static {
        Static.regClass(2);
        cinitclone();
    }

    public Record items[];
    public int count;
    public String name;

    public static void cinitclone() {
    }

    public static void clears() {
    }

}
