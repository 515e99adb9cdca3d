/*
 * Opens a socket connection on its own thread and wires it into a SocketClient. It starts a
 * DelayedInterrupter watchdog thread, marks the client active and ready, opens the connection and
 * its data streams, then creates reader and writer threads, starts the heartbeat and writer
 * threads, and installs a Handler. On any exception it disconnects the client and closes buffer4
 * if present.
 */
package net;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {
   private final String address;
   final SocketClient client;
   private static int[] constants;

   SocketSender(SocketClient client, String address) {
      this.client = client;
      this.address = address;
   }

   public final void run() {
      try {
         // The watchdog wakes later and reads client.active, so it must exist before the blocking
         // open below.
         SocketClient.attachThread(this.client, new Thread(new DelayedInterrupter(this)));
         SocketClient.createThread(this.client).start();
         this.client.lastTime = System.currentTimeMillis();
         // stays set while the connection is being opened; the interrupter checks it
         this.client.active = constants[0] != 0;
         this.client.ready = constants[0] != 0;
         this.client.connection = (SocketConnection)Connector.open(this.address);
         this.client.output = ((OutputConnection)this.client.connection).openDataOutputStream();
         this.client.input = ((InputConnection)this.client.connection).openDataInputStream();
         SocketClient.setReader(this.client, new Thread(SocketClient.readLoop(this.client)));
         SocketClient.setWriter(this.client, new Thread(SocketClient.writeLoop(this.client)));
         SocketClient.startHeartbeat(this.client).start();
         SocketClient.writerThread(this.client).start();
         SocketClient.setTime(this.client, System.currentTimeMillis());
         SocketClient.setHandler(this.client, new Handler((byte)constants[1]));
         // constants[2] is 0, so active becomes false once setup succeeds and the watchdog no
         // longer interrupts.
         this.client.active = constants[2] != 0;
         this.client.buffer4.reset();
      } catch (Exception e) {
         this.client.disconnect();
         if(isNotNull(this.client.buffer4)) {
            this.client.buffer4.close();
         }
      }

   }

   /**
    * After this, cinitclone must run again before run, or the constants lookup throws and run
    * takes the disconnect path.
    */
   public static void clears() {
      constants = null;
   }

   public static void cinitclone() {
      initConstants();
   }

   static {
      Static.regClass(65);
      cinitclone();
   }

   /**
    * Holds 1 (true for active and ready), -27 (the Handler byte) and 0 (false for active after
    * setup).
    */
   private static void initConstants() {
      constants = new int[3];
      constants[0] = 1;
      constants[1] = -27;
      constants[2] = 0;
   }

   private static boolean isNotNull(Object value) {
      if(value != null) {
         return " ".length() != 0;
      } else {
         return "".length() != 0;
      }
   }
}
