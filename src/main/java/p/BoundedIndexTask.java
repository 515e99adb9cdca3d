/*
 * Runs one slot-selection step: it clamps the stored index into the range of AutoTask.slots and
 * hands it to AutoTask.accepts. It then requests garbage collection and updates AutoQuest while
 * AutoStandby is active. Finally it stops AutoMission with its running flag cleared. The constants
 * table supplies 0 and 1 for the clamping and the flag, so it must still be set when run executes.
 */
package p;

public final class BoundedIndexTask
implements Runnable {
    private final int index;

    private static int[] constants;

    static {
        Static.regClass(75);
        cinitclone();
    }

    BoundedIndexTask(final int i2) {
        this.index = i2;
    }

    @Override
    public final void run() {
        try {
            int i2;
            // clamp the index to the valid range of the slot list
            if (BoundedIndexTask.isNegative(i2 = this.index)) {
                i2 = BoundedIndexTask.constants[0];
            }
            if (BoundedIndexTask.isAtLeast(i2, AutoTask.slots.size())) {
                // Example: with 5 slots an index of 9 becomes 4. With no slots a negative index
                // becomes 0 and then -1.
                i2 = AutoTask.slots.size() - BoundedIndexTask.constants[1];
            }
            AutoTask.accepts(i2);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // Exceptions from the clamp or from accepts are only printed, so the cleanup below still
        // runs.
        System.gc();
        if (BoundedIndexTask.isNonZero(AutoStandby.getInstance().active ? 1 : 0)) {
            AutoQuest.getInstance().update();
        }
        AutoMission.stop();
        AutoMission.running = BoundedIndexTask.constants[0] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        // evaluates to 0
        constants[0] = (0x4c ^ 0x5b) << 2 & ~((0x30 ^ 0x27) << 2);
        constants[1] = 1;
    }

    private static boolean isAtLeast(final int n2, final int n3) {
        return n2>=n3;
    }

    private static boolean isNonZero(final int n2) {
        return n2!=0;
    }

    private static boolean isNegative(final int n2) {
        return n2<0;
    }

    public static void clears() {
        constants = null;
    }
}
