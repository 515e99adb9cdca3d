/*
 * Reports the task finished once the context's indexA exceeds the value captured at construction;
 * its step does nothing.
 */
package app.render;

public final class ReturnTask extends AutoTask2 {
   private int indexValue = TaskContext.getState().indexA;
   private static int[] flags;

   static {
      Static.regClass(74);
      cinitclone();
   }

   public final boolean isFinished(TaskContext ctx) {
      // With a captured 3, ctx.indexA 4 gives true and 3 gives false.
      return greater(ctx.indexA, this.indexValue) ? flags[0] != 0 : flags[1] != 0;
   }

   public final void runStep(TaskContext ctx, byte levelStep, byte maxLevel) {
   }

   public final String toString() {
      return "Trả NV";
   }

   public static void cinitclone() {
      initFlags();
   }

   private static void initFlags() {
      int[] array = new int[2];
      // " ".length() is 1, so flags becomes {1, 0}.
      array[0] = " ".length();
      array[" ".length()] = 0;
      flags = array;
   }

   private static boolean greater(int a, int b) {
      return a > b;
   }

   public static void clears() {
      flags = null;
   }
}
