/*
 * Holds two Element arrays and a count, and does nothing but register class id 92 when it loads.
 */
package app.codec2;

public final class Group {
   public Element[] items;
   public int count;

   public static void cinitclone() {
   }

   public Group() {
   }

   public static void clears() {
   }

   public Element[] entries;

   static { Static.regClass(92); cinitclone(); }
}
