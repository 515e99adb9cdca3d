/*
 * Compares the context's current indexA against the one captured at construction, answering from a
 * two-entry static flag table built when the class loads.
 */
package app.task;

public final class FlagChecker extends AutoTask {
    private static int[] flags;

    // 创建任务时记录的索引
    private int RecordParser = TaskContext.getInstance().indexA;

    static {
        Static.regClass(74);
        cinitclone();
    }

    // 当前索引超过记录的索引时返回 true
    public final boolean check(TaskContext para) {
        // A tie, such as 5 against 5, is not greater and so reads flags[1], giving false.
        if (FlagChecker.isGreater(para.indexA, this.RecordParser)) return flags[0] != 0;
        else return flags[1] != 0;
    }

    public final void execute(TaskContext para1, byte para2, byte para3) {
    }

    public final String toString() {
        return "Trả NV";
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        flags = new int[2];
        flags[0] = 1;
        flags[1] = 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    public static void clears() {
        // After this, check must not run until cinitclone() rebuilds the table.
        flags = null;
    }
}
