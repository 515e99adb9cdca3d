/*
 * A task that records the current state's indexA when built and judges readiness by comparing a
 * later context's indexA against it, using a static flag table filled in the static initializer.
 */
package app.net6;

public final class ReturnRecord extends AutoTask {
   private static int[] flags;
   private int active;

   static {
      Static.regClass(74);
      cinitclone();
   }

   public ReturnRecord() {
      // Snapshot taken once; isReady compares later contexts against it.
      this.active = TaskContext.currentState().indexA;
   }

   public final boolean isReady(TaskContext context) {
      // A strictly greater index selects flags[0]; an equal or smaller one selects flags[1].
      return isGreater(context.indexA, this.active)?flags[0] != 0:flags[1] != 0;
   }

   public final void onStep(TaskContext context, byte tryNum, byte childTaskIndex) {
   }

   public final String toString() {
      return "Trả NV";
   }

   public static void cinitclone() {
      initFlags();
   }

   // flags[0] is 1, flags[1] is 0
   private static void initFlags() {
      flags = new int[2];
      flags[0] = " ".length();
      flags[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
            << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
   }

   private static boolean isGreater(int i, int j) {
      return i > j;
   }

   public static void clears() {
      // After this call, cinitclone must run again before isReady is used.
      flags = null;
   }
}
