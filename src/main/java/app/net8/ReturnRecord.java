/*
 * A task that reports itself complete once the shared context's indexA moves past the value seen
 * when the task was created, reading its answer from a static flag table built at class load.
 */
package app.net8;

public final class ReturnRecord extends AutoTaskRunner {

    private static int[] flags2;

    static {
        Static.regClass(74);
        initStatics();
    }

    /**
     * Snapshot of indexA at construction, the baseline isComplete compares against.
     */
    private int recordParser = TaskContext.taskContext().indexA;

    @Override
    public final boolean isComplete(TaskContext cxt) {
        // Strictly greater: an unchanged index (e.g. 5 vs 5) falls to flags2[1], which initFlags
        // sets to 0, giving false.
        if (isGreater(cxt.indexA,recordParser)) {
            return flags2[0] != 0;
        } else {
            return flags2[1] != 0;
        }
    }

    @Override
    public final void handle(TaskContext cxt, byte b, byte b1) {
        // not used
    }

    public final String toString() {
        return "Trả NV";
    }

    public static void initStatics() {
        initFlags();
    }
    
    private static void initFlags() {
        flags2 = new int[2];
        flags2[0] = '\001'; //       1
        flags2[1] = 0;
    }
    
    private static boolean isGreater(int a, int b) {
        return a>b;
    }

    /**
     * initStatics must run again before any isComplete call after this.
     */
    public static void clears() {
        flags2 = null;
    }
}
