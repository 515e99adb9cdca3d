/*
 * Runs a one-time action that queues this task's code on the shared TaskQueueWorker when an
 * entry's level equals 3, then pauses five seconds. All other entries go to the parent's handling.
 * The static initializer fills the constant table that the constructor, accepts and process all
 * read, so the table must exist before any instance is used.
 */
package p;

public final class AutoMissionTask extends AutoMissionTask2
{
    private String code;
    private boolean limit;
    private static int[] constants26;
    
    static {
        Static.regClass(160);
        cinitclone();
    }
    
    public AutoMissionTask(final String code) {
        // The table's first slot evaluates to 6, since 3 shifted left by 1 is 6.
        super(AutoMissionTask.constants26[0]);
        int n;
        // If TaskContext is enabled, n becomes 0 and the action can still run; otherwise n becomes
        // 1 and the task starts already marked as done.
        if (isNonZero(TaskContext.isEnabled() ? 1 : 0)) {
            n = AutoMissionTask.constants26[1];
            "".length();
            if ("   ".length() > "   ".length()) {
                throw null;
            }
        }
        else {
            n = AutoMissionTask.constants26[2];
        }
        this.limit = ((n & 0x1) != 0x0);
        this.code = code;
    }
    
    @Override
    public final boolean accepts(final Entry entry) {
        // The threshold is 17, so level 20 is accepted and level 10 is rejected.
        if (isAtLeast(entry.level, AutoMissionTask.constants26[3])) {
            return AutoMissionTask.constants26[2] != 0;
        }
        return AutoMissionTask.constants26[1] != 0;
    }
    
    @Override
    public final void process(final Entry entry, final byte b, final byte b2) {
        // Runs the task only once, then marks it as done
        if (isEqual(entry.level, AutoMissionTask.constants26[4]) && isZero(this.limit ? 1 : 0)) {
            TaskQueueWorker.getInstance().reset();
            TaskQueueWorker.getInstance().addTask(this.code, "user4821", "");
            TaskTimer.sleep(5000L);
            // The flag is set only after the pause, so a second call made during the sleep can
            // still enter this branch.
            this.limit = (AutoMissionTask.constants26[2] != 0);
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            super.process(entry, b, b2);
        }
    }
    
    @Override
    public final String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (AutoMissionTask.constants26 = new int[5])[0] = ("   ".length() << " ".length());
        AutoMissionTask.constants26[1] = (0x5C ^ 0x53) << (" ".length() << " ".length()) & ~((0x19 ^ 0x16) << (" ".length() << " ".length()));
        AutoMissionTask.constants26[2] = " ".length();
        AutoMissionTask.constants26[3] = (0x59 ^ 0x4A) << "   ".length() ^ 118 + 127 - 234 + 126;
        AutoMissionTask.constants26[4] = "   ".length();
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static void clears() {
        // Once the table is null, any constructor, accepts or process call throws
        // NullPointerException.
        AutoMissionTask.constants26 = null;
    }
}
