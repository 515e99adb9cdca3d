/*
 * Describes one item by id, level, slot and a label built from its name plus id, and classifies
 * its level with two range checks. Both checks read the static limits table that the static
 * initializer fills through cinitclone and initConstants. After clears has nulled that table,
 * isReady and isActive throw on access.
 */
package app;

public final class ItemData {
   public short id;
   public byte level;
   public byte slot;
   public String label;
   public String description;
   public byte offset;
   public short outBuffer;
   public short groupName;
   public boolean kind;
   private static int[] limits;

   public ItemData(short id, byte level, byte slot, String name, String description, byte offset, short outBuffer, short groupName,
         boolean kind) {
      this.id = id;
      this.level = level;
      this.slot = slot;
      // The label embeds the id, e.g. name Axe with id 12 gives Axe (12), so lookups by label must
      // pass this full form.
      this.label = new StringBuffer(String.valueOf(name)).append(" (").append(this.id).append(")").toString();
      this.description = description;
      this.offset = offset;
      this.outBuffer = outBuffer;
      this.groupName = groupName;
      this.kind = kind;
   }

   // level lies within 0..limits[0]
   public final boolean isReady() {
      // Worked values: level 7 yields true; level 20 or -1 yields false, and isActive likewise
      // yields true only for 23, 24 or 25.
      if (this.level < 0 || this.level > limits[0]) {
         return limits[2] != 0;
      } else {
         return limits[1] != 0;
      }
   }

   // level lies within limits[3]..limits[4]
   public final boolean isActive() {
      if (this.level < limits[3] || this.level > limits[4]) {
         return limits[2] != 0;
      } else {
         return limits[1] != 0;
      }
   }

   public static void cinitclone() {
      initConstants();
   }

   // level bounds and the true/false results used by isReady and isActive
   private static void initConstants() {
      limits = new int[5];
      limits[0] = 15;
      limits[1] = 1;
      limits[2] = 0;
      limits[3] = 23;
      limits[4] = 25;
   }

   public static void clears() {
      limits = null;
   }

   static {
      Static.regClass(66);
      cinitclone();
   }
}
