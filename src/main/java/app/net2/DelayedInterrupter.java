package app.net2;

/**
 * Interrupts the client's thread if the connection attempt is still pending after 20 seconds.
 */
public final class DelayedInterrupter implements Runnable {

   private SocketSender SnowScene;

   static {
      Static.regClass(152);
      cinitclone();
   }

   DelayedInterrupter(SocketSender sender) {
      this.SnowScene = sender;
   }

   public final void run() {
      try {
         Thread.sleep(20000L);
      } catch (InterruptedException e) {
         // woken early: check the pending state right away
      }

      try {
         // Returns once the sender is no longer pending, so a finished connection is never
         // interrupted.
         if(!isNonZero(this.SnowScene.SnowScene.started?1:0)) {
            return;
         }

         SocketClient.threadOf(this.SnowScene.SnowScene).interrupt();
      } catch (Exception e) {
         // Exceptions are dropped so this timer thread ends quietly.
         ;
      }

   }

   public static void cinitclone() {}

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public static void clears() {}
}
