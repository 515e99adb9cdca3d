/*
 * Runnable that clamps its stored index into the bounds of AutoQuest.items and passes it to
 * AutoQuest.setOffset. It then requests garbage collection, runs the held task when AutoTask is
 * active, and resets TaskState. The static initializer fills the constants table that run reads,
 * so run needs that table to still be set.
 */
package k;

public final class BoundedIndexTask implements Runnable {
    private final int index;
    private static int[] constants;

    static {
        Static.regClass(75);
        cinitclone();
    }

    BoundedIndexTask(int n) {
        this.index = n;
    }

    @Override
    public final void run() {
        try {
            // clamp the index into the range of the item list
            int n = this.index;
            if (n < 0) {
                n = constants[0];
            }
            // With five items, -3 becomes 0 and 9 becomes 4; an empty list yields -1.
            if (n >= AutoQuest.items.size()) {
                n = AutoQuest.items.size() - constants[1];
            }
            AutoQuest.setOffset(n);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if (AutoTask.instance().active) {
            TaskHolder.task().run();
        }
        TaskState.clear();
        // constants[0] is 0, so started ends false.
        TaskState.started = constants[0] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    public static void clears() {
        constants = null;
    }
}
