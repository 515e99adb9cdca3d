/*
 * Shows one entity page by id on a thread, clamping the id into the page list first, then does the
 * same cleanup as the other tasks.
 */
package net;

public final class PageListTask implements Runnable {
    private final int taskId;
    private static int[] values;

    static {
        // register with the runtime, then set up the shared constants
        Static.regClass(75);
        cinitclone();
    }

    PageListTask(int taskId) {
        this.taskId = taskId;
    }

    public final void run() {
        try {
            int i = this.taskId;
            // keep the index inside the page list
            if (i < 0) {
                // A negative id falls back to values[0], the first page, index 0.
                i = values[0];
            }
            if (i >= Entity.pages.size()) {
                // An id past the end becomes size minus values[1] (1), the last page; for example,
                // size 5 and id 9 give 4, and an empty list gives -1.
                i = Entity.pages.size() - values[1];
            }
            Entity.show(i);
        } catch (Exception error) {
            error.printStackTrace();
        }
        System.gc();
        if (AutoTask.check().ready) {
            AutoWaiter.create().resume();
        }
        TaskState.release();
        TaskState.pending = values[0] != 0;
    }

    public static void cinitclone() {
        // Fixes the bounds {0, 1} used for clamping and for the pending flag.
        values = new int[2];
        values[0] = 0;
        values[1] = 1;
    }

    public static void clears() {
        values = null;
    }
}
