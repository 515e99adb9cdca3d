/*
 * Runnable that selects an auto-mission entry by index, pulling an out-of-range index back into
 * the entry list first, then does the shared follow-up: a garbage collection, a state check while
 * the buff task is active, and a Snake refresh.
 */
package app.net;

public final class BoundedIndexTask
  implements Runnable
{
  private final int index;
  private static int[] constants;
  
  static
  {
    Static.regClass(75);
    cinitclone();
  }
  
  BoundedIndexTask(int index)
  {
    this.index = index;
  }
  
  public final void run()
  {
    try
    {
      // clamp the index into the range of the entry list
      int i = this.index;
      if (i < 0) {
        i = constants[0];
      }
      // With constants 0 and 1, index -3 becomes 0 and index 7 on a 5-entry list becomes 4; an
      // empty list ends at -1.
      if (i >= AutoMissionTask.entries.size()) {
        i = AutoMissionTask.entries.size() - constants[1];
      }
      AutoMissionTask.select(i);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    System.gc();
    if (BuffTask.instance().active) {
      AutoTask.getInstance().checkState();
    }
    Snake.refresh();
    // Both sides evaluate to 0, so flipped is always cleared here.
    Snake.flipped = constants[0] != 0;
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    constants = new int[2];
    constants[0] = (0x4c ^ 0x5b) << (" ".length() << " ".length())
      & ~((0x30 ^ 0x27) << (" ".length() << " ".length()));
    constants[1] = " ".length();
  }
  
  // Drops the constant table; cinitclone() has to run again before run() is used.
  public static void clears()
  {
    constants = null;
  }
}
