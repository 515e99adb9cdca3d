/*
 * Opens a socket connection to the given URL on its own thread, wires the client's streams and
 * helper threads, then tells the client's listener about success or failure. A watchdog started
 * first interrupts the connect thread if client.started is still set after its wait.
 */
package o;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender
     implements Runnable
{
  private final String url;
  final SocketClient client;
  // Flag and packet values used by run()
  private static int[] constants;

  static {
    Static.regClass(65);
    cinitclone();
  }

  SocketSender(SocketClient client, String paramString)
  {
    this.client = client;
    url = paramString;
  }

  public final void run()
  {
    try
    {
      SocketClient.startSending(client, new Thread(new DelayedInterrupter(this)));

      SocketClient.pump(client).start();

      client.startTime = System.currentTimeMillis();
      // constants[0] is 1, so started and ready both become true, marking the connection as
      // pending for the watchdog.
      client.started = constants[0] != 0;
      client.ready = constants[0] != 0;

      client.connection = ((SocketConnection)Connector.open(url));

      client.output = client.connection.openDataOutputStream();

      client.input = client.connection.openDataInputStream();

      SocketClient.readLoop(client, new Thread(SocketClient.writeLoop(client)));

      SocketClient.watch(client, new Thread(SocketClient.reader(client)));

      SocketClient.sendTimer(client).start();

      SocketClient.schedule(client).start();

      SocketClient.timeout(client, System.currentTimeMillis());

      SocketClient.update(client, new Processor((byte) constants[1]));

      // constants[2] is 0, so started turns false here and the watchdog returns without
      // interrupting.
      client.started = constants[2] != 0;

      client.listener.onConnected();
    }
    catch (Exception localException)
    {
      // Any exception during setup, including one caused by the watchdog's interrupt, tears the
      // client down before the listener is told.
      client.teardown();
      if (client.listener != null) {
        client.listener.onConnectFailed();
      }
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

  public static void clears() {
    constants = null;
  }
}
