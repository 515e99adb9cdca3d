/*
 * Runs one entity task by id on a thread, then requests garbage collection, resumes the waiter if
 * the auto task is ready, and releases the task state.
 */
package net;

public final class GcTask implements Runnable {
    private final int taskId;
    private static int[] values;

    static {
        // register with the runtime, then set up the shared constants
        Static.regClass(3);
        cinitclone();
    }

    GcTask(int taskId) {
        this.taskId = taskId;
    }

    public final void run() {
        try {
            Entity.execute(this.taskId);
        } catch (Exception error) {
            error.printStackTrace();
        }
        System.gc();
        if (AutoTask.check().ready) {
            AutoWaiter.create().resume();
        }
        TaskState.release();
        // values[0] is 0 from cinitclone, so pending ends false; this needs clears not to have
        // been called.
        TaskState.pending = values[0] != 0;
    }

    public static void cinitclone() {
        values = new int[1];
        values[0] = 0;
    }

    public static void clears() {
        values = null;
    }
}
