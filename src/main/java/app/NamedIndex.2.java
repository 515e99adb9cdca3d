/*
 * Keeps ItemData objects in a shared table keyed by their id, filled through register and read by
 * id or by a scan over label and slot. The static initializer creates the table and the slot
 * threshold, and clears drops both, after which every method here fails.
 */
package app;

import java.util.Enumeration;

public final class NamedIndex {
   public static ObjectTable index;
   private static int[] thresholds;

   public static void cinitclone() {
      initThresholds();
      index = new ObjectTable();
   }

   public static void register(ItemData item) {
      index.put(new Short(item.id), item);
   }

   /**
    * The name must equal the full label including its id suffix, and the first matching element
    * wins; with no match the method returns null.
    */
   public static ItemData find(String name, byte kind) {
      Enumeration items = index.elements();

      while (items.hasMoreElements()) {
         ItemData item = (ItemData)items.nextElement();
         // an item whose slot equals thresholds[0] matches any requested slot
         if (item.label.equals(name) && (item.slot == thresholds[0] || item.slot == kind)) {
            return item;
         }
      }

      return null;
   }

   public static ItemData lookup(short id) {
      return (ItemData)index.get(new Short(id));
   }

   public static short outBufferOf(short id) {
      return lookup(id).outBuffer;
   }

   private static void initThresholds() {
      thresholds = new int[1];
      thresholds[0] = 2;
   }

   public static void clears() {
      index = null;
      thresholds = null;
   }

   static {
      Static.regClass(44);
      cinitclone();
   }
}
