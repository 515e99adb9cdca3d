/*
 * Plain holder for an Item array and an int value, with empty class hooks.
 */
package app.net7;

public final class Slot {
    static {
        Static.regClass(97);
        cinitclone();
    }

    // Fields
    public Item[] items;
    public int value;

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
