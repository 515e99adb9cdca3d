/*
 * Defines a task that acts once, when the context reaches position 3: it resets the session timer,
 * adds the named item with the configured password, waits five seconds and marks itself done,
 * deferring to the base task otherwise.
 */
package game;

public final class AutoMissionTask extends Task {
   private String itemName;
   private boolean done;
   /**
    * Filled by initConstants as 6, 0, 1, 17, 3; clears sets it to null.
    */
   private static int[] constants;

   static {
      Static.regClass(160);
      cinitclone();
   }

   public AutoMissionTask(String itemName) {
      super(constants[0]);
      int notReady;
      if (Game.isReady()) {
         // Ready gives 0, so done starts false and run can act.
         notReady = constants[1];
      } else {
         notReady = constants[2];
      }

      // Nothing is left to do while the game is not ready yet.
      this.done = (notReady & 1) != 0;
      this.itemName = itemName;
   }

   @Override
   public final boolean accepts(TaskContext taskContext) {
      // Positions of 17 or more give true, e.g. 17 true, 16 false.
      if (taskContext.position >= constants[3]) {
         return constants[2] != 0;
      }
      return constants[1] != 0;
   }

   @Override
   public final void run(TaskContext taskContext, byte byte0, byte byte1) {
      if (taskContext.position == constants[4] && !this.done) {
         Session.getInstance().resetTimer();
         Session.getInstance().addItem(this.itemName, GameClient.setting("password"), "");
         TimeUtil.pause(5000L);
         // Later visits to position 3 now fall through to the base run.
         this.done = constants[2] != 0;
      } else {
         super.run(taskContext, byte0, byte1);
      }
   }

   public final String toString() {
      return "Auto Nhi\u1ec7m V\u1ee5 20S";
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = 6;
      constants[1] = 0;
      constants[2] = 1;
      constants[3] = 17;
      constants[4] = 3;
   }

   public static void clears() {
      constants = null;
   }
}
