package app.render;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

/**
 * ConnectionWorker - Opens the socket connection of a SocketClient.
 *
 * Flow:
 *   1. Registers a Watchdog thread with the client and starts a client thread
 *   2. Records the start time and sets the client's state flags
 *   3. Opens the socket via Connector.open() and its data streams
 *   4. Creates the reader/writer threads and starts the client's threads
 *   5. Sends the initial packet and notifies the client's listener
 *
 * On any failure the client is closed and its listener, if present, is notified.
 */
public final class ConnectionWorker implements Runnable
{
    // Reference to parent SocketClient
    final SocketClient client;

    // Connection URL passed to Connector.open()
    private final String url;

    ConnectionWorker(SocketClient client, String url)
    {
        this.client = client;
        this.url = url;
    }

    @Override
    public void run()
    {
        try
        {
            // Create watchdog thread
            Watchdog watchdog = new Watchdog(ConnectionWorker.this);
            Thread watchThread = new Thread(watchdog);
            // The watchdog is registered before Connector.open(), which can block, so a connection
            // attempt that stalls can still be timed out.
            SocketClient.setWatchdog(client, watchThread);

            Thread workerThread = SocketClient.startWorker(client);
            workerThread.start();

            // Record connection start time
            client.startTime = System.currentTimeMillis();

            // Initialize state flags
            client.ready = constants6[0] != 0;
            // constants6[0] is 1, so ready and alive both start true. While ready stays true, the
            // Watchdog treats the connection attempt as still in progress.
            client.alive = constants6[0] != 0;

            // Create socket connection via Connector
            client.connection = (SocketConnection) Connector.open(url);

            // Open data streams for I/O
            client.output = ((OutputConnection) client.connection).openDataOutputStream();
            // Both streams come from the same connection. If opening either one throws, the catch
            // closes the client.
            client.input = ((InputConnection) client.connection).openDataInputStream();

            // Create reader/writer threads
            Thread reader = new Thread(SocketClient.createReader(client));
            SocketClient.setReader(client, reader);
            Thread writer = new Thread(SocketClient.createWriter(client));
            SocketClient.setWriter(client, writer);

            Thread sender = SocketClient.startSender(client);
            sender.start();
            SocketClient.startReceiver(client).start();

            SocketClient.handleTimeout(client, System.currentTimeMillis());

            // Send the initial packet
            ProtocolStarter starter = new ProtocolStarter((byte) constants6[1]);
            SocketClient.sendPackets(client, starter);

            // constants6[2] is 0. Ready is cleared only after the initial packet is sent, which
            // tells the Watchdog the attempt finished so it leaves the worker thread alone.
            client.ready = constants6[2] != 0;
            if (isNotNull(client.listener))
            {
                client.listener.onConnected();
            }
        } catch (Exception e)
        {
            // Connection failed - close everything
            client.close();

            // The listener may be null here. The check keeps the failure path from throwing out of
            // run() after close().
            if (isNotNull(client.listener))
            {
                client.listener.onConnectFailed();
            }
        }
    }

    static
    {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static int[] constants6;

    private static void initConstants()
    {
        // Index 0 (1) sets the ready and alive flags, index 1 (-27) is the starter byte, and index
        // 2 (0) clears ready on success.
        constants6 = new int[]{1, -27, 0};
    }

    /**
     * Helper: Null check.
     *
     * @return true if reference is NOT null
     */
    private static boolean isNotNull(Object ref)
    {
        return ref != null;
    }

    public static void clears()
    {
        // After this, run() throws at its first constants6 read and takes the close-and-notify
        // path.
        constants6 = null;
    }
}
