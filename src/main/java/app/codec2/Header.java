/*
 * Holds a start position and a label, and registers class id 45 when it loads.
 */
package app.codec2;

public final class Header {
   public static void clears() { } static { Static.regClass(45); cinitclone(); }

   public Header() {
   }

   public static void cinitclone() {
      ;
   }

   public int start;
   public String label;
}
