/*
 * Opens a socket connection for a SocketClient on a background thread, then wires up its data
 * streams and worker threads. Before Connector.open, run starts a DelayedInterrupter watchdog.
 * After 20 seconds the watchdog interrupts the thread that SocketClient.stopSender returns, but
 * only if client.sendEnabled is still set. run sets that flag before connecting and rewrites it
 * from the constant table once setup ends. Success, or any exception, is reported to
 * client.listener when one is present.
 */
package app.core;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {
  final SocketClient client;
  private final String url;
  private static int[] constants6;
  static {
    Static.regClass(65);
    SocketSender.cinitclone();
  }
  
  SocketSender(final SocketClient socketClient, final String url) {
    client = socketClient;
    this.url = url;
  }
  
  @Override
  public final void run() {
    try {
      // The watchdog is registered before the blocking open so that a stalled connect can still be
      // interrupted.
      SocketClient.attach(client, new Thread((Runnable)new DelayedInterrupter(this)));
      SocketClient.connect(client).start();
      client.lastConnectTime = System.currentTimeMillis();
      client.sendEnabled = (0 != SocketSender.constants6[0]);
      client.receiveEnabled = (0 != SocketSender.constants6[0]);
      client.connection = (SocketConnection)Connector.open(url);
      client.dataOutput = ((OutputConnection)client.connection).openDataOutputStream();
      // Both streams must exist before the reader and writer threads start, since those threads
      // use them.
      client.dataInput = ((InputConnection)client.connection).openDataInputStream();
      SocketClient.startReader(client, new Thread(SocketClient.makeReader(client)));
      SocketClient.startWriter(client, new Thread(SocketClient.makeWriter(client)));
      SocketClient.makeKeepAlive(client).start();
      SocketClient.makeMonitor(client).start();
      SocketClient.setLastReceiveTime(client, System.currentTimeMillis());
      SocketClient.setLastSendTime(client, new ByteEvent((byte)SocketSender.constants6[1]));
      client.sendEnabled = (0 != SocketSender.constants6[2]);
      if (isNotNull(client.listener)) {
        client.listener.onConnected();
      }
    }
    catch (Exception ex) {
      // Any failure, including a null constant table after clears(), closes the streams that were
      // opened and reports failure instead of propagating.
      client.closeStreams();
      if (isNotNull(client.listener)) {
        client.listener.onConnectFailed();
      }
    }
  }
  
  public static void cinitclone() {
    initConstants();
  }
  
  private static void initConstants() {
    (SocketSender.constants6 = new int[3])[0] = " ".length();
    SocketSender.constants6[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xED ^ 0x9E));
    SocketSender.constants6[2] = (" ".length() << (0x6B ^ 0x6E) & ~(" ".length() << (0x87 ^ 0x82)));
  }
  
  private static boolean isNotNull(final Object o) {
    return o != null;
  }
  
  public static void clears() {
    // Once the table is cleared, a later run fails at its first table read and takes the failure
    // path.
    SocketSender.constants6 = null;
  }
}
