/*
 * Passes the stored index to Topic.accepts, then forces a garbage collection, runs the AutoTask
 * runner when the SnowScene instance is complete, resets AutoTaskRunner and sets its compatibility
 * flag from flags[0].
 */
package app.net8;

public final class frame implements Runnable {
    private final int index;
    private static int[] flags;

    static {
        Static.regClass(3);
        cinitclone();
    }

    frame(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        // Failures in accepts are printed and swallowed, so the housekeeping still runs.
        try {
            Topic.accepts(this.index);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        boolean refresh = SnowScene.getInstance().isComplete;
        if (refresh) {
            AutoTask.getRunner().run();
        }
        AutoTaskRunner.reset();
        // This reads flags, which clears() sets to null, so run() needs flags built and not yet
        // cleared.
        AutoTaskRunner.isCompatible = (0 != frame.flags[0]);
    }

    public static void cinitclone() {
        frame.flags = new int[" ".length()];
        final int[] flags = frame.flags;
        final int n = 0;
        flags[n] = ((0x8B ^ 0x96) & ~(0x2A ^ 0x37));
    }

    public static void clears() {
        frame.flags = null;
    }
}
