/*
 * Holds a frame's width, height, slot count, count and enabled flag. The constructor copies height
 * into count and takes slots and enabled from a two-entry static table, which cinitclone fills
 * when the class loads.
 */
package app.net3;

public final class Frame
{
  public static void cinitclone()
  {
    initTable();
  }
  
  public static void clears()
  {
    // After this, creating a Frame throws NullPointerException until cinitclone runs again,
    // because both slots and enabled read table.
    table = null;
  }
  
  private static void initTable()
  {
    table = new int[2];
    table[0] = "   ".length();
    table[1] = ((0x29 ^ 0x2C) << (" ".length() << (" ".length() << " ".length())) & ~((0xA4 ^ 0xA1) << (" ".length() << (" ".length() << " ".length()))));
  }
  

  public Frame(int paramInt1, int paramInt2)
  {
    this.width = paramInt1;
    this.height = paramInt2;
    this.count = paramInt2;
    this.enabled = (table[1] != 0);
  }
  
  public int width;
  public int height;
  /**
   * Field initializers run before the constructor body, so slots is set from table[0] before width
   * and height.
   */
  public int slots = table[0];
  public int count;
  public boolean enabled;
  private static int[] table;
  
  static
  {
    Static.regClass(113);
    cinitclone();
  }
}
