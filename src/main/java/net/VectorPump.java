/*
 * Buffers outgoing packets in a queue and, when run on its own thread, hands them to a socket
 * client. While the client's running flag is set, each pass sends every queued packet once the
 * client reports ready, then sleeps ten milliseconds.
 */
package net;

public final class VectorPump
        implements Runnable {

    public final void clearQueue() {
        // Pending packets are discarded without being sent.
        queue.removeAllElements();
    }

    public final void enqueue(PacketBuffer packet) {
        queue.addElement(packet);
    }

    // Hands queued packets to the client in order, polling every 10 ms until the client stops running.
    public final void run() {
        try {
            for (; !isZero(client.running ? 1 : 0); Thread.sleep(10L))
                if (isNonZero(SocketClient.isReady(client) ? 1 : 0))
                    for (; !isNotPositive(queue.size()); "".length()) {
                        // Packets are read at the index held in slots[0], which is set once by the
                        // static initialiser.
                        PacketBuffer packet = (PacketBuffer) queue.elementAt(slots[0]);
                        // The packet is removed before dispatch, so the queue shrinks and the loop
                        // eventually ends.
                        queue.removeElementAt(slots[0]);
                        SocketClient.dispatch(client, packet);
                    }

        } catch (InterruptedException interruptedexception) {
            // An interrupt ends the pump and leaves any unsent packets in the queue.
            return;
        }
    }

    public VectorPump(SocketClient client) {
        this.client = client;
        queue = new Node();
    }

    private Node queue;
    private SocketClient client;
    private static int[] slots;

    static {
        Static.regClass(153);
        cinitclone();
    }

    public static void cinitclone() {
        initSlots();
    }

    private static void initSlots() {
        slots = new int[1];
        slots[0] = (75 + 82 - -12 + 10 ^ (0x3d ^ 0x6a) << " ".length())
                & (21 + 41 - -35 + 58 ^ (0x35 ^ 0x76) << " ".length() ^ -" ".length());
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    
    public static void clears(){
    	// After this, run fails on reading slots[0] unless cinitclone is called again.
    	slots = null;
    }
}
