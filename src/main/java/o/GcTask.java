/*
 * Runs DataTable.execute on its stored value, then requests garbage collection. It stops the
 * pending scheduler task if the current AutoTask is done and resets TaskState with busy false. As
 * with the other tasks, flags must be set before run.
 */
package o;

public final class GcTask implements Runnable
{
    private final int SnowScene;
    private static int[] flags;
    
    GcTask(final int snowScene) {
        super();
        this.SnowScene = snowScene;
    }
    
    @Override
    public final void run() {
        try {
            DataTable.execute(this.SnowScene);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        System.gc();
        if (isNonZero(AutoTask.current().isDone ? 1 : 0)) {
            TaskScheduler.pending().stop();
        }
        TaskState.reset();
        // flags[0] is 0, so busy always ends false here.
        TaskState.busy = (GcTask.flags[0] != 0);
    }
    
    private static void init() {
        // the expression evaluates to 0
        (GcTask.flags = new int[1])[0] = ((0x8B ^ 0x96) & ~(0x2A ^ 0x37));
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    static {
        Static.regClass(3);
        cinitclone();
    }
    
    public static void clears() {
        GcTask.flags = null;
    }
    
    public static void cinitclone() {
        init();
    }
}
