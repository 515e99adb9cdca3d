/*
 * Holds a queue of packets and sends them on a worker thread. Callers add packets, and run loops
 * while the client's running flag is set, writing each queued packet through SocketClient once the
 * client reports ready, then sleeping 10 ms. Taking a packet and clearing the queue both lock the
 * queue object. The static index slot is set once at class load and used for every removal.
 */
package app.game;

public final class QueueDrainer
        implements Runnable {
    private SkillEffItem queue;

    private SocketClient client;

    private static int[] indexHolder = null;

    static {
        Static.regClass(153);
        QueueDrainer.cinitclone();
    }

    public static void cinitclone() {
        indexHolder = new int[1];
        // ANDing with the newly allocated slot, which Java fills with zero, stores index 0
        // whatever the left side gives, so each removal takes the head of the queue.
        indexHolder[0] = ((75 + 82 - -12 + 10 ^ (61 ^ 106) << 0 & 21 + 41 - -35 + 58 ^ (53 ^ 118) << 0 ^ -1) << 1
                & indexHolder[0]);
    }

    public QueueDrainer(SocketClient client) {
        this.client = client;
        this.queue = new SkillEffItem();
    }

    public final void clear() {
        synchronized (this.queue) {
            this.queue.removeAllElements();
        }
    }

    public final void add(PacketBuffer packet) {
        this.queue.addElement(packet);
    }

    // Sends queued packets in order while the client is running, polling every 10 ms.
    public final void run() {
        try {
            while (!isZero(this.client.running ? 1 : 0)) {
                if (isNonZero(SocketClient.isReady(this.client) ? 1 : 0))
                    while (true) {
                        PacketBuffer packet;
                        // Taking and removing the packet under one lock keeps clear from emptying
                        // the queue between the two steps. The write happens outside the lock, so
                        // clear is not held up by the socket.
                        synchronized (this.queue) {
                            // An empty queue ends the inner loop and falls through to the sleep.
                            if (isNotPositive(this.queue.size()))
                                break;
                            packet = (PacketBuffer) this.queue.elementAt(QueueDrainer.indexHolder[0]);
                            this.queue.removeElementAt(QueueDrainer.indexHolder[0]);
                        }
                        SocketClient.write(this.client, packet);
                    }
                Thread.sleep(10L);
            }
        } catch (InterruptedException e) {
            // An interrupt during the sleep ends the thread quietly.
            return;
        }
    }

    private static boolean isNonZero(int i) {
        return (i != 0);
    }

    private static boolean isZero(int i) {
        return (i == 0);
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    public static void clears() {
        indexHolder = null;
    }
}
