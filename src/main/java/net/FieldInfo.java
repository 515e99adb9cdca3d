/*
 * Holds one field's position, size, kind, title and text as public mutable values set by the
 * constructor; cinitclone and clears are empty.
 */
package net;

public final class FieldInfo {

  public int left;

  public int top;

  public int kind;

  public String title;

  public String text;

  public int width;

  public int height;

  static {
    Static.regClass(73);
    cinitclone();
  }

  /**
   * kind arrives as a byte and is widened, so stored kinds stay within -128 to 127.
   */
  public FieldInfo(final byte kind, final int left, final int top,
      final String title, final String text, final int width,
      final int height) {
    this.left = left;
    this.top = top;
    this.kind = kind;
    this.title = title;
    this.text = text;
    this.width = width;
    this.height = height;
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }
}
