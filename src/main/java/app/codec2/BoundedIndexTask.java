/*
 * Background job that selects an EntryStore entry by its stored index, clamped into the list's
 * bounds, then requests garbage collection, refreshes the Controller when Settings enable it, and
 * reports completion to Worker. The clamping constants come from the static initializer, so they
 * must exist before run is called.
 */
package app.codec2;

public final class BoundedIndexTask implements Runnable {
   private final int index;
   private static int[] constants;

   BoundedIndexTask(final int index) {
      this.index = index;
   }

   @Override
   public final void run() {
      try {
         // clamp the index into the range of the entry list
         int target = this.index;
         // A negative index becomes position 0, so an index of -2 selects entry 0.
         if (isNegative(target)) {
            target = constants[0];
         }

         // An index at or past the end becomes size minus constants[1], which is 1, so with 4
         // entries index 7 becomes 3; an empty list gives -1.
         if (isAtLeast(
            target,
            EntryStore.entries
               .size()
         )) {
            target = EntryStore.entries
                  .size()
               - constants[1];
         }

         EntryStore.select(target);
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
      // Since constants[0] is 0, this always leaves the active flag false.
      Worker.active = constants[0]
         != 0;
   }

   private static boolean isAtLeast(final int value, final int limit) {
      return value >= limit;
   }

   private static boolean isNonZero(final int value) {
      return value != 0;
   }

   private static boolean isNegative(final int value) {
      return value < 0;
   }

   public static void clears() {
      constants = null;
   }

   static {
      Static.regClass(75);
      cinitclone();
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[2];
      // evaluates to 0
      constants[0] = 23 << 2 & ~(23 << 2);
      // 5 shifted right by 2 is 1, the step back from size to the last index.
      constants[1] = 5 >> 2;
   }
}
