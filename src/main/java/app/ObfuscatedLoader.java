/*
 * Counts tick calls in one static counter shared by all instances; once past six, each call clears
 * Locale and disposes the indicator or default view, chosen by Config.
 */
package app;

public final class ObfuscatedLoader extends BaseRunner {
   public static int SnowScene;

   public final void tick() {
      // Acts from the seventh call on.
      if(SnowScene++ > 5) {
         if(Config.indexOf("indLanguage") >= 0) {
            Locale.clear();
            Locale.indicatorView.dispose();
         } else {
            Locale.clear();
            Locale.defaultView.dispose();
         }
      }

   }

   static {
      Static.regClass(5);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      // Resetting to zero makes tick wait six more calls before acting again.
      SnowScene = 0;
   }
}
