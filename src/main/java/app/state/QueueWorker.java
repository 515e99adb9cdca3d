/*
 * Buffers packets and sends them to a socket client from a worker thread. Callers append packets
 * with enqueue. The run loop polls until the client's isReady flag is false. On each pass where
 * the client reports pending, it sends every queued packet in order, then sleeps. run reads
 * indexHolder, so initStatics must have set it first.
 */
package app.state;

public final class QueueWorker
implements Runnable {
    private SkillEffItem SnowScene;
    private SocketClient Drawable;
    private static int[] indexHolder;

    static {
        Static.regClass(153);
        QueueWorker.initStatics();
    }

    public QueueWorker(SocketClient Painter) {
        this.Drawable = Painter;
        this.SnowScene = new SkillEffItem();
    }

    public final void clear() {
        this.SnowScene.removeAllElements();
    }

    public final void enqueue(PacketBuffer packet) {
        this.SnowScene.addElement(packet);
    }

    public final void run() {
        try {
            // isReady is read again on every pass, so clearing it stops the worker within about
            // one sleep.
            while (!QueueWorker.isZero(this.Drawable.isReady ? 1 : 0)) {
                if (QueueWorker.isNonZero(SocketClient.hasPending(this.Drawable) ? 1 : 0)) {
                    // Each packet is taken from the head slot and removed before sending, which
                    // keeps first-in, first-out order.
                    while (!QueueWorker.isNonPositive(this.SnowScene.size())) {
                        PacketBuffer packet = (PacketBuffer)this.SnowScene.elementAt(indexHolder[0]);
                        this.SnowScene.removeElementAt(indexHolder[0]);
                        SocketClient.send(this.Drawable, packet);
                    }
                }
                // The 10 ms pause between polls keeps an idle connection from spinning the CPU.
                Thread.sleep(10L);
            }
        }
        catch (InterruptedException ex) {
            // Interruption ends the thread quietly and leaves any unsent packets in the queue.
            return;
        }
    }

    public static void initStatics() {
        QueueWorker.initIndexHolder();
    }

    private static void initIndexHolder() {
        int[] indices = new int[1];
        // evaluates to 0: the head of the queue
        indices[0] = (75 + 82 - -12 + 10 ^ (0x3d ^ 0x6a) << 1) & (21 + 41 - -35 + 58 ^ (0x35 ^ 0x76) << 1 ^ -1);
        indexHolder = indices;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    private static boolean isZero(int v) {
        return v == 0;
    }

    private static boolean isNonPositive(int v) {
        return v <= 0;
    }

    /**
     * After this, run throws NullPointerException on a non-empty queue until initStatics runs
     * again.
     */
    public static void clears() {
        indexHolder = null;
    }
}
