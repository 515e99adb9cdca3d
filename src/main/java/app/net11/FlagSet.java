/*
 * Holds two flags and an index whose starting values come from the static bits table.
 */
package app.net11;

public final class FlagSet {

   public boolean flagA;
   /**
    * Starts at -1 from bits[0]; flagB starts false because bits[1] is 0.
    */
   public int     index = FlagSet.bits[0];
   public boolean flagB = FlagSet.bits[1] != 0;

   private static int[] bits;

   public static void cinitclone(){
      bits = new int[2];
      bits[0] = -1;
      bits[1] = 0;
   }

   public static void clears(){
      bits = null;
   }
   static { Static.regClass(144); cinitclone(); }
}
