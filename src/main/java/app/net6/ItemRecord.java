/*
 * Plain holder for a count, a name and an array of RecordEntry values.
 */
package app.net6;

public final class ItemRecord {
   public int count;
   public String name;
   public RecordEntry[] records;

   static {
      Static.regClass(2);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
