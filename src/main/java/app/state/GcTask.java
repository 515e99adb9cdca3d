/*
 * Background job that loads the catalog entry at the index given at construction, then runs
 * garbage collection, releases resources when the setting allows, and finishes the load state.
 */
package app.state;

public final class GcTask
implements Runnable {
    private final int enabled;
    private static int[] codes;

    static {
        Static.regClass(3);
        cinitclone();
    }

    GcTask(int n) {
        this.enabled = n;
    }

    @Override
    public final void run() {
        try {
            // A failed load is only printed, so the cleanup below still runs.
            Catalog.loadEntry(this.enabled);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if (Settings.getInstance().enabled) {
            Resources.getInstance().release();
        }
        LoadState.finish();
        // codes[0] is 0, so busy ends false.
        LoadState.busy = codes[0] != 0;
    }

    public static void cinitclone() {
        GcTask.init();
    }

    private static void init() {
        codes = new int[1];
        // evaluates to 0
        GcTask.codes[0] = (0x8B ^ 0x96) & ~(0x2A ^ 0x37);
    }

    public static void clears() {
        codes = null;
    }
}
