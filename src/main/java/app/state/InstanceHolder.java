/*
 * Holds four shared HolderEntry slots as static fields, filled at class load and nulled by clears;
 * subclasses supply reset and apply.
 */
package app.state;

public abstract class InstanceHolder {
    public static HolderEntry SlotTable;

    public static HolderEntry TaskBase;

    public static HolderEntry count;

    public static HolderEntry offset;

    // Registers this class, then creates the shared instances.
    static {
        Static.regClass(157);
        cinitclone();
    }

    /**
     * Calling this again replaces all four fields with fresh entries.
     */
    public static void cinitclone() {
        initInstances();
    }

    private static void initInstances() {
        SlotTable = new HolderEntry();
        TaskBase = new HolderEntry();
        count = new HolderEntry();
        offset = new HolderEntry();
    }

    public abstract void reset();

    public abstract void apply(TileSource str);

    /**
     * The fields stay null until cinitclone runs again.
     */
    public static void clears(){
        SlotTable=null;


        TaskBase=null;


        count=null;


        offset=null;

    }
}
