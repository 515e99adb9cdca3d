/*
 * Turns a millisecond count into display text by putting it into the attached LabelInfo's template
 * and caching the result. getValue replaces "#" with the raw millis, or with millis / 1000 as a
 * float when info.type equals any of the three entries in limits. limits is filled when the class
 * loads and dropped by clears.
 */
package app.net3;

public final class InstanceHolder
{
  public static void cinitclone()
  {
    initMasks();
  }
  
  public static void clears()
  {
    limits = null;
  }
  
  private static void initMasks()
  {
    limits = new int[3];
    limits[0] = ((0xED ^ 0xC0) << (" ".length() << " ".length()) ^ 29 + 144 - 66 + 64) << " ".length();
    limits[1] = (" ".length() << ("   ".length() << " ".length()));
    limits[2] = (0xA3 ^ 0x80) << " ".length();
  }
  
  private static boolean isNull(Object paramObject)
  {
    return paramObject == null;
  }
  
  private static boolean notEqual(int paramInt1, int paramInt2)
  {
    return paramInt1 != paramInt2;
  }
  
  public int millis;
  public LabelInfo info;
  private String value;
  private static int[] limits;
  
  static
  {
    Static.regClass(163);
    cinitclone();
  }
  
  public final String getValue()
  {
    // The text is built only once, so later changes to millis or info do not show up; info must be
    // non-null and limits filled at that point.
    if (isNull(this.value))
    {
      int i;
      float f;
      // For example, millis 1500 gives "1500" for other types and "1.5" for the three listed
      // types.
      if ((notEqual(this.info.type, limits[0])) && (notEqual(this.info.type, limits[1])) && (notEqual(this.info.type, limits[2])))
      {
        i = this.millis;
        this.value = TextUtil.replace(this.info.template, "#", String.valueOf(i));
      }
      else
      {
        // these types show the value in seconds
        f = this.millis / 1000.0F;
        this.value = TextUtil.replace(this.info.template, "#", String.valueOf(f));
      }
    }
    return this.value;
  }
}
