package app.net7;

/**
 * Lệnh AUTOTASK — Trả NV (đăng ký với mã 74).
 * Sẵn sàng khi chỉ số hiện tại vượt quá chỉ số lúc tạo lệnh.
 */
public final class ReturnRecord extends AutoTask {
    private int RecordParser;

    public ReturnRecord() {
        // Snapshot of indexA at creation; if created at 5, the task becomes ready only once indexA
        // reaches 6.
        this.RecordParser = TaskContext.getContext().indexA;
    }

    @Override
    public final boolean isReady(TaskContext taskContext) {
        // The comparison is strict, so an unchanged index keeps the task not ready.
        return greaterThan(taskContext.indexA, this.RecordParser) ? flags[0] != 0 : flags[1] != 0;
    }

    @Override
    public final void apply(TaskContext taskContext, byte b, byte b2) {
    }

    public final String toString() {
        return "Trả NV";
    }

    private static int[] flags;

    static {
        Static.regClass(74);
        cinitclone();
    }

    public static void cinitclone() {
        initFlags();
    }

    // flags[0] là 1 (true), flags[1] là 0 (false)
    private static void initFlags() {
        flags = new int[2];
        flags[0] = " ".length();
        flags[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
                << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
    }

    private static boolean greaterThan(int number1, int number2) {
        return number1 > number2;
    }

    /**
     * After this call, isReady fails on the null flags until cinitclone runs again.
     */
    public static void clears() {
        flags = null;
    }
}
