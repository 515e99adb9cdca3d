/*
 * Holds four short values that the constructor sets together; loading the class registers it
 * through Static.regClass and then runs the empty cinitclone hook.
 */
package app.game;

public final class Bounds
{
   public short dispatch;
   public short Drawable;
   public short SlotTable;
   public short TaskBase;

   public Bounds(short dispatch, short Drawable, short SlotTable, short TaskBase)
   {
      this.dispatch = dispatch;
      this.Drawable = Drawable;
      this.SlotTable = SlotTable;
      this.TaskBase = TaskBase;
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   static {
      Static.regClass(64);
      cinitclone();
   }
}
