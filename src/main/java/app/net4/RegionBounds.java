/*
 * Mutable left, top and right edges; loading registers id 129, and both hooks are empty.
 */
package app.net4;

public final class RegionBounds {
   public int left;
   public int top;
   public int right;

   static {
      Static.regClass(129);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
