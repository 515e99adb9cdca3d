/*
 * Abstract base holding four shared static AssetBase fields, which are created during class
 * initialization right after Static.regClass(157) and nulled by clears(); subclasses implement
 * update and apply.
 */
package core;

public abstract class InstanceHolder {
    static {
        Static.regClass(157);
        cinitclone();
    }

    public static AssetBase SlotTable;
    public static AssetBase Buff;
    public static AssetBase count;
    public static AssetBase offset;
    public static void cinitclone() {
        initFields();
    }

    private static void initFields() {
        SlotTable = new AssetBase();
        Buff = new AssetBase();
        count = new AssetBase();
        offset = new AssetBase();
    }

    public abstract void update();

    public abstract void apply(ApplyTarget target);

    /**
     * The static block runs only once per class load, so after this the fields stay null until
     * cinitclone() is called again.
     */
    public static void clears() {
        SlotTable = null;
        Buff = null;
        count = null;
        offset = null;
    }
}
