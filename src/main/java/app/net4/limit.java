/*
 * Buffers outgoing messages and sends them through a socket client on a background thread. enqueue
 * appends to the tail of the queue. run loops while the client's active flag is set, and whenever
 * SocketClient.hasPending reports true it sends every queued message in order before sleeping
 * again. The static initializer fills the constants array, whose first entry run uses as the queue
 * position.
 */
package app.net4;

public final class limit implements Runnable
{
    private static int[] constants;
    private SocketClient client;
    private MessageQueue queue;
    
    static {
        Static.regClass(153);
        cinitclone();
    }
    
    public final void clearQueue() {
        this.queue.removeAllElements();
    }
    
    public static void clears() {
        limit.constants = null;
    }
    
    public limit(final SocketClient bclient) {
        this.client = bclient;
        this.queue = new MessageQueue();
    }
    
    // Sends queued messages while the client stays active, polling every 10 ms.
    @Override
    public final void run() {
        try {
            // The loop ends once client.active is false, or silently when an interrupt arrives
            // during the sleep.
            while (!isZero(this.client.active ? 1 : 0)) {
                if (isNonZero(SocketClient.hasPending(this.client) ? 1 : 0)) {
                    // Drains everything queued, so three queued messages go out in insertion order
                    // before the next sleep.
                    while (!isNotPositive(this.queue.size())) {
                        final Message message = (Message) this.queue.elementAt(limit.constants[0]);
                        this.queue.removeElementAt(limit.constants[0]);
                        SocketClient.send(this.client, message);
                    }
                }
                Thread.sleep(10L);
            }
        }
        catch (InterruptedException e) {}
    }
    
    public final void enqueue(final Message message) {
        this.queue.addElement(message);
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        limit.constants = new int[1];
        // index of the queue head
        limit.constants[0] = 0;
    }
    
    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
}
