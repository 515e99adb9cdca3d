/*
 * Stores three short coordinates, a flags byte and a state byte seeded from a one-entry static
 * table.
 */
package app.state;

public final class Header
{
  public short third;
  public short first;
  public short second;
  public byte flags;
  /**
   * Reads table during construction, so cinitclone must rerun after clears before creating another
   * Header.
   */
  public byte state = (byte) table[0];

  public Header(int first, int second, int third)
  {
    this.third = ((short)third);
    this.first = ((short)first);
    this.second = ((short)second);
  }

  private static void initTable()
  {
    table = new int[1];
    table[0] = 0;
  }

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
    Static.regClass(51);
    cinitclone();
  }

  private static int[] table;
}
