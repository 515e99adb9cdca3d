/*
 * Holds an image, a start time read from the system clock when the object is built, and a time
 * value that starts at zero.
 */
package app.net4;

import javax.microedition.lcdui.Image;

public final class Drawable
{
  public Image image = null;
  public long startTime = System.currentTimeMillis();
  public long time = 0L;

  static
  {
    Static.regClass(69);
    cinitclone();
  }

  public static void cinitclone()
  {
  }

  public static void clears()
  {
  }
}
