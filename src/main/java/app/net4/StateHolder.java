/*
 * Points at one entry of a chunk table by index, next to record and bounds info.
 */
package app.net4;

public final class StateHolder {
   public RecordInfo record;
   public BoundsInfo bounds;
   public ChunkTable table;
   public int index;
   public boolean ready;

   static {
      Static.regClass(12);
      cinitclone();
   }

   /**
    * Needs table set and index inside entries, or the lookup throws.
    */
   public final int value() {
      return this.table.entries[this.index].value;
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
