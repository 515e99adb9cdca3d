/*
 * Formats a millisecond value as text through ByteCodec, using the attached LabelInfo to pick the
 * format and caching the result.
 */
package app.net6;

public final class ValueTag {
  static {
    Static.regClass(163);
    cinitclone();
  }
  
  public int millis;
  
  public LabelInfo Drawable;
  
  private String SlotTable;
  
  private static int[] limits;
  
  public final String describe() {
    // Built once and cached; for the codes in limits the value is written divided by 1000
    if (isNull(this.SlotTable)) {
      // Tests Drawable.millis, not this.millis, against the three limits; a null Drawable throws
      // NullPointerException.
      if (notEqual(this.Drawable.millis, limits[0]) && notEqual(this.Drawable.millis, limits[1]) && notEqual(this.Drawable.millis, limits[2])) {
        this.SlotTable = ByteCodec.encode(this.Drawable.count, "#", String.valueOf(this.millis));
        "".length();
        if (null != null)
          return null; 
      } else {
        // For example, millis 1500 becomes 1.5F, so the text passed on is "1.5".
        float f = this.millis / 1000.0F;
        this.SlotTable = ByteCodec.encode(this.Drawable.count, "#", String.valueOf(f));
      } 
    } 
    // Later changes to millis or Drawable do not alter an already cached string.
    return this.SlotTable;
  }
  
  public static void cinitclone() {
    initMasks();
  }
  
  private static void initMasks() {
    // Filled by the static initializer; once clears sets it to null, describe throws when nothing
    // is cached yet.
    limits = new int[3];
    limits[0] = ((0xED ^ 0xC0) << (" ".length() << " ".length()) ^ 29 + 144 - 66 + 64) << " ".length();
    limits[1] = " ".length() << ("   ".length() << " ".length());
    limits[2] = (0xA3 ^ 0x80) << " ".length();
  }
  
  private static boolean isNull(Object paramObject) {
    return (paramObject == null);
  }
  
  private static boolean notEqual(int paramInt1, int paramInt2) {
    return (paramInt1 != paramInt2);
  }
  
  public static void clears() {
    limits = null;
  }
}
