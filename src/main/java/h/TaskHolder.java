/*
 * Holds links to a task and an item; value() reads the slot's entry at index id.
 */
package h;

public final class TaskHolder
{
    public int id;
    public TaskGroup group;
    public ItemData data;
    public ItemSlot slot;
    public boolean active;
    
    public final int value() {
        // Throws if slot is null or id is outside entries.
        return this.slot.entries[this.id].value;
    }
    
    static {
        Static.regClass(12);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
