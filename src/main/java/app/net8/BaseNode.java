/*
 * A plain holder of a kind, a label and an ItemRecord array, registered with Static on load.
 */
package app.net8;

public final class BaseNode {
  public int kind;
  public String label;
  public ItemRecord[] items;

  static {
    Static.regClass(2);
    BaseNode.cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
