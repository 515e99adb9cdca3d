/*
 * Plain holder for a count, a Slot array and a String, with no behavior.
 */
package app.core;

public final class ItemRecord {
    public int count;
    public Slot[] slots;
    public String offset;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
