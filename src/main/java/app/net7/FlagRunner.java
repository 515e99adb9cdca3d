/*
 * Starts Snow with the stored flag, then requests garbage collection, refreshes the renderer if
 * the current scene's state is set, resets Loader and sets Loader.busy from flags[0].
 */
package app.net7;

public final class FlagRunner implements Runnable {

    private final int flag;
    private static int[] flags;

    static {
        Static.regClass(3);
        cinitclone();
    }

    FlagRunner(final int flag) {
        this.flag = flag;
    }

    public final void run() {
        // Exceptions are printed and swallowed, so the cleanup steps below run whether or not
        // start succeeds.
        try {
            Snow.start(this.flag);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        System.gc();
        if (FlagRunner.isTrue(SnowScene.current().state ? 1 : 0)) {
            Renderer.instance().refresh();
        }
        Loader.reset();
        Loader.busy = FlagRunner.flags[0] != 0;
    }

    public static void cinitclone() {
        FlagRunner.initFlags();
    }

    private static void initFlags() {
        FlagRunner.flags = new int[1];
        // Both XORs equal 0x1D, so this yields 0 and Loader.busy ends false.
        FlagRunner.flags[0] = (0x8B ^ 0x96) & ~(0x2A ^ 0x37);
    }

    private static boolean isTrue(final int n) {
        return n != 0;
    }

    public static void clears() {
        FlagRunner.flags = null;
    }
}
