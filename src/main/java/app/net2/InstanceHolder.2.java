/*
 * Keeps four static SlotTable instances shared by all subclasses: class loading registers the
 * class and fills them, cinitclone replaces them with new ones, and clears sets them to null until
 * cinitclone runs again.
 */
package app.net2;

public abstract class InstanceHolder {

    public static SlotTable slotTable;

    public static SlotTable taskBase;

    public static SlotTable count;

    public static SlotTable offset;

    static {
        Static.regClass(157);
        // Runs once at class load, so the tables are non-null before first use.
        cinitclone();
    }

    // Creates fresh shared instances; clears() releases them again.
    public static void cinitclone() {
        createInstances();
    }

    private static void createInstances() {
        slotTable = new SlotTable();
        taskBase = new SlotTable();
        count = new SlotTable();
        offset = new SlotTable();
    }

    public abstract void apply(AssetBase assetBase);

    public static void clears() {
        slotTable = null;
        taskBase = null;
        count = null;
        offset = null;
    }

    public abstract void refresh();
}
