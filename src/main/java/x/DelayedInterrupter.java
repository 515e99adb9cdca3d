package x;

public final class DelayedInterrupter implements Runnable {
   private SnowScene snowScene;

   static {
      Static.regClass(152);
      cinitclone();
   }

   DelayedInterrupter(SnowScene snowScene) {
      this.snowScene = snowScene;
   }

   // Interrupts the connecting thread if the connection is still pending after 20 seconds.
   public void run() {
      try {
         Thread.sleep(20000L);
      } catch (InterruptedException e) {
         // an interrupted wait still goes on to the check
      }

      try {
         // A cleared flagA means setup already finished, so no interrupt is sent.
         if (!isNonZero(this.snowScene.client.flagA ? 1 : 0)) {
            return;
         }

         // Any failure while interrupting is swallowed, so this thread never throws.
         SocketClient.getConnectThread(this.snowScene.client).interrupt();
      } catch (Exception e) {
         // ignored
      }

   }

   public static void cinitclone() {
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   public static void clears() {
   }
}
