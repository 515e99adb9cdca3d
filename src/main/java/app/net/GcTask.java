/*
 * Runnable that accepts the auto-mission entry at its index, then does the same follow-up as
 * BoundedIndexTask: a garbage collection, a state check while the buff task is active, and a Snake
 * refresh.
 */
package app.net;

public final class GcTask
  implements Runnable
{
  private final int index;
  private static int[] constants;
  
  static
  {
    Static.regClass(3);
    cinitclone();
  }
  
  GcTask(int index)
  {
    this.index = index;
  }
  
  public final void run()
  {
    try
    {
      AutoMissionTask.accepts(this.index);
    }
    catch (Exception e)
    {
      // Failures in accepts are only printed, so the follow-up below still runs.
      e.printStackTrace();
    }
    System.gc();
    if (BuffTask.instance().active) {
      AutoTask.getInstance().checkState();
    }
    Snake.refresh();
    Snake.flipped = constants[0] != 0;
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    constants = new int[1];
    constants[0] = (0x8b ^ 0x96) & ~(0x2a ^ 0x37);
  }
  
  // Drops the constant table; cinitclone() has to run again before run() is used.
  public static void clears()
  {
    constants = null;
  }
}
