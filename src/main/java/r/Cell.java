/*
 * Points at one palette item by index; value() needs palette set and index within its items array.
 */
package r;

public final class Cell {

  // Count of the palette item at index
  public final int value() { return palette.items[index].count; }
  public int index;
  public CellExtra extra;
  
  public CellLink next;
  
  public ItemPalette palette;

  public boolean visible;

  static { Static.regClass(12); cinitclone(); }
  public static void cinitclone() {  }
  public static void clears() { }
}
