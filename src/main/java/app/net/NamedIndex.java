/*
 * Keeps a static table of ItemData keyed by boxed id, filled by add and read by get or by a linear
 * name search in find.
 */
package app.net;

import java.util.Enumeration;

public final class NamedIndex {
   public static KeyedTable items;

   public static void cinitclone() {
      items = new KeyedTable();
   }

   public static void add(ItemData item) {
      items.put(new Short(item.id), item);
   }

   // items of type 2 match whatever type is asked for
   public static ItemData find(String name, byte type) {
      Enumeration e = items.elements();

      ItemData item;
      // Scans in enumeration order and returns the first item whose name matches and whose type is
      // 2 or equal to the asked type, or null once the table is exhausted.
      do {
         if (!e.hasMoreElements()) {
            return null;
         }

         item = (ItemData)e.nextElement();
      } while (!item.name.equals(name) || item.type != 2 && !isEqual(item.type, type));

      return item;
   }

   public static ItemData get(short id) {
      return (ItemData)items.get(new Short(id));
   }

   public static short getOutBuffer(short id) {
      return get(id).outBuffer;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   public static void clears() {
      // After this, add, find and get throw NullPointerException until cinitclone runs again.
      items = null;
   }

   static {
      Static.regClass(44);
      cinitclone();
   }
}
