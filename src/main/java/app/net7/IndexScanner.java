/*
 * Clamps a stored index into Snow's buffer range and selects it, then does the same cleanup as
 * FlagRunner: garbage collection, a renderer refresh when the scene state is set, a Loader reset
 * and busy set from bounds[0].
 */
package app.net7;

public final class IndexScanner implements Runnable {

    private final int index;
    private static int[] bounds;

    static {
        Static.regClass(75);
        cinitclone();
    }

    IndexScanner(final int index) {
        this.index = index;
    }

    public final void run() {
        try {
            // Clamp the index into the buffer's range before selecting it.
            int index = this.index;
            // Negative indices become bounds[0], which is 0, so -3 selects entry 0.
            if (isNegative(index)) {
                index = IndexScanner.bounds[0];
            }
            // Indices at or past the end become size minus bounds[1]: 7 with size 5 selects 4,
            // while an empty buffer yields -1.
            if (isAtLeast(index, Snow.buffer.size())) {
                index = Snow.buffer.size() - IndexScanner.bounds[1];
            }
            Snow.select(index);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        System.gc();
        if (isNonZero(SnowScene.current().state ? 1 : 0)) {
            Renderer.instance().refresh();
        }
        Loader.reset();
        Loader.busy = IndexScanner.bounds[0] != 0;
    }

    public static void cinitclone() {
        IndexScanner.initBounds();
    }

    private static void initBounds() {
        IndexScanner.bounds = new int[2];
        // Both XORs equal 0x17, so the shifted value is masked by its own complement and this is
        // 0.
        IndexScanner.bounds[0] = (0x4C ^ 0x5B) << 2 & ~((0x30 ^ 0x27) << 2);
        IndexScanner.bounds[1] = 1;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    public static void clears() {
        IndexScanner.bounds = null;
    }
}
