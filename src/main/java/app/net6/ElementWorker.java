/*
 * Queues PacketBuffer objects and sends them through a SocketClient from a background loop.
 * moveParticle appends packets and update discards all queued ones. run, as a Runnable, polls
 * every 10 ms until the client's stopped flag is set; while the client is connected it takes
 * packets one at a time from the index held in indexHolder (0, so the front) and passes each to
 * SocketClient.sendPacket.
 */
package app.net6;

public final class ElementWorker
implements Runnable {
    private SocketClient drawable;
    private SkillEffItem snowScene;
    private static int[] indexHolder;

    static {
        Static.regClass(153);
        // indexHolder must be built here before run reads it; clears later sets it to null.
        cinitclone();
    }

    public ElementWorker(SocketClient Painter) {
        this.drawable = Painter;
        this.snowScene = new SkillEffItem();
    }

    public final void update() {
        synchronized (this.snowScene) {
            this.snowScene.removeAllElements();
        }
    }

    public final void moveParticle(PacketBuffer packet) {
        this.snowScene.addElement(packet);
    }

    @Override
    public final void run() {
        try {
            // Drain the queued packets to the client every 10 ms until it is stopped
            while (ElementWorker.isZero(this.drawable.stopped ? 1 : 0)) {
                if (ElementWorker.isNonZero(SocketClient.isConnected(this.drawable) ? 1 : 0)) {
                    // This size check runs without the lock, so the check at 39 repeats it under
                    // the lock in case update emptied the queue in between.
                    while (!ElementWorker.isNotPositive(this.snowScene.size())) {
                        PacketBuffer particle;
                        synchronized (this.snowScene) {
                            if (ElementWorker.isNotPositive(this.snowScene.size())) {
                                break;
                            }
                            particle = (PacketBuffer)this.snowScene.elementAt(indexHolder[0]);
                            // Reading and removing inside one synchronized block keeps update from
                            // clearing the queue between the two steps.
                            this.snowScene.removeElementAt(indexHolder[0]);
                        }
                        // Sending outside the lock means update is not held up while a packet is
                        // sent.
                        SocketClient.sendPacket(this.drawable, particle);
                    }
                }
                Thread.sleep(10L);
            }
        }
        catch (InterruptedException e) {
            // An interrupt during the sleep ends the loop, and with it this thread's work.
            return;
        }
    }

    public static void cinitclone() {
        ElementWorker.initIndexHolder();
    }

    private static void initIndexHolder() {
        indexHolder = new int[1];
        ElementWorker.indexHolder[0] = 0;
    }

    private static boolean isNonZero(int n) {
        boolean bl = n != 0;
        return bl;
    }

    private static boolean isZero(int n) {
        boolean bl = n == 0;
        return bl;
    }

    private static boolean isNotPositive(int n) {
        boolean bl = n <= 0;
        return bl;
    }

    public static void clears() {
        indexHolder = null;
    }
}
