package app.codec2;

// Interrupts the connecting thread if the connection is still being set up after 20 seconds.
public final class DelayedInterrupter
  implements Runnable
{
  DelayedInterrupter(SocketSender paramSocketSender)
  {
    this.scene = paramSocketSender;
  }
  
  public final void run()
  {
    try
    {
      Thread.sleep(20000L);
    }
    catch (InterruptedException localInterruptedException)
    {
      // an interrupted wait goes on to the check right away
    }
    try
    {
      // Only a connection still marked running after the wait is interrupted. Any exception here
      // is ignored.
      if (!isTrue(this.scene.socket.running ? 1 : 0)) {
        return;
      }
      SocketClient.getConnectThread(this.scene.socket).interrupt();
      return;
    }
    catch (Exception localException)
    {
      return;
    }
  }
  
  public static void cinitclone() {}
  
  private static boolean isTrue(int paramInt)
  {
    return paramInt != 0;
  }
  
  public static void clears() {}
  
  private SocketSender scene;
  
  static
  {
      Static.regClass(152);
      cinitclone();
  }
  
}
