/*
 * Opens a socket connection on its own thread and reports the outcome to the client's listener.
 * Before connecting it starts a delayed interrupter that interrupts the client's thread after 20
 * seconds if the client's started flag is still set. It then opens the data streams, starts the
 * reader, writer, watchdog and heartbeat threads, and clears the pending flag.
 */
package app.net2;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {

   final SocketClient SnowScene;
   private final String address;
   private static int[] constants6;

   static {
      Static.regClass(65);
      cinitclone();
   }

   SocketSender(SocketClient Painter, String url) {
      this.SnowScene = Painter;
      this.address = url;
   }

   public final void run() {
      try {
         SocketClient.startThread(this.SnowScene, new Thread(new DelayedInterrupter(this)));
         SocketClient.newReaderThread(this.SnowScene).start();
         this.SnowScene.connectTime = System.currentTimeMillis();
         // constants6[0] is 1, so started and paused both become true here, marking the attempt as
         // pending for the interrupter.
         this.SnowScene.started = constants6[0] != 0;
         this.SnowScene.paused = constants6[0] != 0;
         this.SnowScene.socket = (SocketConnection)Connector.open(this.address);
         this.SnowScene.output = ((OutputConnection)this.SnowScene.socket).openDataOutputStream();
         this.SnowScene.input = ((InputConnection)this.SnowScene.socket).openDataInputStream();
         SocketClient.startReader(this.SnowScene, new Thread(SocketClient.readerTask(this.SnowScene)));
         SocketClient.startWriter(this.SnowScene, new Thread(SocketClient.writerTask(this.SnowScene)));
         SocketClient.newWatchdog(this.SnowScene).start();
         SocketClient.newHeartbeat(this.SnowScene).start();
         SocketClient.setLastTime(this.SnowScene, System.currentTimeMillis());
         SocketClient.setDelayed(this.SnowScene, new ByteTask((byte)constants6[1]));
         // connection established, no longer pending
         this.SnowScene.started = (constants6[2] != 0);
         this.SnowScene.listener.onConnected();
      } catch (Exception e) {
         // Any failure, including a refused or timed-out open, closes the streams; the failure
         // callback runs only if a listener is set.
         this.SnowScene.closeStreams();
         if(isNotNull(this.SnowScene.listener)) {
            this.SnowScene.listener.onConnectFailed();
         }

      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      // Filled once by the static initializer; clears() nulls the array.
      constants6 = new int[3];
      constants6[0] = " ".length();
      constants6[1] = -((0x14 ^ 0x19) << "   ".length() ^ (0xed ^ 0x9e));
      constants6[2] = " ".length() << (0x6b ^ 0x6e) & ~(" ".length() << (0x87 ^ 0x82));
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public static void clears() {
      constants6 = null;
   }
}
