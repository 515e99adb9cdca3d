package app.core;

/**
 * Waits 20 seconds and interrupts the client's thread if the connection attempt is still pending.
 */
public final class DelayedInterrupter implements Runnable {
  private SocketSender sender;
  static {
    Static.regClass(152);
    DelayedInterrupter.cinitclone();
  }
  
  DelayedInterrupter(final SocketSender socketSender) {
    sender = socketSender;
  }
  
  @Override
  public final void run() {
    try {
      Thread.sleep(20000L);
    }
    catch (InterruptedException ex) {
      // woken early: check the pending state right away
    }
    try {
      // A cleared sendEnabled means the attempt has finished, so nothing is interrupted.
      if (!isNonZero(sender.client.sendEnabled ? 1 : 0)) {
        return;
      }
      // Any failure while interrupting is ignored, and the watchdog ends either way.
      SocketClient.stopSender(sender.client).interrupt();
    }
    catch (Exception ex2) {}
  }
  
  public static void cinitclone() {
  }
  
  private static boolean isNonZero(final int n) {
    return n != 0;
  }
  
  public static void clears() {
  }
}
