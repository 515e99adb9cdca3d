/*
 * Stores three values narrowed to short, plus a byte field that every instance takes from a
 * constant cinitclone computes at class load.
 */
package app.net5;

public final class PackedRecord {
   /**
    * This initializer runs before the constructor body and reads bits, so no instance can be
    * created after clears.
    */
   public byte Buff = (byte)bits[0];
   public byte TaskBase;
   public short Drawable;
   public short SnowScene;
   public short SlotTable;
   private static int[] bits;
   static {
      Static.regClass(51);
      cinitclone();
   }

   public PackedRecord(int drawable, int slotTable, int snowScene) {
      // Casting to short keeps only the low 16 bits, so values outside the short range wrap
      // around.
      this.SnowScene = (short)snowScene;
      this.Drawable = (short)drawable;
      this.SlotTable = (short)slotTable;
   }

   public static void cinitclone() {
      bits = new int[1];
      bits[0] = ("   ".length() << (0x9b ^ 0x9e) ^ (0x14 ^ 0x71)) << (" ".length() << (" ".length() << " ".length())) & (("   ".length() << (0x4a ^ 0x4f) ^ (0x4f ^ 0x2a)) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
   }

   public static void clears() {
      bits = null;
   }
}
