/*
 * Keeps a static table of ItemData keyed by boxed id. register fills it, get reads it by id, and
 * find reads it by name through a linear scan. cinitclone replaces the table with an empty one,
 * and clears nulls it, so calls made between those two throw NullPointerException.
 */
package app.core;

import java.util.Enumeration;

public final class NamedIndex {
   public static IndexTable index;

   static {
      Static.regClass(44);
      cinitclone();
   }

   public static void cinitclone() {
      initThresholds();
      index = new IndexTable();
   }

   public static void register(ItemData item) {
      index.put(new Short(item.id), item);
      "".length();
   }

   // finds an item by display name; rank must match unless the item's rank is thresholds[0]
   public static ItemData find(String name, byte rank) {
      // Returns the first match in the table's enumeration order, and null when the table is empty
      // or nothing matches. The displayName is compared whole, so the name must carry the id
      // suffix, as "Sword (12)".
      Enumeration entries = index.elements();

      ItemData item;
      do {
         if(isZero(entries.hasMoreElements() ? 1 : 0)) {
            return null;
         }
      } while(!isNonZero((item = (ItemData)entries.nextElement()).displayName.equals(name) ? 1 : 0) || isNotEqual(item.rank, thresholds[0]) && !isEqual(item.rank, rank));

      return item;
   }

   public static ItemData get(short id) {
      return (ItemData)index.get(new Short(id));
   }

   public static short getOutBuffer(short id) {
      // For an unknown id, get returns null and this line then throws NullPointerException.
      return get(id).outBuffer;
   }

   private static void initThresholds() {
      thresholds = new int[1];
      // 1 << 1 = 2, so an item of rank 2 matches any requested rank in find.
      thresholds[0] = " ".length() << " ".length();
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   public static void clears() {
      index = null;
      thresholds = null;
   }

   private static int[] thresholds;
}
