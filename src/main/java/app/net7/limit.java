/*
 * Queues packet handlers and sends them from a background loop: add stores handlers, and run,
 * while the SocketClient reports connected, removes them one by one at the index in indexHolder
 * and passes each to SocketClient.Drawable once the client is ready. The static block fills
 * indexHolder, and run needs it filled, so clears should come only after run has stopped.
 */
package app.net7;

public final class limit implements Runnable {
    private SkillEffItem SnowScene;
    private SocketClient Drawable;
    private static int[] indexHolder;

    static {
        Static.regClass(153);
        cinitclone();
    }

    public limit(final SocketClient client) {
        super();
        this.Drawable = client;
        this.SnowScene = new SkillEffItem();
    }

    /**
     * Drops every queued handler without sending it.
     */
    public final void SnowScene() {
        this.SnowScene.removeAllElements();
    }

    public final void add(final PacketHandler handler) {
        this.SnowScene.addElement(handler);
    }

    // While the client stays connected, hands every queued handler to it once it is ready.
    public final void run() {
        try {
            while (!isZero(this.Drawable.connected ? 1 : 0)) {
                if (isNonZero(SocketClient.isReady(this.Drawable) ? 1 : 0)) {
                    // Each pass reads then removes the same slot, so this drains until size
                    // reaches zero.
                    while (!isNonPositive(this.SnowScene.size())) {
                        final PacketHandler handler = (PacketHandler) this.SnowScene.elementAt(limit.indexHolder[0]);
                        this.SnowScene.removeElementAt(limit.indexHolder[0]);
                        SocketClient.Drawable(this.Drawable, handler);
                    }
                }
                // Sleeping 10 ms stops the loop spinning while the client is not ready or nothing
                // is queued.
                Thread.sleep(10L);
            }
        } catch (InterruptedException ex) {
            // Interruption ends the loop and leaves unsent handlers queued.
            return;
        }
    }

    public static void cinitclone() {
        initIndexHolder();
    }

    private static void initIndexHolder() {
        indexHolder = new int[1];
        indexHolder[0] = (75 + 82 - -12 + 10 ^ (0x3D ^ 0x6A) << " ".length()) & (21 + 41 - -35 + 58 ^ (0x35 ^ 0x76) << " ".length() ^ -" ".length());
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    public static void clears() {
        limit.indexHolder = null;
    }
}
