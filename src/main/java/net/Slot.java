/*
 * Refers to one entry of a holder's slot array by index, and value() reads the count stored in
 * that entry.
 */
package net;

public final class Slot {

    public int index;
    public ItemData data;
    public ItemSlot slotRef;
    public StaticArrayHolder holder;
    public boolean ready;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public Slot() {}

    public final int value() {
        // Throws NullPointerException if holder is null, and an index out of range of holder.slots
        // throws as well.
        return holder.slots[index].count;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
