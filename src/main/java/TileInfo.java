
/*
 * Plain public data holder for a tile, with no behaviour of its own. The static block registers
 * the class under id 91 and builds the one-entry constant table that the field initializers read.
 */
import javax.microedition.lcdui.Image;

public final class TileInfo
{
  public String name;
  public int index;
  public Image[] images;
  public ObjectArrays[] frames;
  public ArrayBuffers[] slots;
  public short delay;
  public byte[] pixels;
  public byte[][] rows;
  public byte flags;
  /**
   * Read from the constant table as each instance is built, so construction fails if clears() ran
   * without cinitclone(); the entry works out to 0.
   */
  public byte initial = ((byte)constants[0]);
  public byte layer;
  public byte depth;
  private static int[] constants;
  
  static
  {
    Static.regClass(91);
    cinitclone();
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    constants = new int[1];
    constants[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xbb);
  }
  
  // Drops the constant table; cinitclone() has to run again before new instances are made.
  public static void clears()
  {
    constants = null;
  }
}
