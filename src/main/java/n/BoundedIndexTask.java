/*
 * Selects a SnowScene queue entry by a stored index clamped into range, then runs shared cleanup:
 * garbage collection, a controller flush when the game state is ready, and a resource cache
 * release.
 */
package n;

public final class BoundedIndexTask implements Runnable {
    private final int index;

    BoundedIndexTask(final int p0) {
        index = p0;
    }

    public final void run() {
        try {
            // Clamp the index into the queue's range before selecting.
            int i;
            // Example with queue size 5: index -3 becomes 0, index 7 becomes 4; an empty queue
            // yields -1.
            if (below(i = index, 0x0)) {
                i = bounds[0x0];
            }
            if (atOrAbove(i, SnowScene.queue.size())) {
                i = (SnowScene.queue.size() - bounds[0x1]);
            }
            SnowScene.select(i);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        System.gc();
        if (bool(GameState.current().isReady ? 1 : 0)) {
            Controller.pending().flush();
        }
        ResourceCache.release();
        // bounds[0] evaluates to zero, so this sets the cache flag to false.
        ResourceCache.flag = bool(bounds[0x0]);
    }

    private static int[] bounds;

    static {
        Static.regClass(75);
        cinitclone();
    }

    public static void cinitclone() {
        initBounds();
    }

    private static void initBounds() {
        bounds = new int[2];
        // Both masked operands reduce to the same value, so bounds[0] is zero; bounds[1] turns the
        // size into the last index.
        bounds[0x0] = ((0x4c ^ 0x5b) << 2 & ~((0x30 ^ 0x27) << 2));
        bounds[0x1] = 0x1;
    }

    private static boolean atOrAbove(final int i, final int i1) {
        return i >= i1;
    }

    private static boolean bool(final int i) {
        return i != 0x0;
    }

    private static boolean below(final int i, final int i1) {
        return i < i1;
    }

    public static void clears() {
        bounds = null;
    }
}
