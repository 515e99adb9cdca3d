/*
 * A data holder that pairs an item record array with a label and a count.
 */
package app.net3;

public final class SlotRecord {
    public ItemRecord[] slots;
    public String label;
    public int count;

    static {
        Static.regClass(2);
        SlotRecord.cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
