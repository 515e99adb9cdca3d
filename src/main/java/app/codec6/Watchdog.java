/*
 * Acts as a connect timeout for a ConnectionWorker: it sleeps 20 seconds, reads the shared
 * client's ready flag and, depending on it, interrupts the thread from
 * SocketClient.delayInterrupt.
 */
package app.codec6;

public final class Watchdog
implements Runnable {

   private ConnectionWorker worker;

   static {
      Static.regClass(152);
      cinitclone();
   }


   Watchdog(ConnectionWorker worker) {
      this.worker = worker;
   }

   public final void run() {
      // an interrupted wait still goes on to the check below
      wait: {
         try {
            Thread.sleep(20000L);
         } catch (InterruptedException e) {
            break wait;
         }
         "".length();
         // A comparison of constant expressions decides whether an uninterrupted sleep ends here
         // without checking the client.
         if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
            return;
         }
      }

      try {
         boolean ready = this.worker.client.ready;
         // Returns without interrupting when isNonZero rejects the flag's 1 or 0 value.
         if(!isNonZero(ready?1:0)) {
            return;
         }

         SocketClient.delayInterrupt(this.worker.client).interrupt();
      } catch (Exception e) {
         return;
      }

   }

   public static void cinitclone() {}

   private static boolean isNonZero(int value) {
      return value != ((" ".length() ^ (149 ^ 157)) & ~(" ".length() ^ (175 ^ 165)));
   }

   public static void clears() {}

}
