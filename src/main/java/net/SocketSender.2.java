/*
 * Opens a socket connection on its own thread and starts a DelayedInterrupter watchdog that checks
 * the shared `ready` flag after 20 seconds. Once connected, it starts read and write threads and
 * tells the listener. Any failure closes everything, then reports through the listener if one is
 * set.
 */
package net;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {

    private final String ByteCodec;
    final SocketClient SnowScene;

    static {
        Static.regClass(65);
        cinitclone();
    }

    SocketSender(SocketClient ViewTransform_, String address_) {
        SnowScene = ViewTransform_;
        ByteCodec = address_;
    }

    @Override
    public final void run() {
        try {
            // The watchdog starts before `Connector.open`, so it can act while a slow open is
            // still blocking.
            SocketClient.setThread(SnowScene, new Thread(new DelayedInterrupter(this)));
            SocketClient.getThread(SnowScene).start();
            SnowScene.lastTime = System.currentTimeMillis();
            // `constants6[0]` is 1, so `ready` is true while connecting.
            SnowScene.ready = constants6[0] != 0;
            SnowScene.closed = constants6[0] != 0;
            SnowScene.connection = (SocketConnection) Connector.open(ByteCodec);
            SnowScene.dataOut = ((OutputConnection) SnowScene.connection).openDataOutputStream();
            SnowScene.dataIn = ((InputConnection) SnowScene.connection).openDataInputStream();
            SocketClient.setReadThread(SnowScene, new Thread(SocketClient.readTask(SnowScene)));
            SocketClient.setWriteThread(SnowScene, new Thread(SocketClient.writeTask(SnowScene)));
            SocketClient.getReadThread(SnowScene).start();
            SocketClient.getWriteThread(SnowScene).start();
            SocketClient.setLastTime(SnowScene, System.currentTimeMillis());
            SocketClient.setPacket(SnowScene, new Packet2((byte) constants6[1]));
            // `1 << 5` masked by its own complement is 0, so `ready` becomes false and the
            // watchdog's later check does nothing.
            SnowScene.ready = constants6[2] != 0;
            SnowScene.listener.onConnect();
        } catch (Exception exc) {
            // Cleanup runs before the null check, so it happens even when no listener is set.
            SnowScene.closeAll();
            if (isNotNull(SnowScene.listener)) {
                SnowScene.listener.onFailure();
            }
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants6 = new int[3];
        constants6[0] = " ".length();
        constants6[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xED ^ 0x9E));
        constants6[2] = " ".length() << (0x6B ^ 0x6E) & ~(" ".length() << (0x87 ^ 0x82));
    }

    private static boolean isNotNull(Object c) {
        return c != null;
    }

    private static int[] constants6;

    public static void clears() {
        // After this runs, `run` fails on its first `constants6` read.
        constants6 = null;
    }
}
