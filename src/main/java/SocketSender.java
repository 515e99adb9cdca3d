/*
 * Connects a SocketClient on its own thread. run starts a DelayedInterrupter watchdog, opens the
 * connection, attaches data streams, starts reader and writer threads from the client's chunk
 * loader and writer, records the connect time, writes a first packet, updates connecting and tells
 * the listener. Any exception resets the client and reports failure.
 */
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {
    
    private final String url;
    /**
     * Package-visible so DelayedInterrupter can read client.connecting through this sender.
     */
    final SocketClient client;
    
    @Override
    public final void run() {
        try {
            // The watchdog starts before Connector.open so that it is already waiting while open
            // runs.
            SocketClient.setWatchdogThread(this.client, new Thread(new DelayedInterrupter(this)));
            SocketClient.getWatchdogThread(this.client).start();
            this.client.lastSeen = System.currentTimeMillis();
            // Reads constants, so if clears has nulled the array this throws and run takes the
            // failure path.
            this.client.connecting = (constants[0] != 0);
            this.client.running = (constants[0] != 0);
            this.client.peer = (SocketConnection)Connector.open(this.url);
            this.client.outputStream = this.client.peer.openDataOutputStream();
            this.client.inputStream = this.client.peer.openDataInputStream();
            // The reader and writer threads start only after both streams are open.
            SocketClient.setReaderThread(this.client, new Thread(SocketClient.getChunkLoader(this.client)));
            SocketClient.setWriterThread(this.client, new Thread(SocketClient.getWriter(this.client)));
            SocketClient.getReaderThread(this.client).start();
            SocketClient.getWriterThread(this.client).start();
            SocketClient.setConnectTime(this.client, System.currentTimeMillis());
            SocketClient.writePacket(this.client, new PacketBuffer((byte) constants[1]));
            this.client.connecting = (constants[2] != 0);
            this.client.listener.onConnected();
        }
        catch (Exception ex) {
            // The client is reset before the listener hears of the failure.
            this.client.reset();
            if (isNotNull(this.client.listener)) {
                this.client.listener.onConnectionFailed();
            }
        }
    }
    
    SocketSender(final SocketClient client, final String url) {
        this.client = client;
        this.url = url;
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    static {
        Static.regClass(65);
        cinitclone();
    }
    
    /**
     * After this, cinitclone must run again before run is used.
     */
    public static void clears() {
        constants = null;
    }
    
    private static void initConstants() {
        (constants = new int[3])[0] = " ".length();
        SocketSender.constants[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xED ^ 0x9E));
        SocketSender.constants[2] = " ".length() << (0x8B ^ 0x8E) & ~(" ".length() << (0x84 ^ 0x81));
    }
    
    private static int[] constants;
}
