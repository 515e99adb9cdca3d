/*
 * Dispatches one task index to Worker, then requests garbage collection, stops the current
 * controller if the engine is active and resets TaskState, whose running flag comes from codes[0].
 */
package app.task;

public final class GcTask implements Runnable {

    private final int taskIndex;

    GcTask(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public final void run() {
        try {
            Worker.dispatch(taskIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached even if dispatch throws, because the exception is caught and printed above.
        System.gc();

        if (Engine.instance().active) {
            Controller.current().stop();
        }

        TaskState.reset();
        TaskState.running = codes[0] != 0;
    }

    private static int[] codes;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public static void cinitclone() {
        initCodes();
    }

    private static void initCodes() {
        codes = new int[1];
        codes[0] = (139 ^ 150) & ~(42 ^ 55);
    }

    public static void clears() {
        codes = null;
    }
}
