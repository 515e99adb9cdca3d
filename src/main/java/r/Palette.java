/*
 * Holds palette items and byte rows; the constructor reads a static table filled at class load,
 * which clears() empties.
 */
package r;

public final class Palette {
  
  public PaletteItem[] items;
  
  public boolean ready; static private int[] constants;

  public Palette() {
    super();
    extra = new PaletteExtra();
    // created and discarded
    new PaletteExtra();
    // With constants[0] at 4, this makes four null row slots.
    rows = new byte[constants[0]][];
    // constants[1] is 0, so ready starts false.
    ready = constants[1] != 0;
  }
 
  public PaletteExtra extra;
  public int colCount;
  public byte[][] rows;
  public int rowCount;
  public byte[] data;
  public byte[] buffer;
  
  static { Static.regClass(34); cinitclone(); }
  public static void cinitclone() { initConstants(); }
  // Row count and initial ready flag
  private static void initConstants() { constants = new int[] { 4, 0 }; }
  public static void clears() { constants = null; }
}
