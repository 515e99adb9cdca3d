/*
 * Holds a view's width and height with a step and a top offset, taking defaults from a static
 * table: step 3, and enabled false because the flag is 0.
 */
package app.task;

public final class Viewport {
   public int width;
   public int height;
   /**
    * Reads limits, so construction must follow initConfig and precede any clears.
    */
   public int step = limits[0];
   public int top;
   public boolean enabled;
   private static int[] limits;

   public Viewport(int width, int height) {
      this.width = width;
      this.top = height;
      this.height = height;
      this.enabled = limits[1] != 0;
   }

   static {
      Static.regClass(113);
      cinitclone();
   }

   public static void cinitclone() {
      initConfig();
   }

   private static void initConfig() {
      limits = new int[2];
      limits[0] = 3;
      limits[1] = 0;
   }

   public static void clears() {
      limits = null;
   }
}
