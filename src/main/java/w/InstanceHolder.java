/*
 * An abstract base class that keeps four shared static ScratchBuffers and declares load and handle
 * for subclasses; clears nulls the buffers, and cinitclone creates new ones.
 */
package w;

abstract public class InstanceHolder {
    static {
        Static.regClass(157);
        cinitclone();
    }

    public static ScratchBuffers SlotTable;
    public static ScratchBuffers TaskBase;
    public static ScratchBuffers count;
    public static ScratchBuffers offset;

    /**
     * Each call replaces all four buffers with new instances.
     */
    public static void cinitclone() {
        createInstances();
    }

    private static void createInstances() {
        SlotTable = new ScratchBuffers();
        TaskBase = new ScratchBuffers();
        count = new ScratchBuffers();
        offset = new ScratchBuffers();
    }

    public abstract void load();

    public abstract void handle(Payload skew);

    /**
     * The fields stay null until cinitclone runs again.
     */
    public static void clears() {
        SlotTable = null;
        TaskBase = null;
        count = null;
        offset = null;
    }
}
