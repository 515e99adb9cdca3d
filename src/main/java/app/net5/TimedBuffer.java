/*
 * Groups item, slot and short arrays with two times; Buff is stamped with the creation time in
 * milliseconds.
 */
package app.net5;

public final class TimedBuffer {
   public BufferItem[] SnowScene;
   public BufferSlot[] Drawable;
   public long Buff;
   public long TaskBase = 0L;
   public short[] SlotTable;
   static {
      Static.regClass(115);
      cinitclone();
   }

   {
      this.Buff = System.currentTimeMillis();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
