/*
 * Records the current context's indexA when built, then checkState reports whether a later
 * context's indexA has moved past it by choosing between two flags2 entries; process does nothing.
 */
package app;

public final class ReturnRecord extends AutoTask {

   private int startIndex;
   private static int[] flags2;


   @Override
   public final boolean checkState(TaskContext context) {
      // Strict comparison: with startIndex 3, indexA 4 selects flags2[0] while indexA 3 selects
      // flags2[1].
      return ReturnRecord.isGreater(context.indexA, this.startIndex)?flags2[0] != 0:flags2[1] != 0;
   }

   @Override
   public final void process(TaskContext context, byte b1, byte b2) {}


   @Override
   public final String toString() {
      return "Trả NV";
   }

   public ReturnRecord() {
      // Needs a current TaskContext at construction time.
      this.startIndex = TaskContext.current().indexA;
   }

   public static void cinitclone() {
      setupFlags();
   }

   static {
      Static.regClass(74);
      // Fills flags2 so checkState can index it.
      cinitclone();
   }

   // flags2[0] evaluates to 1 (true), flags2[1] to 0 (false)
   private static void setupFlags() {
      flags2 = new int[2];
      flags2[0] = " ".length();
      flags2[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10) << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   public static void clears() {
      // Until cinitclone runs again, checkState throws NullPointerException.
      flags2 = null;
   }
}
