/*
 * Opens a socket connection to the address given at construction and starts the client's worker
 * threads on it, reporting failure through the client. Before connecting it arms a watchdog thread
 * that, after 20 seconds, interrupts the connect thread if the client's flagA is still set. Once
 * the data streams exist, it starts the reader, writer, sender and pinger threads, sends a hello
 * stamped with the current time and opens the session.
 */
package x;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SnowScene implements Runnable {
   final SocketClient client;
   private final String Drawable;
   private static int[] constants6;

   static {
      Static.regClass(65);
      cinitclone();
   }

   SnowScene(SocketClient painter, String drawable) {
      this.client = painter;
      this.Drawable = drawable;
   }

   public void run() {
      try {
         // The watchdog is registered before Connector.open so that a hanging open can be
         // interrupted.
         SocketClient.startLoop(this.client, new Thread(new DelayedInterrupter(this)));
         SocketClient.startTimer(this.client).start();
         this.client.lastTick = System.currentTimeMillis();
         // flagA is set before connecting because the watchdog checks it to decide whether the
         // connection is still pending.
         this.client.flagA = (boolean)(constants6[0] != 0);
         this.client.flagB = (boolean)(constants6[0] != 0);
         this.client.socket = (SocketConnection)Connector.open(this.Drawable);
         this.client.outBytes = this.client.socket.openDataOutputStream();
         this.client.inBytes = this.client.socket.openDataInputStream();
         SocketClient.startReader(this.client, new Thread(SocketClient.makeReader(this.client)));
         SocketClient.startWriter(this.client, new Thread(SocketClient.makeWriter(this.client)));
         SocketClient.startSender(this.client).start();
         SocketClient.startPinger(this.client).start();
         SocketClient.sendHello(this.client, System.currentTimeMillis());
         SocketClient.initSession(this.client, new Callback((byte)constants6[1]));
         this.client.flagA = (boolean)(constants6[2] != 0);
         this.client.handler.closeHandle();
      } catch (Exception e) {
         this.client.reportError();
         if (isNonNull(this.client.handler)) {
            this.client.handler.close();
         }
      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      // Filled once in the static initializer; clears() sets the array to null.
      constants6 = new int[3];
      constants6[0] = " ".length();
      constants6[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xED ^ 0x9E));
      constants6[2] = " ".length() << (0x6B ^ 0x6E) & ~(" ".length() << (0x87 ^ 0x82));
   }

   private static boolean isNonNull(Object o) {
      return o != null;
   }

   public static void clears() {
      constants6 = null;
   }
}
