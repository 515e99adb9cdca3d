/*
 * Mutable record of sprite state: raw bytes and rows, images, items, frames, counters and a
 * string, with taskId seeded from a static table built when the class loads.
 */
package app.net2;

import javax.microedition.lcdui.Image;

public final class SpriteData
{
  public byte kind;
  public byte count;
  public byte offset;
  /**
   * Read on every construction, so the defaults table must be populated; clears sets it to null.
   */
  public byte taskId = (byte)defaults[0];
  
  public SpriteData() {}
  
  public byte[] data;
  public byte[][] rows;
  public short flags;
  public int length;
  public Image[] images;
  public SpriteItem[] items;
  public SpriteFrame[] frames;
  public String outBuffer;
  private static int[] defaults;
  
  static
  {
    Static.regClass(91);
    cinitclone();
  }
  
  public static void cinitclone()
  {
    initDefaults();
  }
  
  private static void initDefaults()
  {
    defaults = new int[1];
    defaults[0] = ((0x68 ^ 0x51) & (0x82 ^ 0xBB ^ 0xFFFFFFFF));
  }
  
  public static void clears()
  {
    defaults = null;
  }
}
