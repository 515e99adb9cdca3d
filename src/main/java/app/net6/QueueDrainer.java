package app.net6;

/**
 * Pulls tasks from TaskContext and hands the value of every task that
 * TaskValidator accepts to ArrayHolder.
 * Exceptions are printed and swallowed.
 */
public final class QueueDrainer implements Runnable {
    // Start index and second argument for update
    private static int[] config;
    
    QueueDrainer() {}
    
    static {
        Static.regClass(50);
        cinitclone();
    }
    
    // Simple initialization of configuration array
    public static void cinitclone() {
        config = new int[2];
        config[0] = 0;     // Start from index 0
        config[1] = 1;     // Second argument for update
    }
    
    @Override
    public void run() {
        // Any exception, including a NullPointerException once clears() has nulled config, ends
        // the pass at the failing task; tasks already forwarded stay forwarded.
        try {
            TaskContext ctx = TaskContext.getInstance();
            
            // Forward every accepted task
            for (int i = config[0]; i < ctx.tasks.length; i++) {
                if (TaskValidator.isValid(ctx.tasks[i])) {
                    ArrayHolder.getInstance().update(ctx.tasks[i].value, config[1]);
                }
            }
        } catch (Exception ex) {
            // Print the exception but don't crash
            ex.printStackTrace();
        }
    }
    
    /**
     * Until cinitclone() runs again, every run() fails inside the try and only prints the trace.
     */
    public static void clears() {
        config = null;
    }
}
