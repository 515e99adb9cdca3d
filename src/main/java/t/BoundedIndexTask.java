/*
 * Runs AutoTask.accepts with the stored task index after bounding it: below by a value from the
 * static bounds table, and above by the size of AutoTask.tasks. Any exception is printed, so the
 * cleanup always follows: a garbage-collection request, stopping Topic.kind() when Settings
 * enables it, TaskState.finish, then setting TaskState.running. The table is built during class
 * initialization after Static.regClass, and clears nulls it, so run must not follow clears.
 */
package t;

public final class BoundedIndexTask implements Runnable {
    private final int taskIndex;
    
    private static int[] bounds;
    
    static {
    	Static.regClass(75);
    	
    	cinitclone();
    }
    
    BoundedIndexTask(final int taskIndex) {
        this.taskIndex = taskIndex;
    }
    
    @Override
    public final void run() {
        int index;
        
        try {
		    // clamp the index into the range of the task list
		    if (taskIndex < "".length()) {
		        index = bounds["".length()];
		    } else {
		    	index = taskIndex;
		    }
		    
		    // An index at or past the end of the task list is pulled back to an offset from its
		    // size, so accepts gets an in-range position.
		    if (index >= AutoTask.tasks.size()) {
		        index = AutoTask.tasks.size() - bounds[" ".length()];
		    }
		    
		    AutoTask.accepts(index);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    
        System.gc();
    
        if (Settings.getInstance().enabled) {
            Topic.kind().stop();
        }
    
        TaskState.finish();
        // This read is outside the try, so a nulled table would throw here.
        TaskState.running = "".length() != bounds["".length()];
    }
    public static void cinitclone() {
    	initBounds();
    }
    
    private static void initBounds() {
        bounds = new int[0x66 ^ 0x64];
        
        bounds["".length()] = (0x6C ^ 0x4C) & ~(0x78 ^ 0x57);
        bounds[" ".length()] = " ".length();
    }
    
    public static void clears() {
    	bounds = null;
    }
    
}
