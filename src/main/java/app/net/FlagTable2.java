/*
 * Holds per-instance flags whose index and visible defaults come from a static two-entry table,
 * which the static block fills through cinitclone.
 */
package app.net;

public final class FlagTable2
{
   public boolean enabled;
   public int     index   = FlagTable2.sizes[0];
   /**
    * Both defaults read the sizes table, so building an instance after clears throws
    * NullPointerException until cinitclone runs again; visible starts true only when the second
    * entry is non-zero.
    */
   public boolean visible = FlagTable2.sizes[1] != 0;

   private static int[] sizes;

   static {
      Static.regClass(144);
      cinitclone();
   }

   public static void cinitclone() {
      initSizes();
   }

   private static void initSizes() {
      sizes = new int[2];
      sizes[0] = -" ".length();
      sizes[1] = (35 + 55 - -22 + 73 ^ (0x9c^0xb3) << (" ".length() << " ".length())) << (" ".length() << (" ".length() << " ".length())) & ((((0x1c^0x35) << " ".length() ^ (0x47^0x10))) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
   }

   public static void clears() {
      sizes = null;
   }

}
