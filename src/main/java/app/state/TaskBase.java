/*
 * Holds an array of task items and a count; items starts null and count zero.
 */
package app.state;

public final class TaskBase
{
  public int count;
  public TaskItem[] items;

  public static void clears()
  {
  }

  public static void cinitclone()
  {
  }

  static
  {
    Static.regClass(97);
    cinitclone();
  }
}
