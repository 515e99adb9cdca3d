/*
 * Drains the worker queue at a task index clamped into range, then requests garbage collection,
 * stops the current controller if the engine is active and resets shared TaskState. The static
 * limits table supplies the fallback index, the clamp offset and the running flag, so cinitclone()
 * must run again after clears().
 */
package app.task;

public final class Drainer implements Runnable {

    private final int taskIndex;

    Drainer(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public final void run() {
        try {
            int i = taskIndex;

            // A negative index falls back to limits[0], which the next check may still clamp.
            if (i < 0) {
                i = limits[0];
            }

            // clamp to the last queued entry
            if (i >= Worker.queue.size()) {
                i = Worker.queue.size() - limits[1];
            }

            Worker.drain(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();

        if (Engine.instance().active) {
            Controller.current().stop();
        }

        TaskState.reset();
        TaskState.running = limits[0] != 0;
    }

    private static int[] limits;

    static {
        Static.regClass(75);
        cinitclone();
    }

    public static void cinitclone() {
        initLimits();
    }

    private static void initLimits() {
        limits = new int[2];
        limits[0] = (76 ^ 91) << (1 << 1) & ~((48 ^ 39) << (1 << 1));
        limits[1] = 1;
    }

    public static void clears() {
        limits = null;
    }
}
