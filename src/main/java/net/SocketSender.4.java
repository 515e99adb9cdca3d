/*
 * Opens a socket connection for a client on a worker thread: a watchdog thread is started first,
 * then the url is opened, both data streams are attached, reader and writer threads are started
 * and a first packet is sent before the listener hears of success. Any exception along the way
 * disconnects the client and reports failure instead.
 */
package net;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {
    private final String url;
    final SocketClient client;
    private static int[] constants;

    static {
        Static.regClass(65);
        cinitclone();
    }

    SocketSender(SocketClient client, String url) {
        this.client = client;
        this.url = url;
    }

    // Connects to the url, starts the connection threads and reports the outcome to the listener.
    public final void run() {
        try {
            SocketClient.setTimeoutThread(client, new Thread(new DelayedInterrupter(this)));
            SocketClient.getTimeoutThread(client).start();
            client.connectStartTime = System.currentTimeMillis();
            // constants[0] is 1, so connecting and running become true; the watchdog interrupts
            // the connect thread only while connecting stays true.
            client.connecting = constants[0] != 0;
            client.running = constants[0] != 0;
            client.socket = (SocketConnection) Connector.open(url);
            client.output = client.socket.openDataOutputStream();
            client.input = client.socket.openDataInputStream();
            SocketClient.setReaderThread(client, new Thread(SocketClient.readerTask(client)));
            SocketClient.setWriterThread(client, new Thread(SocketClient.writerTask(client)));
            SocketClient.getReaderThread(client).start();
            SocketClient.getWriterThread(client).start();
            SocketClient.setLastActivityTime(client, System.currentTimeMillis());
            // The first packet is built from constants[1], cast to a byte (-27).
            SocketClient.sendPacket(client, new Packet((byte) constants[1]));
            // constants[2] is 0, so connecting goes false here, which makes a later watchdog check
            // return without interrupting.
            client.connecting = constants[2] != 0;
            client.listener.onConnected();
            return;
        } catch (Exception e) {
            client.disconnect();
            if (isNotNull(client.listener)) {
                client.listener.onConnectFailed();
            }
            return;
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 1;
        constants[1] = -27;
        constants[2] = 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void clears() {
        constants = null;
    }
}
