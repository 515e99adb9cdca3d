/*
 * Formats a label by putting millis into the info template in place of "#", in seconds for three
 * listed keys and as raw millis otherwise, then caches the result.
 */
package app.task;

public final class PageLabel {
   public LabelInfo info;
   public int millis;
   private String text;
   private static int[] limits;

   public final String describe() {
      // Once built, the cached text is returned unchanged, so later edits to millis or info have
      // no effect.
      if (null != this.text) {
         return this.text;
      } else {
         // For example, millis 1500 with key 62 yields "1.5", while any other key yields "1500".
         if (this.info.key != limits[0] && this.info.key != limits[1] && this.info.key != limits[2]) {
            this.text = TextUtil.replace(this.info.template, "#", String.valueOf(this.millis));
         } else {
            // these keys show the value in seconds
            float seconds = (float)this.millis / 1000.0F;
            this.text = TextUtil.replace(this.info.template, "#", String.valueOf(seconds));
         }

         return this.text;
      }
   }

   static {
      Static.regClass(163);
      cinitclone();
   }

   public static void cinitclone() {
      initMasks();
   }

   private static void initMasks() {
      // label keys whose value is shown in seconds
      limits = new int[3];
      limits[0] = 62;
      limits[1] = 64;
      limits[2] = 70;
   }

   public static void clears() {
      limits = null;
   }
}
