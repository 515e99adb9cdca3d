/*
 * Counts update calls in a static counter and, once enough have passed, closes all screens and
 * opens the language screen or the main screen according to the stored language setting. The
 * static initializer fills the constants table that update reads.
 */
package app.render;

public final class LocaleRefresher extends GameScreen {

   public static int ticks;
   private static int[] constants;


   static {
      Static.regClass(5);
      cinitclone();
   }

   public final void update() {
      int previous = ticks;
      // Adds 1 per call and tests the old value against 5, so the switch first happens on the
      // seventh update and repeats on later ones.
      ticks = previous + constants[0];
      // once enough updates have passed, open the screen matching the stored language setting
      if(isGreater(previous, constants[1])) {
         // A negative lookup result falls through to the main screen.
         if(isNonNegative(Config.lookup("indLanguage"))) {
            Screens.closeAll();
            Screens.languageScreen.open();
            return;
         }

         Screens.closeAll();
         Screens.mainScreen.open();
      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = " ".length();
      constants[1] = 0x71 ^ 0x74;
   }

   private static boolean isGreater(int value, int limit) {
      return value > limit;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   public static void clears() {
      // cinitclone must run again before the next update, since update reads the table.
      ticks = 0;
      constants = null;
   }
}
