/*
 * Runnable that forwards its stored id to TaskRunner.onEvent, then requests garbage collection,
 * reinitialises AutoTask defaults when AppState is active, resets ActionScheduler flags and sets
 * pending from a one-entry static table built at class load.
 */
package app.net2;

public final class GcTask
  implements Runnable
{
  private final int taskId;
  
  GcTask(int paramInt)
  {
    this.taskId = paramInt;
  }
  
  public void run()
  {
    try
    {
      TaskRunner.onEvent(this.taskId);
    }
    catch (final Exception localException)
    {
      // Exceptions from the handler are printed and swallowed so the follow-up steps still run.
      localException.printStackTrace();
    }
    System.gc();
    if (AppState.instance().active) {
      AutoTask.instance().initDefaults();
    }
    ActionScheduler.initFlags();
    ActionScheduler.pending = flags[0] != 0;
  }
  
  private static int[] flags;
  
  static
  {
    Static.regClass(3);
    cinitclone();
  }
  
  public static void cinitclone()
  {
    initFlags();
  }
  
  private static void initFlags()
  {
    flags = new int[1];
    flags[0] = (0x8b ^ 0x96) & (0x2a ^ 0x37 ^ 0xFFFFFFFF);
  }
  
  public static void clears()
  {
    flags = null;
  }
}
