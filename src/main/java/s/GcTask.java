/*
 * Runnable that hands its stored index to AutoMissionTask2.accepts, then does the same cleanup as
 * BoundedIndexTask: garbage collection, an AutoTask start when auto mode is on, and finishing
 * LoadState.
 */
package s;

public final class GcTask
implements Runnable {
    private final int index;
    private static int[] constants;

    GcTask(int n) {
        this.index = n;
    }

    static {
        Static.regClass(3);
        GcTask.cinitclone();
    }

    @Override
    public final void run() {
        try {
            AutoMissionTask2.accepts(this.index);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if (GcTask.isNonZero(SnowScene.getInstance().autoEnabled ? 1 : 0)) {
            AutoTask.getInstance().start();
        }
        LoadState.finish();
        LoadState.busy = constants[0] != 0;
    }

    public static void cinitclone() {
        GcTask.initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        // Both XOR pairs give the same value, so the mask clears it and constants[0] is 0, which
        // makes run set busy false.
        constants[0] = (0x8b ^ 0x96) & ~(0x2a ^ 0x37);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public static void clears() {
        constants = null;
    }
}
