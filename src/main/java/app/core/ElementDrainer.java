package app.core;

/* =====================================================================
 * public class ElementDrainer
 *
 * Queues PacketBuffer elements and hands them, one by one, to the
 * SocketClient while it is running. Meant to run in its own thread.
 * ===================================================================== */
public final class ElementDrainer
        implements Runnable {
    static {
        Static.regClass(153);

        cinitclone();
    }

    // Instance Fields
    private SkillEffItem SnowScene;
    private SocketClient Drawable;

    // Constructor
    public ElementDrainer(SocketClient Painter) {
        Drawable = Painter;
        SnowScene = new SkillEffItem();
    }

    // Instance Methods
    public final void advance() {
        // Drops elements not yet handed to the client.
        SnowScene.removeAllElements();
    }

    public final void onEvent(PacketBuffer event) {
        SnowScene.addElement(event);
    }

    // while the client runs, passes every queued element to it, oldest first
    public final void run() {
        try {
            while (Drawable.running) {
                // While disconnected, elements stay queued and go out once the connection returns.
                if (SocketClient.isConnected(Drawable)) {
                    // Empties the whole queue before sleeping; reading and removing at the same
                    // index keeps each step on the head element.
                    while (!isNonPositive(SnowScene.size())) {
                        PacketBuffer event = (PacketBuffer)

                                SnowScene.elementAt(indexHolder[0]);

                        SnowScene.removeElementAt(indexHolder[0]);
                        SocketClient.processPacket(Drawable, event);
                    }
                }

                // Polls every 10 ms instead of spinning; an interrupt here ends the thread.
                Thread.sleep(10L);
            }
        } catch (InterruptedException e) {
            return;
        }
    }

    // Class Methods
    private static int[] indexHolder;

    public static void cinitclone() {
        initIndex();
    }

    private static void initIndex() {
        indexHolder = new int[1];
        // evaluates to 0
        indexHolder[0] = (75 + 82 - -12 + 10 ^ (0x3d ^ 0x6a) << " ".length())
                & (21 + 41 - -35 + 58 ^ (0x35 ^ 0x76) << " ".length() ^ -" ".length());
    }

    private static boolean isNonPositive(int n) {
        return n <= 0;
    }

    public static void clears() {

        // After this, run fails on the next queued element until cinitclone is called again.
        indexHolder = null;
    }
}
