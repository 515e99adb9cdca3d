/*
 * An AutoTask that captures the current context's indexA when built; check then reports true only
 * when a later context's indexA exceeds it, while apply does nothing.
 */
package app.net5;

/**
 * Trả nhiệm vụ
 */
public final class ReturnRecord extends AutoTask {
    // index of the current context when this task was created
    private int lineParser;

    public ReturnRecord() {
        this.lineParser = TaskContext.current().indexA;
    }

    @Override
    public final boolean check(TaskContext context) {
        // Example: recorded 3 and context indexA 5 reads flags2[0], set to 1, giving true; indexA
        // 3 reads flags2[1], 0, giving false.
        return greater(context.indexA, this.lineParser) ? (flags2[0] != 0) : (flags2[1] != 0);
    }

    @Override
    public final void apply(TaskContext context, byte first, byte second) {
    }

    public final String toString() {
        return "Trả NV";
    }

    static {
        Static.regClass(74);
        cinitclone();
    }

    /**
     * check reads flags2, so cinitclone must rebuild the table after this before check is called
     * again.
     */
    public static void clears() {
        flags2 = null;
    }

    private static int[] flags2;

    public static void cinitclone(){
        initFlags();
    }

    private static void initFlags(){
        flags2 = new int[2];
        flags2[0] = 1;
        flags2[1] = 0;
    }

    private static boolean greater(int a, int b){return a > b;}

}
