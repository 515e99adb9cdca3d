/*
 * Refers to one element of an EntryTable's entries array by its position.
 */
package app.net6;

public final class IndexEntry {

   public EntryTable entry;
   public int index;
   public SlotRecord slot;
   public Node node;
   public boolean used;


   static {
      Static.regClass(12);
      cinitclone();
   }

   public final int getIndex() {
      // Returns that element's cols field; a null entry or an out-of-range index throws.
      return this.entry.entries[this.index].cols;
   }

   public static void cinitclone() {
      ;
   }

   public static void clears() {
      ;
   }
}
