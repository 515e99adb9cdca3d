/*
 * Builds slot records whose SlotTable code is picked by kind from the MET table, with either a
 * value and extra number or an id bound to a TaskContext owner. The static methods scan
 * Registry.slots to refresh or clear these owners. MET is filled when the class loads and can be
 * dropped with clears, so every constructor and scan depends on cinitclone having run since.
 */
package app.net9;

public final class SlotEntry {
   // Re-resolves the owner of every entry whose id differs from the current one.
   public static void SnowScene() {
      // MET[7] is 0, so the scan covers the whole vector; any element that is not a SlotEntry
      // throws ClassCastException.
      for (int i = MET[7]; i < Registry.slots.size(); i++) {
         SlotEntry entry;
         if ((entry = (SlotEntry) Registry.slots.elementAt(i)).SnowScene != TaskContext.frameCount5().Drawable)
            entry.offset = Registry.lookup(entry.SnowScene);
      }

   }

   // Clears the owner of the first entry with the given id.
   public static void Drawable(int id) {
      for (int i = MET[7]; i < Registry.slots.size(); i++) {
         SlotEntry entry;
         if ((entry = (SlotEntry) Registry.slots.elementAt(i)).SnowScene == id) {
            entry.offset = null;
            // Returning here means later entries sharing the same id keep their owner.
            return;
         }
      }

   }

   public SlotEntry(byte kind, int value, String text, int extra) {
      // Kind n from 0 to 6 takes MET[n], so kind 3 gives 643; any other kind leaves SlotTable at
      // 0.
      switch (kind) {
         case 0:
            this.SlotTable = (short) MET[0];
            break;
         case 1:
            this.SlotTable = (short) MET[1];
            break;
         case 2:
            this.SlotTable = (short) MET[2];
            break;
         case 3:
            this.SlotTable = (short) MET[3];
            break;
         case 4:
            this.SlotTable = (short) MET[4];
            break;
         case 5:
            this.SlotTable = (short) MET[5];
            break;
         case 6:
            this.SlotTable = (short) MET[6];
      }

      // This form leaves SnowScene at 0, count false and offset null.
      this.TaskBase = text;
      this.Drawable = value;
      this.outBuffer = extra;
   }

   public SlotEntry(int id, byte kind, String text, boolean flag) {
      this.SnowScene = id;
      this.count = flag;
      switch (kind) {
         case 0:
            this.SlotTable = (short) MET[0];
            break;
         case 1:
            this.SlotTable = (short) MET[1];
            break;
         case 2:
            this.SlotTable = (short) MET[2];
            break;
         case 3:
            this.SlotTable = (short) MET[3];
            break;
         case 4:
            this.SlotTable = (short) MET[4];
            break;
         case 5:
            this.SlotTable = (short) MET[5];
            break;
         case 6:
            this.SlotTable = (short) MET[6];
      }

      this.TaskBase = text;
      // An id equal to the current context's own id binds that context directly instead of going
      // through Registry.lookup.
      if (id == TaskContext.frameCount5().Drawable)
         this.offset = TaskContext.frameCount5();
      else
         this.offset = Registry.lookup(id);
   }

   public int Drawable;

   public boolean count;

   public String TaskBase;
   public int SnowScene;
   public int outBuffer;
   public short SlotTable;

   public TaskContext offset;

   private static void initConstants() {
      MET = new int[]{647, 1182, 1181, 643, 645, 676, 1119, 0};
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {
      // Until cinitclone runs again, constructors and scans throw NullPointerException.
      MET = null;
   }

   private static int[] MET;
   static
	{
		Static.regClass(0x64);
		cinitclone();
	}
}
