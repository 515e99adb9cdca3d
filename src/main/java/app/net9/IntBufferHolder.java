/*
 * Holds two byte fields and an int count as public fields, and registers the class with Static
 * when it loads.
 */
package app.net9;

public final class IntBufferHolder {
  public byte buffer;
  public byte index;
  public int count;

  static {
    Static.regClass(136);
    cinitclone();
  }

  public IntBufferHolder() {}

  public static void cinitclone() {}

  public static void clears() {
  }
}
