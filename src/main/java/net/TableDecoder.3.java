/*
 * Holds two Drawable arrays and a count as public fields; cinitclone and clears are empty.
 */
package net;

public final class TableDecoder {

  public Drawable[] drawables;

  public Drawable[] timedDrawers;

  public int count;

  static {
    Static.regClass(92);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }
}
