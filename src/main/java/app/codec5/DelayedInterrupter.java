/*
 * Watchdog for a connect attempt: run on its own thread, it sleeps 20 seconds, then interrupts the
 * client's connect thread only if the sender's client is still flagged as connecting.
 */
package app.codec5;

public final class DelayedInterrupter
  implements Runnable
{
  private SocketSender sender;

  DelayedInterrupter(SocketSender paramSender)
  {
    this.sender = paramSender;
  }

  public final void run() {
    try {
      Thread.sleep(20000L);
    } catch (InterruptedException e) {
      // woken early: still go on to the check below
    }
    // Any failure in the check or the interrupt is caught, so the watchdog thread just ends
    // quietly.
    try {
      if (!isNonZero(this.sender.client.connecting ? 1 : 0)) return;
      SocketClient.connectThread(this.sender.client).interrupt();
      return;
    } catch (Exception e) {
      return;
    }
  }

  public static void cinitclone() {
  }

  private static boolean isNonZero(int paramInt) {
    return paramInt != 0;
  }

  public static void clears() {
  }

  static
  {
    Static.regClass(152);
    cinitclone();
  }
}
