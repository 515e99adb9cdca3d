/**
 * Ties a slot group to a table, a holder and a flag; getSnowScene reads the slot's table entry at
 * index SnowScene.
 */
public final class SlotItem {
    public ItemTable table;
    public int SnowScene;
    public ItemHolder holder;
    public boolean flag;
    public SlotGroup slot;

    static {
        Static.regClass(12);
        cinitclone();
    }

    /**
     * Throws if slot is null or if SnowScene lies outside slot.table.
     */
    public final int getSnowScene() {
        return this.slot.table[this.SnowScene].Drawable;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
