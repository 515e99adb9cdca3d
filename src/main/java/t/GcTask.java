/*
 * Runs AutoTask.execute with the stored index and prints any exception, so the cleanup always
 * follows: a garbage-collection request, stopping Topic.kind() when Settings enables it,
 * TaskState.finish, then setting TaskState.running from the flags table. The table is built at
 * class initialization, so run must not follow clears.
 */
package t;

public final class GcTask implements Runnable {
    private final int taskIndex;
    
    private static int[] flags = null;
    static {
        Static.regClass(3);
        
        cinitclone();
    }
    
    GcTask(final int taskIndex) {
        this.taskIndex = taskIndex;
    }
    @Override
    public final void run() {
        try {
            AutoTask.execute(this.taskIndex);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    
        System.gc();
    
        if (Settings.getInstance().enabled) {
            Topic.kind().stop();
        }
    
        TaskState.finish();
        TaskState.running = "".length() != flags["".length()];
    }
    public static void cinitclone() {
        initClone();
    }
    
    private static void initClone() {
        flags = new int[" ".length()];
        
        flags["".length()] = (0x8B ^ 0x96) & ~(0x2A ^ 0x37);
    }
    
    public static void clears() {
        flags = null;
    }
    
}
