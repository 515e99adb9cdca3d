/*
 * Mutable container for one sprite's images, raw bytes, byte table, buffers and parts, with
 * byte-sized frame, slot, layer and flag fields.
 */
package app.codec2;

import javax.microedition.lcdui.Image;

public final class SpriteData {
   public byte frameIndex;
   public byte slot;
   public byte layer;
   /**
    * Reads constants, which the static block fills before any instance exists, so flags starts at
    * 0; after clears() the array is null and construction fails.
    */
   public byte flags = (byte)constants[0];
   public short height;
   public int offset;
   public String name;
   public Image[] images;
   public byte[] data;
   public byte[][] table;
   public ArrayBuffers[] buffers;
   public SpritePart[] topics;
   private static int[] constants;

   public SpriteData() {
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[1];
      // evaluates to 0
      constants[0] = 57 & ~57;
   }

   public static void clears() {
      constants = null;
   }

   static {
      Static.regClass(91);
      cinitclone();
   }
}
