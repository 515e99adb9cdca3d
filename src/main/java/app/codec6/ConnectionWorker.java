/*
 * Opens a socket connection for a SocketClient on its own thread and reports the outcome to the
 * client's listener. run starts a Watchdog thread, sets the client's ready and opened flags from
 * constants6, opens the url through Connector and takes its data streams. It then starts the
 * receive, send and timer threads, installs a ByteCodec, and resets ready before calling
 * onConnected. The Watchdog reads ready from the shared client, so the order of these flag writes
 * decides whether it interrupts.
 */
package app.codec6;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectionWorker
implements Runnable {

   final SocketClient client;
   private final String url;
   private static int[] constants6;

   static {
      Static.regClass(65);
      cinitclone();
   }


   ConnectionWorker(SocketClient client, String url) {
      this.client = client;
      this.url = url;
   }

   public final void run() {
      // Every step through onConnected runs inside this try, so any exception takes the catch
      // path, including a NullPointerException when clears has nulled constants6.
      try {
         SocketClient.openSession(this.client, new Thread(new Watchdog(this)));
         SocketClient.startConnect(this.client).start();
         this.client.lastConnectTime = System.currentTimeMillis();
         this.client.ready = (constants6[0] != 0);
         this.client.opened = (constants6[0] != 0);
         this.client.connection = (SocketConnection)Connector.open(this.url);
         this.client.output = ((OutputConnection)this.client.connection).openDataOutputStream();
         this.client.input = ((InputConnection)this.client.connection).openDataInputStream();
         SocketClient.startReceive(this.client, new Thread(SocketClient.createReceiver(this.client)));
         SocketClient.startSend(this.client, new Thread(SocketClient.createSender(this.client)));
         SocketClient.startTimer(this.client).start();
         SocketClient.setLastActive(this.client).start();
         SocketClient.updateTime(this.client, System.currentTimeMillis());
         SocketClient.setCodec(this.client, new ByteCodec((byte)constants6[1]));
         // connecting phase is over; the watchdog no longer interrupts
         this.client.ready = (constants6[2] != 0);
         this.client.listener.onConnected();
      } catch (Exception e) {
         this.client.closeAll();
         // closeAll runs on every failure, but onConnectFailed is sent only when a listener is
         // set.
         if(isNotNull(this.client.listener)) {
            this.client.listener.onConnectFailed();
         }
      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants6 = new int[3];
      constants6[0] = " ".length();
      constants6[1] = -((20 ^ 25) << "   ".length() ^ (237 ^ 158));
      constants6[2] = " ".length() << (107 ^ 110) & ~(" ".length() << (135 ^ 130));
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   public static void clears() {
      constants6 = null;
   }

}
