/*
 * Defines an auto task whose enabled state depends on whether the shared context's indexA has
 * moved past the value captured at construction.
 */
package e;

public final class ReturnRecord extends AutoTask {
    private static int[] flags2;
    private int RecordParser;

    public ReturnRecord() {
        // Snapshot of the singleton's indexA, compared later in isEnabled.
        this.RecordParser = TaskContext.getInstance().indexA;
    }

    public final boolean isEnabled(TaskContext c) {
        // Strictly greater, so an equal index falls through to flags2[1].
        if (isGreater(c.indexA, this.RecordParser)) {
            return flags2[0] != 0;
        }
        return flags2[1] != 0;
    }

    public final void update(TaskContext c, byte nType, byte fCur) {
    }

    public final String toString() {
        return "Trả NV";
    }

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        flags2 = new int[2];
        // A one-space string has length 1, so this flag reads as true.
        flags2[0] = " ".length();
        // evaluates to 0
        flags2[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
                << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
    }

    static {
        Static.regClass(74);
        cinitclone();
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    /**
     * isEnabled then throws NullPointerException until cinitclone refills the array.
     */
    public static void clears() {
        flags2 = null;
    }
}
