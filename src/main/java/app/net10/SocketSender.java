/*
 * Runs the connection setup for a SocketSession on its own thread: it registers a
 * DelayedInterrupter watchdog, flags the session as running and connected, opens the socket from
 * the stored string with its data streams, builds reader and writer threads, starts the timer and
 * writer, and sends a Hello. It then clears running and notifies the handler, while any exception
 * along the way closes the session and reports it through the handler.
 */
package app.net10;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender
implements Runnable {
    public static void clears() { constants6 = null; }
    final SocketSession SnowScene;
    /**
     * Connection string handed to Connector.open.
     */
    private final String Drawable;
    private static int[] constants6;

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants6 = new int[3];
        constants6[0] = " ".length();
        constants6[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xED ^ 0x9E));
        constants6[2] = " ".length() << (0x6B ^ 0x6E) & ~(" ".length() << (0x87 ^ 0x82));
    }

    SocketSender(SocketSession socketSession, String string) {
        this.SnowScene = socketSession;
        this.Drawable = string;
    }

    public final void run() {
        try {
            SocketSession.handle(this.SnowScene, new Thread(new DelayedInterrupter(this)));
            SocketSession.prepare(this.SnowScene).start();
            this.SnowScene.startTime = System.currentTimeMillis();
            // constants6[0] is 1, so running and connected become true before the blocking open; a
            // DelayedInterrupter checks running after its 20-second sleep and interrupts the
            // session worker if it is still set.
            this.SnowScene.running = constants6[0] != 0;
            this.SnowScene.connected = constants6[0] != 0;
            this.SnowScene.connection = (SocketConnection)Connector.open(this.Drawable);
            this.SnowScene.outStream = ((OutputConnection)this.SnowScene.connection).openDataOutputStream();
            this.SnowScene.inStream = ((InputConnection)this.SnowScene.connection).openDataInputStream();
            SocketSession.attachReader(this.SnowScene, new Thread(SocketSession.createReader(this.SnowScene)));
            SocketSession.attachWriter(this.SnowScene, new Thread(SocketSession.createWriter(this.SnowScene)));
            SocketSession.createTimer(this.SnowScene).start();
            // Only the writer thread is started here; the reader thread is attached but not
            // started in this method.
            SocketSession.getWriterThread(this.SnowScene).start();
            SocketSession.setLastTime(this.SnowScene, System.currentTimeMillis());
            SocketSession.sendHello(this.SnowScene, new SnowScene.Hello((byte)constants6[1]));
            // constants6[2] is 1<<5 masked with its own complement, which is 0, so running turns
            // false once the Hello is sent and the watchdog then leaves the worker alone.
            this.SnowScene.running = constants6[2] != 0;
            this.SnowScene.handler.onConnected();
        }
        catch (Exception exception) {
            this.SnowScene.close();
            // The handler is told about the failure only when one is set.
            if (SocketSender.isNotNull(this.SnowScene.handler)) {
                this.SnowScene.handler.closeSocket();
                return;
            }
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
    static {
        Static.regClass(65);
        SocketSender.cinitclone();
    }
}
