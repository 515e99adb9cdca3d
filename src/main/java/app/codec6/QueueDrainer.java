package app.codec6;

public final class QueueDrainer
        implements Runnable {

    public QueueDrainer(SocketClient client) {
        socket = client;
        queue = new Snowfall();
    }

    public final void clear() {
        synchronized (queue) {
            queue.removeAllElements();
        }
    }

    public final void add(BinaryBuffer packet) {
        queue.addElement(packet);
    }

    /**
     * Polls every 10 ms until the socket stops running or the thread is interrupted, and drains
     * the queue oldest-first whenever hasPacket reports true.
     */
    public final void run() {
        for (; ; )
            try {
                if (!socket.running) break;
                if (SocketClient.hasPacket(socket))
                    for (; queue.size() > 0; ) {
                        BinaryBuffer packet;
                        synchronized (queue) {
                            // Checked again under the lock because clear can empty the queue after
                            // the unlocked size test.
                            if (queue.size() == 0) break;
                            // The read and the removal share one lock, so no other thread can
                            // change the head between them; processing then runs outside the lock.
                            packet = (BinaryBuffer) queue.elementAt(constants[0]);
                            queue.removeElementAt(constants[0]);
                        }
                        SocketClient.process(socket, packet);
                    }
                Thread.sleep(10L);
            } catch (InterruptedException ignored) {
                // An interrupt, usually during the sleep, ends the thread.
                return;
            }
    }

    private Snowfall queue;
    private SocketClient socket;

    public static void clears() {
        constants = null;
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * A head index of 0 makes draining first-in first-out.
     */
    private static void initConstants() {
        constants = new int[1];
        // index of the queue's head
        constants[0] = 0;
    }

    private static int[] constants;

    static {
        Static.regClass(153);
        cinitclone();
    }
}
