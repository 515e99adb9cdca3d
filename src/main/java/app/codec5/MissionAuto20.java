/*
 * A mission task that, when its context is in state 3 and it has not yet started, closes the
 * shared connection, sends its name over it, waits five seconds and marks itself started; every
 * other call goes to the parent handler.
 */
package app.codec5;

public final class MissionAuto20 extends AutoMissionTask2 {
   private String taskName;
   private boolean started;
   // constant table filled by initTable() and released by clears()
   private static int[] useless;

   static {
      Static.regClass(160);
      cinitclone();
   }

   public MissionAuto20(String name) {
      super(useless[0]);
      // Starts as true when Settings is inactive, so the send step in handle never runs in that
      // case.
      this.started = ((isNonZero(Settings.isActive() ? 1 : 0) ? useless[1] : useless[2]) & 1) != 0;
      this.taskName = name;
   }

   public final boolean accepts(TaskContext context) {
      // useless[3] evaluates to 17, so a context in state 17 or higher is accepted and lower
      // states are not.
      return atLeast(context.state, useless[3]) ? useless[2] != 0 : useless[1] != 0;
   }

   @Override
   public final void handle(
      TaskContext context, byte first, byte second
   ) {
      // runs once when the context reaches state 3
      if (equalInts(context.state, useless[4])
         && isZero(this.started ? 1 : 0)) {
         Connection.getInstance()
            .close();
         Connection.getInstance()
            .send(this.taskName, "example_user", "");
         // Blocks the calling thread for five seconds before started is set.
         TimeUtil.sleep(5_000L);
         this.started = useless[2] != 0;
      } else {
         super.handle(
            context, first, second
         );
      }
   }

   @Override
   public final String toString() {
      return "Auto Nhiệm Vụ 20S";
   }

   public static void cinitclone() {
      initTable();
   }

   private static void initTable() {
      useless = new int[5];
      useless[0] = 3 << 1;
      useless[1] = 0;
      useless[2] = 1;
      useless[3] = (89 ^ 74) << 3 ^ 118 + 127 - 234 + 126;
      useless[4] = 3;
   }

   private static boolean equalInts(int a, int b) {
      return a == b;
   }

   private static boolean atLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   public static void clears() {
      // Any construction or accepts call made after this reads the nulled table and throws
      // NullPointerException.
      useless = null;
   }
}
