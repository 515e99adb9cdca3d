package o;

/**
 * Interrupts the connect thread if the connection is still pending after 20 seconds.
 */
public final class DelayedInterrupter
     implements Runnable
{
  private SocketSender sender;

  static {
    Static.regClass(152);
    cinitclone();
  }

  DelayedInterrupter(SocketSender paramSocketSender)
  {
    sender = paramSocketSender;
  }

  public final void run()
  {
    try
    {
      Thread.sleep(20000L);
    }
    catch (InterruptedException localInterruptedException)
    {
      // interrupted early: check the pending state right away
    }

    try
    {
      // started is false before SocketSender.run sets it and after setup finishes; in both cases
      // the connect thread is not interrupted.
      if (!sender.client.started)
      {
        return;
      }
      SocketClient.connectThread(sender.client).interrupt();
    }
    catch (Exception localException)
    {
    }
  }

  public static void cinitclone() {}

  public static void clears() {}
}
