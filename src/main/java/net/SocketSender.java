/*
 * Opens a socket connection for a SocketClient on its own thread, under a 20-second watchdog built
 * from DelayedInterrupter. On success it stores the connection and its data streams in the client,
 * starts reader and writer threads, records the ping time and a new packet buffer, then clears the
 * pending flag and notifies the listener. On any exception it calls the client's error handler and
 * closes the listener if one is set.
 */
package net;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender
implements Runnable {
    private static int[] constants6;
    private final String Drawable;
    final SocketClient SnowScene;

    static {
        Static.regClass(65);
        SocketSender.cinitclone();
    }

    SocketSender(SocketClient client, String string) {
        this.SnowScene = client;
        this.Drawable = string;
    }

    public final void run() {
        try {
            // The watchdog starts before Connector.open so that a hung open can be interrupted; it
            // acts only while flagA is still true.
            SocketClient.setRunning(this.SnowScene, new Thread(new DelayedInterrupter(this)));
            SocketClient.setWorker(this.SnowScene).start();
            this.SnowScene.connectTime = System.currentTimeMillis();
            // constants6[0] is 1, so both flags read true while the connection is pending.
            this.SnowScene.flagA = SocketSender.constants6[0] != 0;
            this.SnowScene.flagB = SocketSender.constants6[0] != 0;
            this.SnowScene.connection = (SocketConnection)Connector.open(this.Drawable);
            this.SnowScene.outputStream = ((OutputConnection)this.SnowScene.connection).openDataOutputStream();
            this.SnowScene.inputStream = ((InputConnection)this.SnowScene.connection).openDataInputStream();
            SocketClient.setReader(this.SnowScene, new Thread(SocketClient.getReaderTask(this.SnowScene)));
            SocketClient.setWriter(this.SnowScene, new Thread(SocketClient.getWriterTask(this.SnowScene)));
            SocketClient.getPinger(this.SnowScene).start();
            SocketClient.getIoThread(this.SnowScene).start();
            SocketClient.setLastPing(this.SnowScene, System.currentTimeMillis());
            // constants6[1] traces to -27: 20 ^ 25 = 13, then 13 << 3 = 104, 104 ^ 237 = 133, and
            // 133 ^ 158 = 27.
            SocketClient.setCount(this.SnowScene, new PacketBuffer((byte)SocketSender.constants6[1]));
            // constants6[2] is 32 & ~32 = 0, so flagA becomes false and the watchdog will not
            // interrupt.
            this.SnowScene.flagA = SocketSender.constants6[2] != 0;
            this.SnowScene.listener.closeAll();
            return;
        }
        catch (Exception e) {
            this.SnowScene.handleError();
            if (SocketSender.isNotNull(this.SnowScene.listener)) {
                this.SnowScene.listener.close();
            }
            return;
        }
    }

    public static void cinitclone() {
        SocketSender.initConstants();
    }

    private static void initConstants() {
        // run reads this array, so it must not run after clears() has set it to null.
        SocketSender.constants6 = new int[3];
        SocketSender.constants6[0] = " ".length();
        SocketSender.constants6[1] = - ((0x14 ^ 25) << "   ".length() ^ 237 ^ 158);
        SocketSender.constants6[2] = " ".length() << (0x6b ^ 0x6e) & ~(" ".length() << (0x87 ^ 0x82));
    }

    private static boolean isNotNull(Object object) {
        if (object == null) return false;
        return true;
    }

    public static void clears() {
        SocketSender.constants6 = null;
    }
}
