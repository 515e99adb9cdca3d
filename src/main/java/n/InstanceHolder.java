/*
 * Abstract base that shares four static SlotTable fields with all subclasses: the class
 * initializer fills them through cinitclone, clears sets them to null, and cinitclone must run
 * again before they are used.
 */
package n;

public abstract class InstanceHolder {

    public static SlotTable skillEffItem;
    public static SlotTable taskBase;
    public static SlotTable offset;
    public static SlotTable count;

    // Registers this class with the runtime, then creates the shared instances.
    static {
        Static.regClass(0x9d);
        cinitclone();
    }

    public InstanceHolder() {}

    /**
     * Assigns a new SlotTable to each of the four fields, replacing whatever tables the fields
     * held before.
     */
    public static void cinitclone() {
        skillEffItem = new SlotTable();
        taskBase = new SlotTable();
        count = new SlotTable();
        offset = new SlotTable();
    }

    public abstract void paint(AssetBase assetbase);

    public abstract void paintBottomEff();

    public static void clears() {
        skillEffItem = null;
        taskBase = null;
        count = null;
        offset = null;
    }
}
