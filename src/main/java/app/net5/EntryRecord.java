/*
 * Builds an entry that maps its type code to an EntryKind through the shared SnowScene table and
 * scales its slot value down by a divisor set at class load.
 */
package app.net5;

public final class EntryRecord {
   public static EntryKind[] SnowScene;
   public int Drawable;
   public int SlotTable;
   public short TaskBase;
   public EntryKind Buff;
   private static int[] isNegative2;
   static {
      Static.regClass(10);
      cinitclone();
   }

   public EntryRecord(byte type, int drawable, int slotTable, short taskBase) {
      // SnowScene is never filled in this class, so it must be set before any constructor call,
      // and type must be a valid non-negative index.
      this.Buff = SnowScene[type];
      this.Drawable = drawable;
      this.SlotTable = slotTable / isNegative2[0];
      this.TaskBase = taskBase;
   }

   public static void cinitclone() {
      isNegative2 = new int[1];
      isNegative2[0] = (0x79 ^ 4) << "   ".length();
   }

   public static void clears() {
      SnowScene = null;
      isNegative2 = null;
   }
}
