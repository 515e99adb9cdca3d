/*
 * Keeps four shared static TaskBase instances, created during class initialization and recreated
 * by each cinitclone call. clears sets every field to null until cinitclone runs again. Subclasses
 * supply process and run.
 */
package app.task;

@SuppressWarnings("unused")
public abstract class InstanceHolder {
    public static TaskBase slotTable;
    public static TaskBase taskBase;
    public static TaskBase skillEffItem;
    public static TaskBase assetBase;

    public abstract void process(AssetBase taskBase);

    public abstract void run();

    public static void clears() {
        slotTable = null;
        taskBase = null;
        skillEffItem = null;
        assetBase = null;
    }

    static {
        // Registration runs before the instances exist.
        Static.regClass(157);
        cinitclone();
    }

    public static void cinitclone() {
        // Each call replaces all four fields with new objects.
        createInstances();
    }

    private static void createInstances() {
        slotTable = new TaskBase();
        taskBase = new TaskBase();
        skillEffItem = new TaskBase();
        assetBase = new TaskBase();
    }
}
