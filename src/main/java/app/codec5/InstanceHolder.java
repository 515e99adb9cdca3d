/*
 * Holds an image with two times; a new holder has no image, zero time, and startTime from the
 * current millisecond clock.
 */
package app.codec5;

import javax.microedition.lcdui.Image;

public final class InstanceHolder {
  public Image image;
  public long time;
  public long startTime;

  static {
    Static.regClass(69);
    cinitclone();
  }

  public InstanceHolder() {
    image = null;
    time = 0;
    startTime = System.currentTimeMillis();
  }

  public static void cinitclone(){}
  public static void clears(){}
}
