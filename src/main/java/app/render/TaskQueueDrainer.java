package app.render;

/**
 * Runs on its own thread and writes queued packets to the connector whenever
 * it is ready, until the connector is closed.
 */
public final class TaskQueueDrainer implements Runnable {

    public TaskQueueDrainer(SocketConnector target) {
        this.target = target;
        this.queue = new SkillEffItem();
    }

    /**
     * Clears the queue.
     */
    public final void clear() {
        queue.removeAllElements();
    }

    /**
     * Adds an object to the queue.
     */
    public final void add(final PacketBuffer packet) {
        queue.addElement(packet);
    }

    /**
     * Implementation of {@code Runnable.run()}. Gets PacketBuffer objects off the queue
     * and writes them.
     */
    public final void run() {
        try {
            do {
                // Checked once per pass, so closing stops the thread after the current batch and
                // sleep, not midway through a batch.
                if (target.closed) {
                    break;
                }
                if (SocketConnector.canWrite(target)) {
                    while (queue.size() > 0) {
                        // Taken from the front and removed before writing, so packets go out in
                        // the order added.
                        PacketBuffer packet = (PacketBuffer) queue.elementAt(0);
                        queue.removeElementAt(0);
                        SocketConnector.write(target, packet);
                    }
                }
                // Polls every 10 ms even when idle; an interrupt here ends the thread.
                Thread.sleep(10);
            } while (true);
        } catch (InterruptedException e) {
        }
    }
    private SkillEffItem queue;
    private SocketConnector target;
}
