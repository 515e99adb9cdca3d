/*
 * Holds a count, a label and an array of item records.
 */
package app.codec;

public final class ItemGroup {
   public int count;
   public String label;
   public ItemRecord[] records;

   static {
      Static.regClass(2);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
