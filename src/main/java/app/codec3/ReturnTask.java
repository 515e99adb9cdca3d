/*
 * Task that counts as done once the shared context's indexA rises above the value captured when
 * the task was built; execute does nothing.
 */
package app.codec3;

public final class ReturnTask extends AutoQuestTask {
    private static int[] flags2;
    /**
     * Baseline read from the singleton context at construction and compared in isDone.
     */
    private int RecordParser = TaskContext.getInstance().indexA;

    // Done once the context index has moved past the one recorded at creation.
    public final boolean isDone(TaskContext ctx) {
        if (greaterThan(ctx.indexA, this.RecordParser)) {
            // After initFlags this is true and the fallback false; clears empties flags2, so
            // initFlags must run again first.
            return flags2[0] != 0;
        }
        return flags2[1] != 0;
    }

    public final void execute(TaskContext ctx, byte b1, byte b2) {
    }

    public final String toString() {
        return "Tr\u1ea3 NV";
    }

    static {
        Static.regClass(74);
        cinitclone();
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        flags2 = new int[2];
        flags2[0] = 1;
        flags2[1] = 0;
    }

    private static boolean greaterThan(int arg0, int arg1) {
        return arg0 > arg1;
    }

    public static void clears() {
        flags2 = null;
    }
}
