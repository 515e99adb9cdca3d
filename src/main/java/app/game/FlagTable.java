/*
 * Stores a string with a Block and an int size; the one-argument constructor falls back to
 * Block.DEFAULT and a shared default size, which the static initializer builds through cinitclone
 * after registering the class.
 */
package app.game;

public final class FlagTable
{
   public String dispatch;
   Block Drawable;
   public int SlotTable;

   public FlagTable(String dispatch)
   {
      Drawable = Block.DEFAULT;
      this.dispatch = dispatch;
      // Needs defaultSizes set: after clears runs, this line throws NullPointerException until
      // cinitclone runs again.
      SlotTable = defaultSizes[0];
   }

   public FlagTable(String dispatch, Block Drawable, int SlotTable) {
      this.Drawable = Drawable;
      this.dispatch = dispatch;
      this.SlotTable = SlotTable;
   }

   public FlagTable() {
   }

   private static void initDefaultSizes() {
      defaultSizes = new int[" ".length()];
      // ((1 << 2) ^ 1) << 2 == 20
      defaultSizes[0] = (" ".length() << (" ".length() << " ".length())
            ^ " ".length()) << (" ".length() << " ".length());
   }

   public static void cinitclone() {
      initDefaultSizes();
   }

   public static void clears() {
      defaultSizes = null;
   }

   private static int[] defaultSizes;

   static {
      Static.regClass(126);
      cinitclone();
   }
}
