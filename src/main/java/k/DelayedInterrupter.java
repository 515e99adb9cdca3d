/*
 * Runs as a connect watchdog: it shares the client's connecting flag with SocketSender and
 * interrupts the connect thread only while that flag is still true.
 */
package k;

/** Sleeps 20 s, then interrupts the client's connect thread if the connection is still pending. */
public final class DelayedInterrupter
  implements Runnable
{
  private SocketSender sender;
  
  static
  {
    Static.regClass(152);
    cinitclone();
  }
  
  DelayedInterrupter(SocketSender paramSocketSender)
  {
    this.sender = paramSocketSender;
  }
  
  public final void run()
  {
    try
    {
      Thread.sleep(20000L);
    }
    catch (InterruptedException localInterruptedException) {}
    try
    {
      if (!this.sender.client.connecting) {
        return;
      }
      SocketClient.getConnectThread(this.sender.client).interrupt();
    }
    catch (Exception localException) {}
  }
  
  public static void cinitclone() {}
  
  public static void clears() {}
}
