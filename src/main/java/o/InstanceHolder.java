/*
 * Keeps four shared static HolderEntry slots, filled with new entries on class load, refilled by
 * cinitclone and nulled by clears; subclasses supply both update methods.
 */
package o;

public abstract class InstanceHolder {

    public static HolderEntry slotTable;

    public static HolderEntry taskBase;

    public static HolderEntry skillEffItem;

    public static HolderEntry instanceHolder;

    static {
        Static.regClass(157);
        // Runs after regClass, so all four fields are set once initialization finishes.
        cinitclone();
    }

    public static void cinitclone() {
        InstanceHolder.createInstances();
    }

    private static void createInstances() {
        InstanceHolder.slotTable = new HolderEntry();
        InstanceHolder.taskBase = new HolderEntry();
        InstanceHolder.skillEffItem = new HolderEntry();
        InstanceHolder.instanceHolder = new HolderEntry();
    }

    public abstract void update();

    public abstract void update(AssetBase data);

    /**
     * Fields stay null until cinitclone runs again.
     */
    public static void clears() {
        InstanceHolder.slotTable = null;
        InstanceHolder.taskBase = null;
        InstanceHolder.skillEffItem = null;
        InstanceHolder.instanceHolder = null;
    }
}
