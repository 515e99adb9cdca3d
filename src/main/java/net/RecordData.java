/*
 * Holds a kind, a label and an item array; every field is public and starts at zero or null.
 */
package net;

public final class RecordData {

    public int             kind;
    public String          label;
    public ItemRecord[]    items;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public RecordData() { }

    public static void cinitclone() {}

    public static void clears() {}

}
