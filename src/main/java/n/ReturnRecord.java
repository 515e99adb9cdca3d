/*
 * Holds a task condition that records the current anchorX when it is built. Later it reports
 * whether a given context's anchorX has gone past that value, reading the answer from the static
 * flags2 table.
 */
package n;

public final class ReturnRecord extends AutoTask {
    /**
     * Read once per instance when it is built, so check compares against the state at that moment.
     */
    private int RecordParser = TaskContext.currentState().anchorX;

    public final boolean check(TaskContext context) {
        // The comparison is strict, so an equal anchorX takes the flags2[1] branch.
        return isGreater(context.anchorX, this.RecordParser) ? flags2[0] != 0 : flags2[1] != 0;
    }

    public final void apply(TaskContext context, byte first, byte second) {
    }

    public final String toString() {
        return "Trả NV";
    }

    static {
        Static.regClass(74);
        cinitclone();
    }
    private static int[] flags2;
    public static void cinitclone() {
        init();
    }
    // flags2[0] evaluates to 1 (true), flags2[1] to 0 (false)
    private static void init() {
        flags2 = new int[2];
        flags2[0] = " ".length();
        flags2[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
                << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
    }
    public static void clears() {
        // After this runs, check needs cinitclone to be called again before it has a table to
        // read.
        flags2 = null;
    }
    private static boolean isGreater(int a,int b) {
        return a > b;
    }
}
