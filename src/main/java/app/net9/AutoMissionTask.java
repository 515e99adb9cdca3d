/*
 * Runs the superclass mission handling, but the first time it sees index 3 with AutoConfig enabled
 * it sends its code with the stored password setting and waits five seconds instead.
 */
package app.net9;

public final class AutoMissionTask extends AutoMissionTask2 {
   private String code;
   private boolean limit;

   public AutoMissionTask(String code) {
      super(6);
      // When AutoConfig is disabled, limit starts true, so the send is never made.
      this.limit = !AutoConfig.isEnabled();
      this.code = code;
   }

   @Override
   public final boolean accepts(TaskContext ctx) {
      return ctx.index >= 17;
   }

   @Override
   public final void execute(TaskContext ctx, byte priority, byte qos) {
      // Runs the one-time action at index 3, then falls back to the default handling
      if (ctx.index == 3 && !this.limit) {
         Service.getInstance().clear();
         Service.getInstance()
            .send(this.code, GameClient.setting("password"), "");
         TimeUtil.sleep(5000L);
         // Keeps every later index-3 call on the superclass path.
         this.limit = true;
      } else {
         super.execute(ctx, priority, qos);
      }
   }

   @Override
   public final String toString() {
      return "Auto Nhi\u1ec7m V\u1ee5 20S";
   }
}
