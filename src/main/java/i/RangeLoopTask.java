/*
 * Repeatedly pushes one update with a stored width and height to the shared Controller, once per
 * step over a counted range, after preparing Dispatcher and Controller with the same key. The key
 * and the counter's start live in a static table filled when the class loads; run reads it, so
 * clears must not come before run unless cinitclone refills the table.
 */
package i;

public final class RangeLoopTask
implements Runnable {
    private final int end;
    private final int width;
    private final int height;
    private static int[] constants;

    static {
        Static.regClass(58);
        // Fills the table at class load, before any instance can run.
        RangeLoopTask.cinitclone();
    }

    RangeLoopTask(int end, int width, int height) {
        this.end = end;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        Dispatcher.prepare(constants[0]);
        Controller.getInstance().prepare(constants[0]);
        // The counter starts from the table, so the loop makes end minus that start updates, or
        // none if the start already reaches end.
        int n = constants[1];
        "".length();
        if (" ".length() << " ".length() == ((0x50 ^ 9) & ~(0x3a ^ 0x63))) {
            return;
        }
        // push the update once per step, pausing 20 ms between steps
        while (!RangeLoopTask.isAtLeast(n, this.end)) {
            Controller.getInstance().update(constants[0], this.width, this.height);
            try {
                Thread.sleep(20L);
            }
            catch (InterruptedException interruptedException) {
                // an interruption only cuts the pause short; the loop goes on
            }
            "".length();
            if (null != null) {
                return;
            }
            // Advanced only after the pause, so each step waits before the next update.
            ++n;
        }
    }

    public static void cinitclone() {
        RangeLoopTask.initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        RangeLoopTask.constants[0] = (0x95 ^ 0xba) << (" ".length() << " ".length()) ^ 45 + 33 - -54 + 25;
        RangeLoopTask.constants[1] = ((0xb6 ^ 0x99) << " ".length() ^ (0x65 ^ 0x32)) << "   ".length() & (((0xbb ^ 0x92)
                << (" ".length() << " ".length()) ^ 90 + 32 - 75 + 126) << "   ".length() ^ -" ".length());
    }

    private static boolean isAtLeast(int n, int n2) {
        // Inclusive test, so the step where n equals end is not run.
        return n >= n2;
    }

    public static void clears() {
        // Later runs would index a null table and throw until cinitclone is called again.
        constants = null;
    }
}
