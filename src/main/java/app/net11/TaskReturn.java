/*
 * Compares a context index with a board count read when the task is created, and answers from a
 * static two-entry flag table that the static initializer fills.
 */
package app.net11;

public final class TaskReturn extends AutoTaskBase {

    /**
     * Read once per instance, so later changes to the board count are not seen.
     */
    private int countD = TaskContext.getBoard().countD;

    public boolean isAboveCount(final TaskContext ctx) {
        // The comparison is strict, so an index equal to the count uses the second flag.
        if (gt(ctx.indexA, this.countD)) return flags2[0] != 0;
        return flags2[1] != 0;
    }

    public void apply(final TaskContext ctx, final byte task1, final byte task2) {}

    public String toString() { return "Trả NV"; }

    private static boolean gt(int n, int n2) {
        return n > n2;
    }

    private static int[] flags2;

    public static void cinitclone() {
        initFlags();
    }

    static {
        Static.regClass(74);
        cinitclone();
    }

    private static void initFlags() {
        flags2 = new int[2];
        flags2[0] = 1;
        flags2[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10) << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
    }

    /**
     * After this call, isAboveCount throws a NullPointerException until cinitclone fills the table
     * again.
     */
    public static void clears() {
        flags2 = null;
    }

}
