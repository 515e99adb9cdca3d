/*
 * Keeps four static SharedIntTable fields shared by every subclass; the static block registers the
 * class and then fills them, cinitclone swaps in new tables, and clears nulls them.
 */
package app.render;

public abstract class InstanceHolder {

    public static SharedIntTable SlotTable;
    public static SharedIntTable TaskBase;
    public static SharedIntTable count;
    public static SharedIntTable offset;

    static {
        // register this class before the shared instances are created
        Static.regClass(157);
        cinitclone();
    }


    /**
     * Calling this again discards the current tables, so anything still holding the old ones no
     * longer sees the shared fields.
     */
    public static void cinitclone() {
        initFields();
    }

    private static void initFields() {
        SlotTable = new SharedIntTable();
        TaskBase = new SharedIntTable();
        count = new SharedIntTable();
        offset = new SharedIntTable();
    }


    public abstract void initialize();

    public abstract void handle(AssetBase asset);


    /**
     * Until cinitclone runs again, all four fields read as null.
     */
    public static void clears() {

        SlotTable = null;
        TaskBase = null;
        count = null;
        offset = null;

    }
}
