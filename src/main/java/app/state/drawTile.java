/*
 * Allocates an empty SnowScene slot array whose length is chosen by a mode code, reading the
 * lengths from a static table.
 */
package app.state;

public final class drawTile
{
  public SnowScene[] slots;

  // The mode selects the number of slots: 0 -> 8, 1 -> 18, 2 -> 10, 3 -> 2.
  public drawTile(int mode)
  {
    // Each mode is tested separately; any mode outside 0 to 3 leaves slots null.
    if (isZero(mode))
      this.slots = new SnowScene[table[0]];
    if (equalsInt(mode, table[1]))
      this.slots = new SnowScene[table[2]];
    if (equalsInt(mode, table[3]))
      this.slots = new SnowScene[table[4]];
    // Mode 3 reuses table[3], the value 2, as its length.
    if (equalsInt(mode, table[5]))
      this.slots = new SnowScene[table[3]];
  }

  private static void initTable()
  {
    table = new int[6];
    table[0] = 8;
    table[1] = 1;
    table[2] = 18;
    table[3] = 2;
    table[4] = 10;
    table[5] = 3;
  }

  private static boolean equalsInt(int value, int other)
  {
    return value == other;
  }

  private static boolean isZero(int value)
  {
    return value == 0;
  }

  /**
   * After this, construction fails until cinitclone rebuilds table.
   */
  public static void clears()
  {
    table = null;
  }

  public static void cinitclone()
  {
    initTable();
  }

  static
  {
    Static.regClass(33);
    cinitclone();
  }

  private static int[] table;
}
