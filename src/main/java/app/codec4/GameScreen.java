/*
 * Drives a polling task through three phases held in the static flags code and limit, which both
 * start false. Each update call first defers while TaskBase reports busy. Otherwise it logs a chat
 * message every 30 seconds and resets GameState, then acts on PacketFactory.currentId. The first
 * phase heads for GameState.pendingId and pendingSubId, the second walks to a fixed node and
 * reports, and the third waits for the id to change. buildTables should run before update so that
 * startTime holds a real start time.
 */
package app.codec4;

public final class GameScreen extends TaskBase {
    /**
     * Filled by initConstants. Index 0 is 0 and index 2 is 1, so constants[0] != 0 always yields
     * false and constants[2] != 0 yields true.
     */
    private static int[] constants;
   private static boolean limit;
   private static boolean code;
  /**
   * Starts at 0, so the first two-second throttle check in the second phase passes at once.
   */
  private long lastTime = 0;
private long startTime ;

    static {
        Static.regClass(28);
        cinitclone();
    }

public static void cinitclone(){
        // Both flags come from constants[0], so they start false and select the first phase.
        initConstants();
        code = constants[0] != 0;
        limit = constants[0] != 0;
}

    public final void buildTables(){
        super.init();
        code = constants[0] != 0;
        limit = constants[0] != 0;
        // Starts the 30-second chat timer that update checks.
        startTime = System.currentTimeMillis();

    }

    // Waits while busy, otherwise advances through the phases tracked by code and limit.
    public final void update(){
      // While busy, id constants[1] makes it sleep 500 ms and any other id passes true to setBusy.
      // In both cases no phase work runs.
      if(isNonZero(TaskBase.isBusy()?1:0)){
          if (isEqual(PacketFactory.currentId, constants[1])) {
              TaskBase.sleep(500);

              return;
          }
          TaskBase.setBusy(constants[2] != 0);
          return;
      }

        // compareLong gives 1 or 0 once 30000 ms have passed; for example, an elapsed 30500 logs
        // the message and restarts the timer.
        if (isNonNegative(compareLong(System.currentTimeMillis() -this.startTime, 30000))) {
            GameState.chat.logMessage("chao e. a dung day tu chieu");
            startTime = System.currentTimeMillis();
        }
     GameState.resetState();
        // Phase one: id constants[3] moves to phase two by setting code true and limit false.
        if (isZero(limit ? 1 : 0) && isZero(code ? 1 : 0)) {
            if (isEqual(PacketFactory.currentId, constants[3])) {
                code = constants[2] != 0;
                limit = constants[0] != 0;
                return;
            }
            if (notEqual(PacketFactory.currentId, GameState.pendingId)) {
                // For a foreign id outside the three listed, goTo gets the pending ids and -1
                // twice. A listed id instead sleeps one second and clears all tasks.
                if (notEqual(PacketFactory.currentId, constants[1]) && notEqual(PacketFactory.currentId, constants[4]) && notEqual(PacketFactory.currentId, constants[5])) {
                    goTo(GameState.pendingId, GameState.pendingSubId, constants[6], constants[6]);
                    return;
                }
                TaskBase.sleep(1000);
                TaskBase.clearAll();
                return;
            }
            if (notEqual(PacketFactory.currentSubId, GameState.pendingSubId)) {
                TaskBase.switchTo(GameState.pendingSubId);
                return;
            }
        }
        else if (isNonZero(code ? 1 : 0) && isZero(limit ? 1 : 0)) {
            // Phase two: id constants[1] sets both flags true, entering phase three.
            if (isEqual(PacketFactory.currentId, constants[1])) {
                code = constants[2] != 0;
                limit = constants[2] != 0;
                return;
            }
            if (isEqual(PacketFactory.currentId, constants[3])) {
                final ChunkLoader target = TaskContext.nodeFor(constants[0]);
                if (isEqual(ChunkLoader.current().x, target.x) && isEqual(ChunkLoader.current().y, target.y)) {
                    // At the target node, the report and reset fire at most once per 2000 ms.
                    // Because moving also stamps lastTime, the first report waits two seconds
                    // after arrival.
                    if (isNonNegative(compareLong(System.currentTimeMillis() - this.lastTime, 2000))) {
                        Service.fail().report((short) constants[7], "1000");
                        Controller.reset();
                        TaskBase.sleep(3000);
                        this.lastTime = System.currentTimeMillis();
                    }
                    return;
                }
                ChunkLoader.moveTo(target.x, target.y);
                TaskBase.sleep(1000);
                this.lastTime = System.currentTimeMillis();
                return;

            }
        }
        else if (isNonZero(limit ? 1 : 0) && isNonZero(code ? 1 : 0)) {
            // Phase three: any id other than constants[1] clears both flags, returning to phase
            // one.
            if (notEqual(PacketFactory.currentId, constants[1])) {
                code = constants[0] != 0;
                limit = constants[0] != 0;
            }
        }
    }

    public final String toString(){
        return "Lôi lose";
    }

    public static void clears(){
        code = false;
        limit = false;
        // After this runs, update and buildTables index a null array and throw
        // NullPointerException until cinitclone refills it.
        constants= null;
    }

    private static void initConstants() {
        (constants = new int[8])[0] = 0;
        constants[1] = 111;
        constants[2] = 1;
        constants[3] = 110;
        constants[4] = 129;
        constants[5] = 149;
        constants[6] = -1;
        constants[7] = 3;
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean notEqual(int first, int second) {
        return first != second;
    }

    private static int compareLong(long first, long second) {
        // Returns the sign of the comparison (-1, 0 or 1), which callers test with isNonNegative.
        return first < second ? -1 : first == second ? 0 : 1;
    }
}
