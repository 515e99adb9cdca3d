/*
 * Holds two short arrays and a byte array as public fields, and registers the class with Static
 * when it loads.
 */
package app.net9;

public final class DataTable {
  public short[] shortsA;
  public short[] shortsB;
  public byte[] bytes;

  static {
    Static.regClass(150);
    cinitclone();
  }

  public DataTable() {}

  public static void cinitclone() {}

  public static void clears() {
  }
}
