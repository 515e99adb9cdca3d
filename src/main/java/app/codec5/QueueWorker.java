/*
 * Buffers PacketBuffer items in a SkillEffItem list and sends them over a SocketClient from a
 * background thread. Callers enqueue items, and run loops while the client's running flag is set.
 * Whenever canSend is true, run takes items from the front and sends them until the list is empty,
 * then sleeps 10 ms.
 */
package app.codec5;

public final class QueueWorker
        implements Runnable {
    private SkillEffItem snowScene;
    private SocketClient drawable;
    private static int[] slotIndex;

    static {
        Static.regClass(153);
        QueueWorker.cinitclone();
    }

    public QueueWorker(SocketClient painter) {
        this.drawable = painter;
        this.snowScene = new SkillEffItem();
    }

    public final void clear() {
        synchronized (this.snowScene) {
            this.snowScene.removeAllElements();
        }
    }

    public final void enqueue(PacketBuffer item) {
        this.snowScene.addElement(item);
    }

    public final void run() {
        try {
            while (!QueueWorker.isZero(this.drawable.running ? 1 : 0)) {
                if (QueueWorker.isNonZero((SocketClient.canSend(this.drawable)) ? 1 : 0)) {
                    // drain the queue, oldest item first
                    while (!QueueWorker.isNotPositive(this.snowScene.size())) {
                        PacketBuffer packetBuffer;
                        synchronized (this.snowScene) {
                            // Rechecks the size under the lock because clear may empty the list
                            // between the outer check and this point.
                            if (QueueWorker.isNotPositive(this.snowScene.size())) {
                                break;
                            }
                            packetBuffer = (PacketBuffer) this.snowScene.elementAt(slotIndex[0]);
                            this.snowScene.removeElementAt(slotIndex[0]);
                        }
                        // Sending happens outside the lock, so clear is not held up during a send.
                        SocketClient.send(this.drawable, packetBuffer);
                    }
                }
                Thread.sleep(10L);
            }
            return;
        } catch (InterruptedException e) {
            return;
        }
    }

    public static void cinitclone() {
        QueueWorker.initIndex();
    }

    private static void initIndex() {
        slotIndex = new int[1];
        slotIndex[0] = 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    /**
     * Once slotIndex is null, run cannot take items until cinitclone runs again.
     */
    public static void clears() {
        slotIndex = null;
    }
}
