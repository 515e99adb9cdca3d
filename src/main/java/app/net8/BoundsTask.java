/*
 * Clamps the stored index into the bounds of Topic.list and selects that entry, then forces a
 * garbage collection, runs the AutoTask runner when the SnowScene instance is complete, and resets
 * AutoTaskRunner. The codes table built in the static initializer supplies the clamp values and
 * the compatibility flag, so run() needs it built and not yet nulled by clears().
 */
package app.net8;

public final class BoundsTask implements Runnable {
    private final int index;
    private static int[] codes;

    static {
        Static.regClass(75);
        cinitclone();
    }

    BoundsTask(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        // Exceptions from clamping or selecting are printed and swallowed, so the housekeeping
        // below still runs.
        try {
            int i = this.index;
            // clamp the index into the bounds of the list
            if (i < 0) {
                i = BoundsTask.codes[0];
            }
            if (i >= Topic.list.size()) {
                // codes[1] is the length of a one-character string, so an index past the end
                // becomes size minus one, the last entry.
                i = Topic.list.size() - BoundsTask.codes[1];
            }
            Topic.select(i);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        if (SnowScene.getInstance().isComplete) {
            AutoTask.getRunner().run();
        }
        AutoTaskRunner.reset();
        // This reads codes outside the try block.
        AutoTaskRunner.isCompatible = (0 != BoundsTask.codes[0]);
    }

    public static void cinitclone() {
        BoundsTask.codes = new int[2];
        BoundsTask.codes[0] = (0x4C ^ 0x5B) << (" ".length() << " ".length())
                & ~((0x30 ^ 0x27) << (" ".length() << " ".length()));
        BoundsTask.codes[1] = " ".length();
    }

    public static void clears() {
        BoundsTask.codes = null;
    }
}
