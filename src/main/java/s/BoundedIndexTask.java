/*
 * Runnable that forces its stored index into the valid range of AutoMissionTask2.entries and
 * passes it to AutoMissionTask2.selectEntry. It then runs garbage collection, starts AutoTask when
 * the SnowScene instance has auto mode on, finishes LoadState and clears its busy flag.
 */
package s;

public final class BoundedIndexTask
implements Runnable {
    private final int index;
    private static int[] constants;

    BoundedIndexTask(int n) {
        this.index = n;
    }

    static {
        Static.regClass(75);
        BoundedIndexTask.cinitclone();
    }

    @Override
    public final void run() {
        try {
            int n;
            // clamp the index to the range of the entry list
            if (BoundedIndexTask.isNegative(n = this.index)) {
                // A negative index becomes constants[0], which is 0.
                n = constants[0];
            }
            if (BoundedIndexTask.isAtLeast(n, AutoMissionTask2.entries.size())) {
                // An index at or past the end becomes the last position; for 5 entries and index 7
                // this gives 5 - 1 = 4.
                n = AutoMissionTask2.entries.size() - constants[1];
            }
            AutoMissionTask2.selectEntry(n);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if (BoundedIndexTask.isNonZero(SnowScene.getInstance().autoEnabled ? 1 : 0)) {
            AutoTask.getInstance().start();
        }
        LoadState.finish();
        // constants[0] is 0, so busy is set false.
        LoadState.busy = constants[0] != 0;
    }

    public static void cinitclone() {
        BoundedIndexTask.initTables();
    }

    private static void initTables() {
        constants = new int[2];
        // Both XOR pairs give the same value, so value & ~value clears every bit and constants[0]
        // is 0; constants[1] is the length of one space, 1.
        constants[0] = (0x4c ^ 0x5b) << (" ".length() << " ".length())
                & ~((0x30 ^ 0x27) << (" ".length() << " ".length()));
        constants[1] = " ".length();
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    public static void clears() {
        constants = null;
    }
}
