/*
 * Holds a width, a current count with its starting copy, a frame order and an enabled flag, seeded
 * from a static defaults table.
 */
package app.net6;

public final class Viewport {
  static {
    Static.regClass(113);
    cinitclone();
  }
  
  public int width;
  
  public int count;
  
  /**
   * Reads defaults during construction, so clears must not have run before new Viewport instances
   * are made.
   */
  public int frameOrder = defaults[0];
  
  public int initialCount;
  
  public boolean enabled;
  
  private static int[] defaults;
  
  public Viewport(int paramInt1, int paramInt2) {
    this.width = paramInt1;
    this.count = paramInt2;
    // Keeps the constructor's count even if count is later changed.
    this.initialCount = paramInt2;
    this.enabled = (defaults[1] != 0);
  }
  
  public static void cinitclone() {
    initConfig();
  }
  
  private static void initConfig() {
    defaults = new int[2];
    defaults[0] = "   ".length();
    defaults[1] = (0x29 ^ 0x2C) << (" ".length() << (" ".length() << " ".length())) & 
      (((0xA4 ^ 0xA1) << (" ".length() << (" ".length() << " ".length())) ^ 0xFFFFFFFF) & 0xFFFFFFFF);
  }
  
  public static void clears() {
    defaults = null;
  }
}
