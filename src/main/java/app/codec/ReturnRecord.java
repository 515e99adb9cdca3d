/*
 * A task whose canRun reports whether the context's indexA has advanced past the indexA captured
 * when the task was built; process does nothing.
 */
package app.codec;

public final class ReturnRecord extends AutoTask {

    @Override
    public final boolean canRun(final TaskContext context) {
        // With 5 recorded, a context indexA of 6 yields true and 5 yields false.
        if (ReturnRecord.isGreater(context.indexA, this.LineParser)) {
            return ReturnRecord.flags2[0] != 0;
        }
        return ReturnRecord.flags2[1] != 0;
    }

    @Override
    public final void process(final TaskContext context, final byte status, final byte direction) {
    }

    @Override
    public final String toString() {
        return "Tr\u1ea3 NV";
    }

    private final int LineParser;
    private static int[] flags2;

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    public ReturnRecord() {
        // Reads the shared current context, so one must exist at construction.
        this.LineParser = TaskContext.current().indexA;
    }

    static {
        Static.regClass(74);
        cinitclone();
    }

    public static void clears() {
        // After this, canRun throws NullPointerException until cinitclone runs again.
        ReturnRecord.flags2 = null;
    }

    public static void cinitclone() {
        initFlags();
    }

    // flags2[0] holds true, flags2[1] holds false
    private static void initFlags() {
        (ReturnRecord.flags2 = new int[2])[0] = 1;
        ReturnRecord.flags2[1] = 0;
    }
}
