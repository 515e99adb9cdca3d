/*
 * Opens the client's socket connection to the target and starts its threads in a fixed order: a
 * watchdog and another client thread, then the blocking open, the data streams, the writer and
 * reader threads, and finally a ping time and a timer packet. The client's connectedFlag is shared
 * with DelayedInterrupter: it stays true while the connection is being set up and is cleared
 * afterwards, so the watchdog only interrupts an attempt that is still running after 20 seconds.
 * Any exception dispatches the client and cancels its sender, if one exists.
 */
package game;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

/**
 * Opens the socket connection of a client, starts its I/O threads and a
 * watchdog that interrupts the connection attempt if it takes too long.
 */
public final class SocketSender implements Runnable {

    /** The client this connection attempt belongs to. */
    final SocketClient snowScene;
    /**
     * Constant table read by run: index 0 gives true, index 1 is the packet byte -27, and index 2
     * gives false.
     */
    private static int[] varimg;
    private final String target;

    static {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        varimg = new int[3];
        varimg[0] = 1;
        varimg[1] = -27;
        varimg[2] = 0;
    }

    SocketSender(SocketClient snowScene, String target) {
        this.snowScene = snowScene;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            SocketClient.bindSocket(snowScene,
                    new Thread(new DelayedInterrupter(this)));
            SocketClient.createThread(snowScene).start();

            snowScene.startTime = System.currentTimeMillis();
            // Set before the blocking open, so the watchdog sees an unfinished attempt.
            snowScene.connectedFlag = (varimg[0] != 0);
            snowScene.readyFlag = (varimg[0] != 0);

            // Connector.open may block; this is the step the watchdog guards.
            snowScene.socket = (SocketConnection) Connector.open(target);
            snowScene.outputStream = snowScene.socket.openDataOutputStream();
            snowScene.inputStream = snowScene.socket.openDataInputStream();

            SocketClient.bindReader(snowScene,
                    new Thread(SocketClient.createReader(snowScene)));
            SocketClient.bindWriter(snowScene,
                    new Thread(SocketClient.createWriter(snowScene)));

            SocketClient.startWriter(snowScene).start();
            SocketClient.startReader(snowScene).start();

            SocketClient.setLastPing(snowScene, System.currentTimeMillis());
            SocketClient.bindTimer(snowScene,
                    new Packet((byte) varimg[1]));

            // the attempt is over, so the watchdog leaves the client alone
            snowScene.connectedFlag = (varimg[2] != 0);

            snowScene.sender.sendPending();
        } catch (Exception e) {
            snowScene.dispatch();
            if (isNotNull(snowScene.sender)) {
                snowScene.sender.cancel();
            }
        }
    }

    private static boolean isNotNull(Object snowImage) {
        return snowImage != null;
    }

    public static void clears() {
        varimg = null;
    }
}
