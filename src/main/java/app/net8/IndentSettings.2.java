/*
 * Holds an image and two timestamps; a new instance has no image, zero elapsed, and time set to
 * the current millisecond clock.
 */
package app.net8;

import javax.microedition.lcdui.Image;

public final class IndentSettings {
  public Image image;
  public long time;
  public long elapsed;

  static {
    Static.regClass(69);
    IndentSettings.cinitclone();
  }

  public IndentSettings() {
    this.image = null;
    this.elapsed = 0L;
    this.time = System.currentTimeMillis();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
