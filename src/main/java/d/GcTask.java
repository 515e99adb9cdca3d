/*
 * Loads the scene at a stored index when run. Then it collects memory, resumes playback if options
 * enable it, redraws, and clears the loading flag.
 */
package d;

public final class GcTask implements Runnable {
    static {
        Static.regClass(3);
        cinitclone();
    }

    public final void run() {
        load: {
            try {
                SnowScene.loadScene(this.index);
                "".length();
            }
            catch (Exception ex) {
                // A failed load is only printed, and the break skips to the cleanup so the screen
                // is still redrawn.
                ex.printStackTrace();
                break load;
            }
            "".length();
            if ("   ".length() > "   ".length()) {
                return;
            }
        }
        System.gc();
        if (isNonZero(Options.getInstance().enabled ? 1 : 0)) {
            Playback.getInstance().resume();
        }
        GameScreen.redraw();
        // numbers[0] is zero, so loading becomes false; after clears() nulls the array, this read
        // throws NullPointerException.
        GameScreen.loading = GcTask.numbers[0] != 0;
    }

    public static void cinitclone() {
        initNumbers();
    }

    // numbers[0] evaluates to 0
    private static void initNumbers() {
        GcTask.numbers = new int[1];
        GcTask.numbers[0] = (0x8b ^ 0x96) & ~(0x2a ^ 0x37);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    public static void clears() {
        GcTask.numbers = null;
    }

    GcTask(final int index) {
        this.index = index;
    }

    
    private final int index;
    
    private static int[] numbers;
}
