package app.net6;

/**
 * Sets up a fixed call id, then calls ArrayHolder.process with it a given
 * number of times, pausing 20 ms between calls.
 */
public final class RangeLoopTask implements Runnable {
    // Repeat count and the two values passed on each call
    private final int start;
    private final int end;
    private final int step;
    
    // Call id and loop start
    private static int[] params;
    
    // Initialize parameters
    RangeLoopTask(int startValue, int endValue, int increment) {
        // A start of 0 or less means process is never called; a start of 3 gives calls with i = 0,
        // 1 and 2.
        this.start = startValue;
        this.end = endValue;
        this.step = increment;
    }
	
	static {
        Static.regClass(58);
        cinitclone();
    }
    
    @Override
    public void run() {
        // setValue and getValue run once before the loop, even when the loop does no calls.
        int identifier = params[0];
        
        // Initialize execution
        AutoTaskTables.setValue(identifier);
        ArrayHolder.getInstance().getValue(identifier);
        
        // Repeat the call
        for(int i= params[1]; !(i >= start); i++) {
            startProcessing(identifier);
            
            // Wait between iterations
            try { 
				registerWait();
            } catch(InterruptedException ex) { 
                // Ends the pause early but still counts the call, so process runs exactly start
                // times.
                continue;
            }
        }
    }
    
    // Pause between calls
    private void registerWait() throws InterruptedException {
		Thread.sleep(20L);
    }
    
    // Execute core processing sequence
    private void startProcessing(int processId) {
        ArrayHolder processor = ArrayHolder.getInstance();
        processor.process(processId, end, step);
    }
    
    public static void cinitclone() {
        initParameters();
    }
    
    // Configure call id and loop start
    private static void initParameters() {
        params = new int[2];
        params[0] = 33;   // Process identifier
        params[1] = 0;    // Iteration offset
    }
    
    /**
     * run() throws NullPointerException until cinitclone() restores params.
     */
    public static void clears() {
        params = null;
    }
}
