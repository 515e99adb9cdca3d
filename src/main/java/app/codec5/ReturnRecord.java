/**
 * Reports whether the shared context's indexA has risen above the value captured when this task
 * was built, by picking one of two static flags; cinitclone fills them during class
 * initialization, and after clears() matches throws NullPointerException until cinitclone runs
 * again.
 */
public final class ReturnRecord extends AutoTask {

    /**
     * Read once per instance, so later changes to indexA are measured against it.
     */
    private int threshold = TaskContext.getInstance().indexA;

    private static int[] flags2;

    static {
        Static.regClass(74);
        cinitclone();
    }

    public final boolean matches(TaskContext context) {
        // Strict comparison: with threshold 3, an indexA of 3 still selects flags2[1].
        return (greater(context.indexA, threshold) ? flags2[0] : flags2[1]) != 0;
    }
    public final void onEvent(TaskContext context, byte b, byte b1) {
    }

    public final String toString() {
        return "Trả NV";
    }

    public static void cinitclone() {
        initFlags();
    }

    // flags2[0] evaluates to 1 (true), flags2[1] to 0 (false)
    private static void initFlags() {
        flags2 = new int[2];
        flags2[0] = " ".length();
        flags2[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
                << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
    }

    private static boolean greater(int a, int b) {
        return a > b;
    }

    public static void clears() {
        flags2 = null;
    }
}
