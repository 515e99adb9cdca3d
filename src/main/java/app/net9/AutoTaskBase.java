/*
 * Bundles a task with its source, a done flag and a position (parent plus index), and getValue
 * reads the count at that position each time it is called.
 */
package app.net9;

public final class AutoTaskBase {

    public boolean done;
    public PageLookup parent;
    public int index;
    public TaskInfo task;
    public TaskSource source;
    static {
        Static.regClass(12);
        cinitclone();
    }

    /**
     * Throws if parent is null or index falls outside parent.layers.
     */
    public final int getValue() {
        return this.parent.layers[this.index].count;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
