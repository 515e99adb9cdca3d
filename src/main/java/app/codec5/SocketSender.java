/*
 * Opens a socket connection for a client on a background thread, keeping all connection state in
 * fields of the shared client object. It starts a timeout watchdog, opens the connection and its
 * data streams, and starts reader and writer threads. It then sends an opening packet and tells
 * the client's listener whether the connection succeeded or failed.
 */
package app.codec5;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender
  implements Runnable
{
  private final String url;
  final SocketClient client;
  private static int[] constants6;

  SocketSender(SocketClient paramClient, String paramString)
  {
    this.client = paramClient;
    this.url = paramString;
  }

  public final void run()
  {
    try {
      // watchdog that interrupts the connect attempt if it is still running after a while
      SocketClient.setTimeoutThread(this.client, new Thread(new DelayedInterrupter(this)));
      SocketClient.timeoutThread(this.client).start();
      this.client.connectStartTime = System.currentTimeMillis();
      // constants6[0] is 1, so both flags become true here; connecting stays true until the
      // opening packet has been sent, which is the window in which the watchdog may interrupt.
      this.client.connecting = constants6[0] != 0;
      this.client.running = constants6[0] != 0;
      // Blocks until the connection opens; a failure here or at any later step goes to the catch,
      // which clears the client state.
      this.client.socket = ((SocketConnection)Connector.open(this.url));
      this.client.outputStream = ((OutputConnection)this.client.socket).openDataOutputStream();
      this.client.inputStream = ((InputConnection)this.client.socket).openDataInputStream();
      SocketClient.setReaderThread(this.client, new Thread(SocketClient.createReader(this.client)));
      SocketClient.setWriterThread(this.client, new Thread(SocketClient.createWriter(this.client)));
      SocketClient.readerThread(this.client).start();
      SocketClient.writerThread(this.client).start();

      SocketClient.setLastPing(this.client, System.currentTimeMillis());
      SocketClient.send(this.client, new Packet((byte)constants6[1]));
      // constants6[2] is 0, so connecting turns false and the watchdog's later check then leaves
      // the connect thread alone.
      this.client.connecting = constants6[2] != 0;
      this.client.listener.onConnected();
      return;
    } catch (Exception e) {
      this.client.clearState();
      if (isNotNull(this.client.listener)) {
        this.client.listener.onConnectFailed();
      }
      return;
    }
  }

  public static void cinitclone()
  {
    initConstants();
  }

  private static void initConstants() {
    constants6 = new int[] { 1, -27, 0 };
  }

  private static boolean isNotNull(Object paramObject) {
    return paramObject != null;
  }

  public static void clears() {
    constants6 = null;
  }

  static
  {
    Static.regClass(65);
    cinitclone();
  }
}
