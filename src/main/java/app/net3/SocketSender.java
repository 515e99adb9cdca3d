/*
 * Opens a socket connection for a SocketClient on its own thread and fills in the client's shared
 * fields: the socket, its data streams and its worker threads. The owner is told of the result
 * through finish on success or onError on any exception. Before connecting, a DelayedInterrupter
 * watchdog thread is set up, and the connect-in-progress flag is raised so the watchdog can tell a
 * stalled setup from a finished one.
 */
package app.net3;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {
    private final String url;
    final SocketClient client;

    // Registers the class with the runtime and runs its static setup.
    static {
        Static.regClass(65);
        cinitclone();
    }

    SocketSender(final SocketClient client, final String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            SocketClient.attach(this.client, new Thread(new DelayedInterrupter(this)));
            SocketClient.openThread(this.client).start();
            this.client.lastTime = System.currentTimeMillis();
            // flagA stays true while the connection is being set up. After its 20-second sleep,
            // the watchdog interrupts the reader thread only if this flag is still set.
            this.client.flagA = true;
            this.client.flagB = true;
            // Connector.open blocks until the socket connects or fails. A failure here or at any
            // later step goes to the catch block.
            this.client.socket = (SocketConnection) Connector.open(this.url);
            this.client.outputStream = ((OutputConnection) this.client.socket).openDataOutputStream();
            this.client.inputStream = ((InputConnection) this.client.socket).openDataInputStream();
            SocketClient.startReader(this.client, new Thread(SocketClient.readerTask(this.client)));
            SocketClient.startWriter(this.client, new Thread(SocketClient.writerTask(this.client)));
            SocketClient.getPingerThread(this.client).start();
            SocketClient.setLastPing(this.client).start();
            SocketClient.touch(this.client, System.currentTimeMillis());
            SocketClient.setKeeper(this.client, new Keeper((byte) -27));
            // The flag is cleared only after every step above has succeeded, so the watchdog
            // leaves a completed connection alone.
            this.client.flagA = false;
            if (isNotNull(this.client.owner)) {
                this.client.owner.finish();
            }

            return;
        } catch (Exception ex) {
            // The client is closed before the owner is notified, so the owner's error handler runs
            // after the partial setup is torn down.
            this.client.close();

            if (isNotNull(this.client.owner)) {
                this.client.owner.onError();
            }

            return;
        }
    }

    public static void cinitclone() {
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    // No static state to clear.
    public static void clears() {
    }
}
