/*
 * Builds a display label by putting millis into the "#" of first's template, and caches it. The
 * steps table holds the three type codes for which the value is shown in seconds. It is filled by
 * cinitclone when the class loads and emptied by clears.
 */
package app.net;

public final class Snake {
   private String label;
   public BlockTransform first;
   public int millis;

   public final String describe() {
      // The label is built only once, so later changes to millis or first do not change the
      // returned text.
      if(isNull(this.label)) {
         // the types listed in steps show the time in seconds instead of milliseconds
         if(notEqual(this.first.type, steps[0]) && notEqual(this.first.type, steps[1]) && notEqual(this.first.type, steps[2])) {
            // The raw integer goes in, e.g. 250 stays "250".
            this.label = TextUtil.replace(this.first.template, "#", String.valueOf(this.millis));
         } else {
            // Float division keeps fractions, e.g. 1500 becomes 1.5.
            float seconds = (float)this.millis / 1000.0F;
            this.label = TextUtil.replace(this.first.template, "#", String.valueOf(seconds));
         }
      }

      return this.label;
   }

   private static boolean isNull(Object a) {
      return a == null;
   }

   private static boolean notEqual(int a, int b) {
      return a != b;
   }

   private static int[] steps;

   public static void cinitclone() {
      initMasks();
   }

   private static void initMasks() {
      steps = new int[3];
      steps[0] = 62;
      steps[1] = 64;
      steps[2] = 70;
   }

   public static void clears() {
      steps = null;
   }

   static {
      app.net.Static.regClass(163);
      cinitclone();
   }
}
