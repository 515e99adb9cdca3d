/*
 * An automated task that captures the current context's indexA when built; isAllowed answers from
 * the static flags2 table, and handle does nothing.
 */
package d;

public final class ReturnRecord extends AutoTask {
   private static int[] flags2;
  private int index;

   @Override
  public final boolean isAllowed(TaskContext c) {
      // If indexA has advanced past the captured value, flags2[0] decides, and init sets it to 1;
      // otherwise flags2[1] decides.
      if (c.indexA > this.index) {
         return flags2[0] != 0;
      }

      return flags2[1] != 0;
   }

   @Override
  public final void handle(TaskContext c, byte dx, byte dy) {
   }

   @Override
  public final String toString() {
      return "Trả NV";
   }

   public ReturnRecord() {
      this.index = TaskContext.current().indexA;
   }
   static {
      Static.regClass(74);
      cinitclone();
   }
   private static void init() {
      flags2 = new int[2];
      flags2[0] = 1;
      // evaluates to 0
      flags2[1] = ((0x87 ^ 0x8c) << (1 << (1 << 1)) ^ 12 + 45 - -108 + 10) << 1
         & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << 1) << 1 ^ -1);
   }
   public static void cinitclone() {
      init();
   }
   public static void clears() {
      // Until cinitclone runs again, isAllowed would throw NullPointerException.
      flags2 = null;
   }
}
