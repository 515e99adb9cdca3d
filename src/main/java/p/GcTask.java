/*
 * Passes the stored index to AutoTask.execute and prints any exception it throws. It then requests
 * garbage collection, updates AutoQuest when AutoStandby is active, stops AutoMission and sets its
 * running flag to false.
 */
package p;

public final class GcTask
implements Runnable {
    private final int index;

    private static int[] constants;

    static {
        Static.regClass(3);
        cinitclone();
    }

    GcTask(final int i2) {
        this.index = i2;
    }

    @Override
    public final void run() {
        try {
            AutoTask.execute(this.index);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if (GcTask.isNonZero(AutoStandby.getInstance().active ? 1 : 0)) {
            AutoQuest.getInstance().update();
        }
        AutoMission.stop();
        // constants[0] is 0, so running becomes false; the table must still be set here, since
        // clears() nulls it.
        AutoMission.running = GcTask.constants[0] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        // evaluates to 0
        constants[0] = (0x8b ^ 0x96) & ~(0x2a ^ 0x37);
    }

    private static boolean isNonZero(final int n2) {
        return n2!=0;
    }

    public static void clears() {
        constants = null;
    }
}
