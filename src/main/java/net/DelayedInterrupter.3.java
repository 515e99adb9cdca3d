package net;

/**
 * Gives a pending connect 20 seconds, then interrupts the client's thread if active is still set.
 */
public final class DelayedInterrupter implements Runnable {
   private SocketSender sender;

   DelayedInterrupter(SocketSender sender) {
      this.sender = sender;
   }

   public final void run() {
      try {
         Thread.sleep(20000L);
      } catch (InterruptedException e) {
         // an early wake-up still runs the check below
      }

      try {
         // the connection attempt is still pending after 20 seconds: interrupt it
         if(isSet(this.sender.client.active ? 1 : 0)) {
            SocketClient.threadOf(this.sender.client).interrupt();
         }
      } catch (Exception e) {
      }
   }

   private static boolean isSet(int value) {
      // Nonzero gives true: " " has length 1 and "" has length 0.
      if(value != 0) {
         return " ".length() != 0;
      } else {
         return "".length() != 0;
      }
   }

   static {
      Static.regClass(152);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
