/*
 * Opens a socket connection for a SocketClient on its own thread: it starts a watchdog, opens the
 * connection and its data streams, then starts reader and writer threads and tells the client's
 * listener. The connecting flag stays true from before the blocking open until every thread is
 * started, and the watchdog checks that flag. Any exception closes the client's streams and
 * reports failure instead.
 */
package app.net8;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectionTask implements Runnable {
	
	final SocketClient client;
    private final String address;
    private static int[] constants6;
    
    static {
    	Static.regClass(65);
    	cinitclone();
    }
    ConnectionTask(SocketClient client, String address) {
       this.client = client;
       this.address = address;
    }

    public final void run() {
      try {
         SocketClient.setTask(this.client, new Thread(new ConnectionWatchdog(this)));
         SocketClient.startTask(this.client).start();
         this.client.lastConnectTime = System.currentTimeMillis();
         // constants6[0] is 1, so connecting and reconnecting both become true before
         // Connector.open blocks, letting the watchdog see an attempt in progress.
         this.client.connecting = constants6[0] != 0;
         this.client.reconnecting = constants6[0] != 0;
         this.client.connection = (SocketConnection)Connector.open(this.address);
         this.client.output = ((OutputConnection)this.client.connection).openDataOutputStream();
         this.client.input = ((InputConnection)this.client.connection).openDataInputStream();
         SocketClient.setSender(this.client, new Thread(SocketClient.createReader(this.client)));
         SocketClient.setWriterThread(this.client, new Thread(SocketClient.createWriter(this.client)));
         SocketClient.startReceiver(this.client).start();
         SocketClient.startSender(this.client).start();
         SocketClient.setLastActive(this.client, System.currentTimeMillis());
         SocketClient.setHandler(this.client, new SocketSender((byte)constants6[1]));
         // constants6[2] is 0, so connecting turns false only after every step above succeeds; an
         // exception earlier leaves it true.
         this.client.connecting = constants6[2] != 0;
         this.client.listener.onConnected();
         return;
      } catch (Exception e) {
         this.client.closeStreams();
         if (isNotNull(this.client.listener)) {
            this.client.listener.onConnectFailed();
         }
         return;
      }

   }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants6 = new int[3];
        constants6[0] = 1;
        constants6[1] = -27;
        constants6[2] = 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public static void clears() {
        constants6 = null;
    }
    
}
