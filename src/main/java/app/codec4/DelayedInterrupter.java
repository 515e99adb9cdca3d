/*
 * Acts as a watchdog for a SocketSender: it waits 20 seconds, then interrupts the thread that
 * SocketClient.task gives for the sender's client, but only if that client's ready flag is set.
 */
package app.codec4;

public final class DelayedInterrupter implements Runnable {
    private SocketSender sender;

   DelayedInterrupter(SocketSender owner) {
      sender = owner;
   }

   public final void run() {
      try {
         Thread.sleep(20000L);
      } catch (InterruptedException e) {
         // an early wake-up still goes on to the check below
      }

      try {
         // The flag is read only after the wait, so it reflects the state at that moment. Any
         // exception here, including a null sender, is dropped.
         if (!isNonZero(sender.snowScene.ready ? 1 : 0)) {
            return;
         }

         SocketClient.task(sender.snowScene).interrupt();
      } catch (Exception e) {
      }

   }


   static {
	   Static.regClass(152);
	   cinitclone();
   }

	public static void cinitclone() {
	}

	private static boolean isNonZero(int value) {
		return value != 0 ? true : false;
	}

	public static void clears() {
	}

}
