/*
 * Opens a socket connection for a SocketClient and sets up its streams, worker threads and first
 * handler. run registers a DelayedInterrupt watchdog, starts the client's main thread and marks
 * the client connecting and running. It then opens the URL, creates reader and writer threads and
 * starts the watch and timeout threads. The connecting flag is cleared only at the end, and the
 * watchdog checks that flag after its delay. Any exception calls onError and cancels the session
 * if one exists.
 */
package app.state;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable {
   final SocketClient painter;  // owner
   private final String url;

   ConnectTask(SocketClient painter, String url) {
        this.painter = painter;
        this.url     = url;
    }

    public void run() {
        try {
            Runnable delayed = new DelayedInterrupt(this);
            SocketClient.setWatchdog(painter, new Thread(delayed));

            Thread main = SocketClient.getMainThread(painter);
            main.start();

            painter.startTime = System.currentTimeMillis();

            // Mark the connection as in progress
            painter.connecting = constants6[0] != 0;
            // constants6[0] is 1, so both flags become true.
            painter.running = constants6[0] != 0;

            // A URL whose connection is not a SocketConnection throws ClassCastException, which
            // the catch below handles.
            painter.socket = (SocketConnection) Connector.open(url);
            painter.output = painter.socket.openDataOutputStream();
            painter.input = painter.socket.openDataInputStream();

            // Create reader and writer threads
            Runnable reader = SocketClient.createReader(painter);
            SocketClient.setReaderThread(painter, new Thread(reader));

            Runnable writer = SocketClient.createWriter(painter);
            SocketClient.setWriterThread(painter, new Thread(writer));

            // Start background watchers
            Thread watch = SocketClient.getWatchThread(painter);
            watch.start();

            Thread timeout = SocketClient.getTimeoutThread(painter);
            timeout.start();

            // Record the first activity time and pass the initial handler
            SocketClient.setLastActive(painter, System.currentTimeMillis());
            Handler handler = new Handler((byte) constants6[1]);
            SocketClient.setHandler(painter, handler);
            // constants6[2] is 0, so connecting turns false and the watchdog's later check skips
            // the interrupt.
            painter.connecting = constants6[2] != 0;

            painter.session.close();

        } catch (Exception ioe) {
        	// session is checked for null here because the failure may come before it exists.
        	painter.onError();
            if (painter.session != null) {
            	painter.session.cancel();
            }
        }
    }

    /**
     * Called from the static initializer after regClass; clears nulls the table, so this must run
     * again before run can read it.
     */
    public static void cinitclone() {      
        constants6 = new int[3];
        constants6[0] = 1;
        constants6[1] = -27;
        constants6[2] = 0;
    }
    
    private static int[] constants6;

    static { Static.regClass(65); cinitclone(); }

    public static void clears() {
        constants6 = null;
    }
}
