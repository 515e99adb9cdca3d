/*
 * Plain holder of thirteen public integer settings with no behaviour; loading the class registers
 * it with Static under 147 and runs the empty cinitclone hook.
 */
package core;

public final class RenderConfig {
   public int padding;
   public int radius;
   public int speed;
   public int timeout;
   public int mask;
   public int flags;
   public int depth;
   public int scale;
   public int alpha;
   public int border;
   public int margin;
   public int weight;
   public int phase;

   public RenderConfig() {
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   static {
      Static.regClass(147);
      cinitclone();
   }
}
