/*
 * Runnable that hands its stored index to TaskRunner.setOffset after pulling out-of-range values
 * back inside the list, then requests garbage collection, reinitialises AutoTask defaults when
 * AppState is active, resets ActionScheduler flags and sets its pending field. The bounds table
 * used for both steps is built when the class loads and set to null by clears.
 */
package app.net2;

public final class BoundedIndexTask
  implements Runnable
{
  private final int taskId;
  
  BoundedIndexTask(int paramInt)
  {
    this.taskId = paramInt;
  }
  
  public void run()
  {
    try
    {
      // clamp the index to the list's range
      int i = this.taskId;
      if (i < 0) {
        // A negative index is replaced by the table's first entry.
        i = bounds[0];
      }
      if (i >= TaskRunner.list.size()) {
        // The second entry is 1, so an index at or past the size lands on the last element; an
        // empty list gives -1.
        i = TaskRunner.list.size() - bounds[1];
      }
      TaskRunner.setOffset(i);
    }
    catch (final Exception localException)
    {
      // Failures while setting the offset are only printed, so the follow-up steps below still
      // run.
      localException.printStackTrace();
    }
    System.gc();
    if (AppState.instance().active) {
      AutoTask.instance().initDefaults();
    }
    ActionScheduler.initFlags();
    // pending is true only when the table's first entry is nonzero.
    ActionScheduler.pending = bounds[0] != 0;
  }
  
  private static int[] bounds;
  
  static
  {
    Static.regClass(75);
    cinitclone();
  }
  
  public static void cinitclone()
  {
    initBounds();
  }
  
  private static void initBounds()
  {
    bounds = new int[2];
    bounds[0] = ((0x4C ^ 0x5B) << 2 & ~((0x30 ^ 0x27) << 2));
    bounds[1] = 1;
  }
  
  public static void clears()
  {
    bounds = null;
  }
}
