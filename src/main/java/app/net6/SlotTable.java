/*
 * Gives each instance a three-slot int array sized from a static table built at load; call
 * cinitclone again after clears.
 */
package app.net6;

public final class SlotTable
{
  private static int[] sizes;

  public int[] values;

  static
  {
    Static.regClass(141);
    cinitclone();
  }

  public SlotTable()
  {
    values = new int[sizes[0]];
  }

  public static void clears()
  {
    sizes = null;
  }

  public static void cinitclone()
  {
    initSizes();
  }

  private static void initSizes()
  {
    sizes = new int[1];
    sizes[0] = 3;
  }
}
