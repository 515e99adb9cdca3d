/*
 * Holds a tile's width, count and offset. The constructor copies count into offset and takes
 * frameOrder and enabled from the steps table that cinitclone fills at class load.
 */
package app.net;

public final class Tile {
   private static int[] steps;
   public int width;
   public int count;
   public int offset;
   public boolean enabled;
   public int frameOrder;

   public Tile(int width, int count) {
      this.frameOrder = steps[0];
      this.width = width;
      this.offset = this.count = count;
      // steps[1] is 0, so enabled starts false.
      this.enabled = steps[1] != 0;
   }

   public static void cinitclone() {
      initConfig();
   }

   private static void initConfig() {
      steps = new int[2];
      steps[0] = 3;
      steps[1] = 0;
   }

   public static void clears() {
      steps = null;
   }

   static {
      app.net.Static.regClass(113);
      cinitclone();
   }
}
