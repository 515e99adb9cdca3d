/*
 * Gives each instance an int buffer whose length comes from a static size table, filled when the
 * class loads.
 */
package app.codec;

public final class SlotTable
{
  public int[] buffer;
  private static int[] sizes;

  public static void initStatics()
  {
    initSizes();
  }

  public SlotTable()
  {
    // Needs sizes to be set; after clears() nulls it, construction throws NullPointerException
    // until initStatics() runs again.
    this.buffer = new int[sizes[0]];
  }

  private static void initSizes() {
    sizes = new int[1];
    sizes[0] = 3;
  }

  public static void clears()
  {
    sizes = null;
  }

  static
  {
    Static.regClass(141);
    initStatics();
  }
}
