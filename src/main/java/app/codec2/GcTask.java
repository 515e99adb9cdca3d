/*
 * Background job that passes its stored index to EntryStore.accepts, then runs the same wrap-up as
 * the clamping task: garbage collection, a Controller update when Settings enable it, and Worker
 * completion.
 */
package app.codec2;

public final class GcTask implements Runnable {
   private final int index;
   private static int[] flags;

   GcTask(final int index) {
      this.index = index;
   }

   @Override
   public final void run() {
      try {
         // The index goes through unchecked; an exception is printed and does not stop the
         // wrap-up.
         EntryStore.accepts(this.index);
      } catch (final Exception e) {
         e.printStackTrace();
      }

      System.gc();
      if (isNonZero(
         Settings.getInstance().enabled
               ? 1
               : 0
      )) {
         Controller.getInstance().update();
      }

      Worker.complete();
      // Since flags[0] is 0, Worker.active always ends false.
      Worker.active = flags[0] != 0;
   }

   private static boolean isNonZero(final int value) {
      return value != 0;
   }

   public static void clears() {
      flags = null;
   }

   static {
      Static.regClass(3);
      cinitclone();
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      flags = new int[1];
      // evaluates to 0
      flags[0] = 29 & ~29;
   }
}
