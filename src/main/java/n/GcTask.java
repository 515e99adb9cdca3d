/*
 * Dispatches a stored index to SnowScene, printing any failure, then requests garbage collection,
 * flushes pending controller work when the current game state is ready, and releases the resource
 * cache.
 */
package n;

public final class GcTask implements Runnable {
    private final int index;

    GcTask(final int p0) {
        index = p0;
    }

    public final void run() {
        try {
            SnowScene.dispatch(index);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        System.gc();
        if (bool(GameState.current().isReady ? 1 : 0)) {
            Controller.pending().flush();
        }
        ResourceCache.release();
        // flags[0] evaluates to zero, so this clears the cache flag.
        ResourceCache.flag = flags[0] != 0;
    }

    private static int[] flags;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        flags = new int[1];
        flags[0] = ((0x8b ^ 0x96) & ~(0x2a ^ 0x37));
    }

    private static boolean bool(final int i) {
        return i != 0;
    }

    public static void clears() {
        flags = null;
    }
}
