/*
 * Keeps four shared SlotTable instances that are built when the class loads, replaced with fresh
 * ones by cinitclone, and set to null by clears.
 */
package app.codec5;

public abstract class InstanceHolder {

    public static SlotTable slotTable;
    public static SlotTable skillEffItem;
    public static SlotTable count;
    public static SlotTable offset;

    static {
        Static.regClass(157);
        cinitclone();
    }

    public static void cinitclone() {
        createFields();
    }

    private static void createFields() {
        slotTable = new SlotTable();
        skillEffItem = new SlotTable();
        count = new SlotTable();
        offset = new SlotTable();
    }

    public abstract void update();

    public abstract void update(AssetBase assetBase);

    /**
     * After this runs, calls on any of the four tables fail with NullPointerException until
     * cinitclone rebuilds them.
     */
    public static void clears() {
        slotTable = null;
        skillEffItem = null;
        count = null;
        offset = null;
    }
}
