/*
 * Keeps four shared static SlotTable fields, built at class load, rebuilt by cinitclone and nulled
 * by clears, beside two abstract hooks for subclasses.
 */
package u;

public abstract class InstanceHolder {
   public static SlotTable TaskBase;
   public static SlotTable count;
   public static SlotTable offset;
   public static SlotTable frameOffsets;

   static {
      // Runs once at class load, before the tables are built.
      Static.regClass(157);
      cinitclone();
   }

   private static void initFields() {
      TaskBase = new SlotTable();
      count = new SlotTable();
      offset = new SlotTable();
      frameOffsets = new SlotTable();
   }

   public static void cinitclone() {
      initFields();
   }

   public abstract void apply(AssetBase asset);

   /**
    * The fields stay null until cinitclone runs again.
    */
   public static void clears() {
      TaskBase = null;
      count = null;
      offset = null;
      frameOffsets = null;
   }

   public abstract void update();
}
