/*
 * Runs a parent task, but at one cursor position swaps in a single post through the shared timer.
 * When the context cursor equals 3 and the limit flag is unset, it posts the title with the
 * "password" setting, sleeps five seconds and sets the flag. Otherwise it defers to the parent's
 * execute. The static initializer fills the constants table, which construction, accepts and
 * execute all read.
 */
package app;

public final class AutoMissionTask extends AutoMissionTask2 {
  private static int[] constants;
  
  @Override
  public final boolean accepts(TaskContext context) {
      // Accepts any context whose cursor is 17 or higher.
      return context.cursor >= constants[3];
  }
  
  @Override
  public final void execute(TaskContext context, byte first, byte second) {
      // Because limit is set after the post, this branch runs at most once per instance, and later
      // calls at cursor 3 go to the parent.
      if (context.cursor == constants[4] && !this.limit) {
          AppTimer.getTimer()
                  .getHandler();
          AppTimer.getTimer()
                  .post(this.title,
                  GameClient.setting("password"), "");
          // Blocks the calling thread for five seconds before the flag is set.
          ThreadUtil.sleep(5000L);
          this.limit = true;
      } else {
          super.execute(context, first, second);
      }
      
  }
  
  @Override
  public final String toString() {
      return "Auto Nhiệm Vụ 20S";
  }
  
  private boolean limit;
  private String title;
  
  static {
      Static.regClass(160);
      cinitclone();
  }
  
  public AutoMissionTask(String title) {
      super(constants[0]);
      // If TaskTimer is running, this gives 0 != 0, so limit is false and the post can happen.
      // Otherwise 1 != 0 makes it true and the post is skipped.
      this.limit = (TaskTimer.isRunning() ? constants[1] : constants[2]) != 0;
      this.title = title;
  }
  
  public static void cinitclone() {
      initClone();
  }
  
  // Values: 6, 0, 1, 17, 3
  private static void initClone() {
      constants = new int[5];
      
      AutoMissionTask.constants[0] = "   ".length() << " ".length();
      AutoMissionTask.constants[1] = (92 ^ 83) << (" ".length() << " ".length()) & ~((25 ^ 22) << (" ".length() << " ".length()));
      AutoMissionTask.constants[2] = " ".length();
      AutoMissionTask.constants[3] = (89 ^ 74) << "   ".length() ^ 118 + 127 - 234 + 126;
      AutoMissionTask.constants[4] = "   ".length();
  }

  public static void clears() {
      // Afterwards, constructing or calling accepts or execute throws NullPointerException until
      // initClone runs again.
      AutoMissionTask.constants = null;
  }
}
