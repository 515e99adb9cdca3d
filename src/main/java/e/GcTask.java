/*
 * Runs the AutoTask for the id given at construction and prints any exception, then requests
 * garbage collection, starts AutoTask2 when the MemoryCleaner instance is enabled, runs AutoTask20
 * and sets AutoTask20.flag to false.
 */
package e;

public final class GcTask implements Runnable {
    
    public final void run() {
        try {
            AutoTask.runTask(id);
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
        System.gc();

        if (isNonZero(MemoryCleaner.getInstance().enabled ? 1 : 0)) {
            AutoTask2.init().start();
        }
        
        AutoTask20.run();
        
        AutoTask20.flag = constants[0] != 0;
    }
    
    GcTask(int id) {
        super();
        this.id = id;
    }
    
    private final int id;
    
	private static int[] constants;
	
	static {
		Static.regClass(3);
		cinitclone();
	}
	
	public static void cinitclone() {
		init();
	}

	private static void init() {
		constants = new int[1];
		constants[0] = 0;
	}
	
	public static void clears() {
		constants = null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}
}
