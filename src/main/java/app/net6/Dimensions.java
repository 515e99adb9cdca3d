/*
 * Plain holder for rows, cols and flags, whose two static hooks are empty.
 */
package app.net6;

public final class Dimensions {

   public int rows;
   public int flags;
   public int cols;


   static {
      Static.regClass(129);
      cinitclone();
   }

   public static void cinitclone() {
      ;
   }

   public static void clears() {
      ;
   }
}
