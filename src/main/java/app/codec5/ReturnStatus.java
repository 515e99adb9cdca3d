package app.codec5;

/**
 * "Trả NV" task: checks whether the context's current index has moved past the one recorded at creation.
 */
public final class ReturnStatus extends AutoTask10 {

    /**
     * Snapshot of the shared context's index taken at construction; check compares later indices
     * against it.
     */
    private int category = TaskContext.getInstance().indexA;
    private static int[] isReturned;

    public final boolean check(TaskContext taskContext) {

        // Strictly greater only, so an equal or lower index falls through to the second flag.
        if (isGreater(taskContext.indexA, this.category)) {
            return ReturnStatus.isReturned[0] != 0;
        }
        return ReturnStatus.isReturned[1] != 0;
    }

    @Override
    public final void process(final TaskContext taskContext, final byte b, final byte b2) {
    }

    @Override
    public final String toString() {
        return "Trả NV";
    }

    public static void cinitclone() {
        initFlags();
    }

    static {
        Static.regClass(0x4A);
        cinitclone();
    }

    /**
     * Until cinitclone runs again, check throws NullPointerException.
     */
    public static void clears() {
        ReturnStatus.isReturned = null;
    }

    private static boolean isGreater(final int n, final int n2) {

        return n > n2;
    }

    private static void initFlags() {

        isReturned = new int[2]; // [0] = 1 (true), [1] = 0 (false)
        isReturned[0] = " ".length();
        isReturned[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
                << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
    }
}
