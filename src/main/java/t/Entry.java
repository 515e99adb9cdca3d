/*
 * Ties a task to a task table; index() returns the index of the table's task at slot x, so x must
 * be in range.
 */
package t;

public final class Entry {
    static {
        Static.regClass(12);
        cinitclone();
    }

    public TaskItem task;

    public TaskLink link;

    public TaskTable rect;

    public boolean enabled;

    public int x;

    public final int index() {
        return this.rect.tasks[this.x].index;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
