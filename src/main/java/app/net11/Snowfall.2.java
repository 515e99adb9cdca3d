/*
 * Represents a positioned item with color and type fields, whose check tells whether it still lies
 * within the Viewport bounds, with a margin below, while the shared anchor is not in one given
 * state. The static table is filled by cinitclone from the static initializer and emptied by
 * clears, so instances must not be built or checked after clears until cinitclone runs again.
 */
package app.net11;

public final class Snowfall {

  static
  {
    Static.regClass(84);
  }


  public int x;

  public int y;

  public int color;

  public byte type;

  public int index;

  private static Anchor offset;
  // Holds 0, 30, 8 and 1.
  private static int[] constants17;

  private static void initConstants()
  {
    constants17 = new int[4];
    constants17[0] = (0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length());
    constants17[1] = (0x17 ^ 0x18) << " ".length();
    constants17[2] = " ".length() << "   ".length();
    constants17[3] = " ".length();
  }

  static
  {
    cinitclone();
  }

  private static boolean equal(int  arg0, int  arg1)
  {
    return arg0 == arg1;
  }

  private static boolean less(int  arg0, int  arg1)
  {
    return arg0 < arg1;
  }

  private static boolean greater(int  arg0, int  arg1)
  {
    return arg0 > arg1;
  }

  private static boolean notNull(Object  arg0)
  {
    return arg0 != null;
  }

  // True while inside the viewport (with 30 extra below) and the anchor is not in state 8.
  public final boolean check()
  {
    // Bounds tests are inclusive, so a point exactly on an edge passes; every failing test returns
    // the same table entry, and only the last line uses another.
    if (less(this.x, Viewport.left))
    {
      return constants17[0] != 0;
    }
    if (greater(this.x, Viewport.left + Viewport.width))
    {
      return constants17[0] != 0;
    }
    if (less(this.y, Viewport.top))
    {
      return constants17[0] != 0;
    }
    if (greater(this.y, Viewport.top + Viewport.height + constants17[1]))
    {
      return constants17[0] != 0;
    }
    // A null anchor skips the state test instead of failing it.
    if (notNull(offset) && equal(offset.state, constants17[2]))
    {
      return constants17[0] != 0;
    }
    return constants17[3] != 0;
  }

  public Snowfall(int x, int  y)
  {
    // Color and type start from the same table entry that the failing checks return.
    this.color = constants17[0];
    this.type = (byte)constants17[0];
    this.x = x;
    this.y = y;
  }

  public static void cinitclone()
  {
    initConstants();
  }

  public static void clears()
  {
    offset = null;
    constants17 = null;
  }
}
