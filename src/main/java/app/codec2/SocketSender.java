/*
 * Opens a socket connection on a worker thread. It first starts a watchdog thread that can
 * interrupt the connect thread, then opens the connection and its data streams, starts reader and
 * writer threads, records the connect time, creates a session and notifies the listener. Any
 * exception along the way resets the client and reports the failure to the listener if one is set.
 */
package app.codec2;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender
  implements Runnable
{
  SocketSender(SocketClient paramSocketClient, String paramString)
  {
    this.socket = paramSocketClient;
    this.drawable = paramString;
  }
  
  public final void run()
  {
    try
    {
      // The watchdog starts before Connector.open, so a connect that hangs can be interrupted; it
      // only interrupts while the running flag is still true.
      SocketClient.setTimeoutThread(this.socket, new Thread(new DelayedInterrupter(this)));
      SocketClient.getTimeoutThread(this.socket).start();
      this.socket.lastActivityTime = System.currentTimeMillis();
      // The running flag is set here and set again once setup succeeds, so the watchdog can tell a
      // connect in progress from a finished one.
      this.socket.running = (constants6[0] != 0);
      this.socket.connected = (constants6[0] != 0);
      // The casts need the URL to open a SocketConnection; any other type throws
      // ClassCastException into the catch.
      this.socket.connection = ((SocketConnection)Connector.open(this.drawable));
      this.socket.output = ((OutputConnection)this.socket.connection).openDataOutputStream();
      this.socket.input = ((InputConnection)this.socket.connection).openDataInputStream();
      SocketClient.setReaderThread(this.socket, new Thread(SocketClient.getReader(this.socket)));
      SocketClient.setWriterThread(this.socket, new Thread(SocketClient.getWriter(this.socket)));
      SocketClient.getReaderThread(this.socket).start();
      SocketClient.getWriterThread(this.socket).start();
      SocketClient.setConnectTime(this.socket, System.currentTimeMillis());
      SocketClient.setSession(this.socket, new SocketSession((byte)constants6[1]));
      this.socket.running = (constants6[2] != 0);
      this.socket.listener.onConnected();
      return;
    }
    catch (Exception e)
    {
      // Reset runs before the failure callback, so the listener sees a client that has already
      // been reset.
      this.socket.reset();
      if (isNotNull(this.socket.listener)) {
        this.socket.listener.onConnectionFailed();
      }
      return;
    }
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    constants6 = new int[3];
    constants6[0] = " ".length();
    constants6[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xED ^ 0x9E));
    constants6[2] = (" ".length() << (0x6B ^ 0x6E) & (" ".length() << (0x87 ^ 0x82) ^ 0xFFFFFFFF));
  }
  
  private static boolean isNotNull(Object paramObject)
  {
    return paramObject != null;
  }
  
  public static void clears()
  {
    constants6 = null;
  }
  
  private static int[] constants6;
  final SocketClient socket;
  private final String drawable;
  
  static
  {
    Static.regClass(65);
    cinitclone();
  }
}
