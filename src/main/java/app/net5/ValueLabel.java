/*
 * Builds a label by substituting millis for "#" in info.template and caches the result on the
 * first call. Kinds matching one of three table codes get a float value divided by 1000; all
 * others get the raw integer.
 */
package app.net5;

public final class ValueLabel
{

  public int millis;
  public LabelInfo info;
  private static int[] limits;

  static
  {
    Static.regClass(163);
    cinitclone();
  }

  private String cache;

  /**
   * The cache is never reset, so changes to millis or info after the first call are not shown.
   */
  public final String format()
  {
    if( isNull(cache) )
    {
      // the listed kinds show the value in seconds, all others show it as is
      if( notEqual(info.millis, limits[0]) && notEqual(info.millis,
          limits[1]) && notEqual(info.millis, limits[2]) )
      {
        this.cache = TextUtils.replace(info.template, "#",
            String.valueOf(millis));
        "".length();
        if( null != null )
        {
          return null;
        }
      } else
      {
        // For example, 1500 formats as 1.5 and 2000 as 2.0.
        final float f = this.millis / 1000.0F;
        this.cache = TextUtils.replace(info.template, "#", String.valueOf(f));
      }
    }
    return this.cache;
  }

  public static void cinitclone()
  {
    initMasks();
  }

  private static void initMasks()
  {
    limits = new int[3];
    limits[0] = ((0xED ^ 0xC0) << (" ".length() << " ".length()) ^ 29 + 144 - 66 + 64) << " ".length();
    limits[1] = (" ".length() << ("   ".length() << " ".length()));
    limits[2] = ((0xA3 ^ 0x80) << " ".length());
  }

  private static boolean isNull(final Object o)
  {
    return o == null;
  }

  private static boolean notEqual(final int n, final int n2)
  {
    return n != n2;
  }

  /**
   * Later uncached format calls then throw NullPointerException on limits.
   */
  public static void clears()
  {
    ValueLabel.limits = null;
  }
}
