/*
 * Holds a set of public integer render settings with no behaviour of its own; loading the class
 * registers it through Static.regClass and runs the empty cinitclone.
 */
package app.net10;

public final class RenderConfig {
   public int width;
   public int height;
   public int depth;
   public int scale;
   public int delay;
   public int limit;
   public int step;
   public int margin;
   public int phase;
   public int ratio;
   public int gain;
   public int state;
   public int flags;

   static {
      Static.regClass(147);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
