/*
 * Guards a connection attempt: after waiting 20 seconds it checks the client's connecting flag
 * and, if the attempt has not finished, interrupts the thread that SocketClient.getConnectThread
 * returns.
 */
package app.net8;

public final class ConnectionWatchdog implements Runnable {

      private ConnectionTask task;
      
      static {
    	Static.regClass(152);
    	cinitclone();
      }
      
      ConnectionWatchdog(ConnectionTask task) {
         this.task = task;
      }

      public final void run() {
         try {
            Thread.sleep(20000L);
         } catch (InterruptedException e) {
            // an early wake-up still goes on to the check below
         }

         try {
            if (!isNonZero(task.client.connecting ? 1 : 0)) {
               return;
            }

            SocketClient.getConnectThread(task.client).interrupt();
            return;
         } catch (Exception e) {
            // Any failure here, such as a null thread, just ends the watchdog and leaves the
            // client as it is.
            return;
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
