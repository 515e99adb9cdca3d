/*
 * Runs on its own thread to connect a SocketClient: it starts a DelayedInterrupter, opens the
 * socket and its data streams, starts reader and writer threads, then reports success or failure
 * to the client's listener.
 */
package k;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

/** Opens the socket of a SocketClient, starts its timeout, reader and writer threads and notifies its listener. */
public final class SocketSender
  implements Runnable
{
  final SocketClient client;
  private final String address;
  
  static
  {
    Static.regClass(65);
    cinitclone();
  }
  
  SocketSender(SocketClient paramSocketClient, String paramString)
  {
    this.client = paramSocketClient;
    this.address = paramString;
  }
  
  public final void run()
  {
    try
    {
      // The watchdog starts before the blocking open so that a hung connect can be interrupted.
      SocketClient.setTimeoutThread(this.client, new Thread(new DelayedInterrupter(this)));
      
      SocketClient.getTimeoutThread(this.client).start();
      
      this.client.startTime = System.currentTimeMillis();
      
      // The watchdog checks this flag, so it must be true before the open and cleared only once
      // streams and threads are ready.
      this.client.connecting = true;
      
      this.client.reconnecting = true;
      
      this.client.socket = ((SocketConnection)Connector.open(this.address));
      
      this.client.output = this.client.socket.openDataOutputStream();
      
      this.client.input = this.client.socket.openDataInputStream();
      
      SocketClient.setReaderThread(this.client, new Thread(SocketClient.createReader(this.client)));
      
      SocketClient.setWriterThread(this.client, new Thread(SocketClient.createWriter(this.client)));
      
      SocketClient.getReaderThread(this.client).start();
      
      SocketClient.getWriterThread(this.client).start();
      
      SocketClient.setLastTimeout(this.client, System.currentTimeMillis());
      
      SocketClient.setHandler(this.client, new Monitor((byte)-27));
      
      this.client.connecting = false;
      
      this.client.listener.onConnected();
    }
    catch (Exception localException)
    {
      // Any exception, including one from an interrupted open, closes the connection before the
      // listener hears of the failure.
      this.client.closeConnection();
      if (this.client.listener != null) {
        this.client.listener.onConnectFailed();
      }
    }
  }
  
  public static void cinitclone() {}
  
  public static void clears() {}
}
