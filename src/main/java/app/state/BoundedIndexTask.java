/*
 * Background job that shows one catalog entry at a clamped index, then frees memory and marks
 * loading as done. The index is fixed at construction; run() forces it into the catalog's range,
 * prints any failure, and still runs the cleanup.
 */
package app.state;

public final class BoundedIndexTask
implements Runnable {
    private final int enabled;
    private static int[] codes;

    static {
        Static.regClass(75);
        cinitclone();
    }

    BoundedIndexTask(int n) {
        this.enabled = n;
    }

    @Override
    public final void run() {
        try {
            // codes[0] is 0, so a negative index falls back to the first entry.
            int n = this.enabled < 0 ? codes[0] : this.enabled;
            // clamp to the last entry
            if (Catalog.entries.size() <= n) {
                // codes[1] is 1, so with 5 entries an index of 7 becomes 4.
                n = Catalog.entries.size() - codes[1];
            }
            Catalog.showEntry(n);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if (Settings.getInstance().enabled) {
            Resources.getInstance().release();
        }
        LoadState.finish();
        // codes[0] is 0, so this clears the busy flag once the cleanup is done.
        LoadState.busy = codes[0] != 0;
    }

    public static void cinitclone() {
        BoundedIndexTask.initCodes();
    }

    private static void initCodes() {
        codes = new int[2];
        BoundedIndexTask.codes[0] = (0x5B ^ 0x4C) << (1 << 1) & ~((0x27 ^ 0x30) << (1 << 1));
        BoundedIndexTask.codes[1] = 1;
    }

    public static void clears() {
        codes = null;
    }
}
