/*
 * Hands one entry of the AutoTask2 queue to AutoTask2.acceptAt, using the stored index clamped
 * into the queue's range, then forces a collection, releases resources while the SnowScene is
 * active, restarts GcTask and sets its scheduled flag to false. The static limits array supplies
 * the clamp values and that flag, so run fails once clears() has nulled it.
 */
package app.net11;

public final class QueueDrainTask
implements Runnable {
    private final int index;

    QueueDrainTask(int index) {
        this.index = index;
    }

    public final void run() {
        clamp : {
            try {
                int target = this.index;
                if (isNegative(this.index)) {
                    target = limits[0];
                }
                // An index past the end goes to the last slot: index 5 with size 3 gives 2. An
                // empty queue yields -1.
                if (isAtLeast(target, AutoTask2.queue.size())) {
                    target = AutoTask2.queue.size() - limits[1];
                }
                AutoTask2.acceptAt(target);
            }
            catch (Exception exception) {
                // An exception from acceptAt, including one for a -1 target, is printed, and
                // control still reaches the cleanup below.
                exception.printStackTrace();
                break clamp;
            }
            "".length();
            if (" ".length() == ((102 + 34 - 41 + 80 ^ (0x66 ^ 0x35) << " ".length()) << "   ".length()
                    & ((108 + 68 - 97 + 64 ^ (0x6b ^ 0x28) << " ".length()) << "   ".length() ^ -" ".length()))) {
                return;
            }
        }
        System.gc();
        if (QueueDrainTask.isSet(SnowScene.current().isActive ? 1 : 0)) {
            Resources.current().release();
        }
        GcTask.start();
        GcTask.scheduled = limits[0] != 0;
    }

    public static void cinitclone() {
        QueueDrainTask.init();
    }

    private static void init() {
        limits = new int[2];
        QueueDrainTask.limits[0] = 0 << " ".length();
        QueueDrainTask.limits[1] = " ".length();
    }

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    private static boolean isSet(int value) {
        return value != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    public static void clears() {
        limits = null;
    }

    private static int[] limits;

    static {
        Static.regClass(75);
        QueueDrainTask.cinitclone();
    }
}
