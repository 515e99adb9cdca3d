/*
 * Runnable that passes its stored index to AutoQuest.accepts and prints any exception's stack
 * trace. It then requests garbage collection, runs the held task when AutoTask is active, and
 * clears TaskState.
 */
package k;

public final class GcTask implements Runnable {
    private final int index;
    private static int[] constants;

    static {
        Static.regClass(3);
        cinitclone();
    }

    GcTask(int n) {
        this.index = n;
    }

    @Override
    public final void run() {
        try {
            AutoQuest.accepts(this.index);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if (AutoTask.instance().active) {
            TaskHolder.task().run();
        }
        TaskState.clear();
        // constants[0] is 0, so this sets started to false.
        TaskState.started = constants[0] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    public static void clears() {
        constants = null;
    }
}
