/*
 * Forwards queued PacketBuffer objects to a target on a background thread while the target's
 * hasPending flag stays set. Callers add buffers with enqueue or drop them with clear. run polls
 * every 10 ms, and when target.isReady is true it takes buffers out of the queue one at a time at
 * the index in indexHolder and passes each to target.send until the queue is empty.
 */
package app.net11;

public final class QueueDrainer implements Runnable
{
    private Record queue;
    private target cache;
    /**
     * Single-element array giving the queue position read and removed on each step; filled by the
     * static block.
     */
    private static int[] indexHolder;

    public QueueDrainer(final target cache) {
        this.cache = cache;
        this.queue = new Record();
    }
    
    public final void clear() {
        this.queue.removeAllElements();
    }
    
    public final void enqueue(final PacketBuffer pb) {
        this.queue.addElement(pb);
    }
    
    public final void run() {
        try {
            // hasPending is read again after every sleep, so clearing it stops the loop within one
            // poll.
            while (!isZero(this.cache.hasPending ? 1 : 0)) {
                if (isNonZero(target.isReady(this.cache) ? 1 : 0)) {
                    // Buffers enqueued while draining are also sent in this pass before the thread
                    // sleeps.
                    while (!isNotPositive(this.queue.size())) {
                        final PacketBuffer bb = (PacketBuffer)this.queue.elementAt(QueueDrainer.indexHolder[0]);
                        // Each buffer leaves the queue before it is sent, so it is never sent a
                        // second time.
                        this.queue.removeElementAt(QueueDrainer.indexHolder[0]);
                        target.send(this.cache, bb);
                    }
                }
                // Sleeps whether or not the target was ready.
                Thread.sleep(10L);
            }
        }
        catch (InterruptedException ex) {
            // Interruption ends the thread and leaves any unsent buffers in the queue.
            return;
        }
    }
    
    static {
        Static.regClass(153);
        cinitclone();
    }
    
    /**
     * Builds indexHolder again, which is needed after clears has nulled it.
     */
    public static void cinitclone() {
        initIndexHolder();
    }
    
    private static void initIndexHolder() {
        QueueDrainer.indexHolder = new int[1];
        // evaluates to 0: the head of the queue
        QueueDrainer.indexHolder[0] = (75 + 82 - -12 + 10 ^ (0x3d ^ 0x6a) << " ".length())
                & (21 + 41 - -35 + 58 ^ (0x35 ^ 0x76) << " ".length() ^ -" ".length());
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    /**
     * After this call, run cannot take buffers from a non-empty queue until cinitclone runs again.
     */
    public static void clears() {
        QueueDrainer.indexHolder = null;
    }
}
