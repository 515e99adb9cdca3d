/*
 * Draws a timed overlay: a background colour, an optional blinking highlight and a square bar that
 * tracks the time elapsed since offset out of count milliseconds, clearing ready once that time
 * runs out. Three getters prefer a global Overrides value over an instance field when its flag is
 * set. Every colour and size comes from the static constants table, which must exist before
 * construction or drawing.
 */
package core;

public final class TimedDrawer {
   public boolean ready = 0 != constants[0];
   public int slot;
   public short level;
   public int groupName;
   public int kind;
   public SnowScene scene;
   public long offset;
   public int count;
   public int outBuffer;
   public int total;
   public int gap;
   public Cell[] cells;
   private static int[] constants;

   public final void draw(int x, int y, Painter painter) {
      Renderer.draw(painter, this.scene.kind, x, y, constants[0], RenderState.current);
      long elapsed;
      if((elapsed = System.currentTimeMillis() - this.offset) < this.count) {
         painter.draw(constants[1]);
         // blink while ready
         if(this.ready && Clock.ticks % constants[2] > constants[3]) {
            painter.draw(constants[4]);
         }

         // bar shrinks from the top as the time runs out
         int filled = (int)(elapsed * 18L / this.count);
         painter.drawRect(x - constants[5], y - constants[5] + filled, constants[6], constants[6] - filled);
      } else {
         this.ready = 0 != constants[0];
      }

   }

   public final int computeLimit() {
      int value;
      if(Overrides.limitSet) {
         value = Overrides.limit;
      } else {
         value = this.groupName;
      }

      return value;
   }

   // true while the countdown is still running
   public final boolean expired() {
      return System.currentTimeMillis() - this.offset >= this.count?0 != constants[0]:0 != constants[7];
   }

   public final int computeMask() {
      int value;
      if(Overrides.maskSet) {
         value = Overrides.mask;
      } else {
         value = this.kind;
      }

      return value;
   }

   public final int computeShift() {
      int value;
      if(Overrides.shiftSet) {
         value = Overrides.shift;
      } else {
         value = this.outBuffer;
      }

      return value;
   }

   static {
      Static.regClass(6);
      cinitclone();
   }

   public static void cinitclone() {
      initTable();
   }

   private static void initTable() {
      // After clears, cinitclone must run again before constructing, drawing or calling expired.
      constants = new int[8];
      constants[0] = 0;
      constants[1] = 0x333333;
      constants[2] = 6;
      constants[3] = 2;
      constants[4] = 0x444444;
      constants[5] = 9;
      constants[6] = 18;
      constants[7] = 1;
   }

   public static void clears() {
      constants = null;
   }
}
