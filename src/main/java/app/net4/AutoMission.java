/*
 * A quest-automation task that, on one particular context state, starts a session, sends its
 * stored code, waits five seconds and then blocks itself from repeating; in every other case it
 * hands the work to the parent task.
 */
package app.net4;

public final class AutoMission extends AutoMissionTask2 {
   private String code;
   /**
    * Starts false only when env.isLoaded() is true (0 & 1 is 0); otherwise it starts true, which
    * keeps the send branch in process from ever running.
    */
   private boolean limit = ((env.isLoaded() ? constants26[1] : constants26[2]) & 1) != 0;
   private static int[] constants26;

   public AutoMission(String code) {
      super(constants26[0]);
      this.code = code;
   }

   public final boolean accepts(TaskContext context) {
      // Because constants26[2] is 1, this accepts states of 17 or higher.
      return context.state >= constants26[3] == (constants26[2] != 0);
   }

   public final void process(TaskContext context, byte first, byte second) {
      // For example, state 3 with limit false sends the code, and limit is then set to true, so
      // each instance sends at most once.
      if (context.state == constants26[4] && this.limit == (constants26[1] != 0)) {
         sender.session().start();
         sender.session().send(this.code, "sampleplayer", "");
         waiter.pause(5000L);
         this.limit = (constants26[2] != 0);
      } else {
         super.process(context, first, second);
      }

   }

   public final String toString() {
      return "Auto Nhiệm Vụ 20S";
   }

   static {
      Static.regClass(160);
      // This must finish before any instance exists, because the field initializer and the
      // constructor both index constants26.
      initStatics();
   }

   public static void initStatics() {
      initConstants();
   }

   // Evaluates to {6, 0, 1, 17, 3}
   private static void initConstants() {
      constants26 = new int[5];
      constants26[0] = "   ".length() << " ".length();
      constants26[1] = (0x5c ^ 0x53) << (" ".length() << " ".length()) & ~((0x19 ^ 0x16) << (" ".length() << " ".length()));
      constants26[2] = " ".length();
      constants26[3] = (0x59 ^ 0x4a) << "   ".length() ^ 118 + 127 - 234 + 126;
      constants26[4] = "   ".length();
   }

   public static void clears() {
      constants26 = null;
   }
}
