/*
 * Runs a tick-driven state machine that travels to a fixed map and zone, then works through paired
 * target and map lists from the end, travelling to each map and starting a TargetTask once ready.
 * When the lists are empty it travels to a fallback map and ends through TaskRunner.onTimeout().
 * Between targets it may switch to a three-minute wait at the fixed map. RecordParser holds the
 * state, buffFlag the start time of the wait, and limit and getIndex the current pair.
 */
package app.net6;

public final class sourceImage extends TaskBase {
   // Literal values used by update(), filled in by initConstants()
   private static int[] constants;
   /**
    * Current state, 0 to 5; the first constructor starts at 0, the second at 1.
    */
   public int RecordParser;
   /**
    * Read and shrunk in step with buffer4, which must have at least as many elements; the second
    * constructor leaves both null.
    */
   private SkillEffItem ChunkLoader;
   private SkillEffItem buffer4;
   /**
    * Fallback map for state 4; a value of zero or less is replaced by 22 on the next tick.
    */
   private int ObfuscatedLoader;
   public int limit;
   /**
    * Start time of the state-1 wait, measured against 180000 ms.
    */
   private long buffFlag;

    static {
        Static.regClass(42);
        // Must run after regClass(42) here so constants is filled before any constructor reads it.
        cinitclone();
    }

   public sourceImage(SkillEffItem chunkLoader, SkillEffItem buffer, int value) {
      this.RecordParser = constants[0];
      this.limit = constants[1];
      this.ObfuscatedLoader = value;
      this.ChunkLoader = chunkLoader;
      this.buffer4 = buffer;
   }

   public sourceImage(int value) {
      this.RecordParser = constants[2];
      this.limit = constants[1];
      this.ObfuscatedLoader = value;
      this.buffFlag = System.currentTimeMillis();
   }

   protected final void update() {
      // A player state value of zero or less only reports a status and skips the state machine for
      // this tick.
      if(isZeroOrLess(Player.getState().value)) {
         TaskBase.sendStatus(constants[2] != 0);
      } else {
         switch(this.RecordParser) {
         case 0:
            if(isEqual(Location.mapId, constants[3]) && isEqual(Location.zoneId, constants[4])) {
               ReadyState.onReady();
               this.RecordParser = constants[5];
            } else {
               this.sendPacket(constants[3], constants[4], constants[1], constants[1]);
            }

            return;
         case 1:
            // give up after three minutes
            if(isPositive(compareLong(System.currentTimeMillis() - this.buffFlag, 180000L))) {
               TaskRunner.onTimeout();
               return;
            }

            if(!isEqual(Location.mapId, constants[3]) || notEqual(Location.zoneId, constants[4])) {
               this.sendPacket(constants[3], constants[4], constants[1], constants[1]);
               return;
            }
            // At the right place and inside the time limit, state 1 only waits; no branch here
            // leads to another state.
            break;
         case 2:
            if(isPositive(this.ChunkLoader.size())) {
               // Takes the last pair: with ChunkLoader [7, 9] and buffer4 [40, 41], last is 1, so
               // getIndex is 9, limit is 41, and the lists shrink to [7] and [40].
               int last = this.ChunkLoader.size() - constants[2];
               this.getIndex = (Integer)this.ChunkLoader.elementAt(last);
               this.limit = ((Integer)this.buffer4.elementAt(last)).intValue();
               this.ChunkLoader.removeElementAt(last);
               this.buffer4.removeElementAt(last);
               this.RecordParser = constants[6];
               LogService.getInstance().log((new StringBuffer("pkms ")).append(this.getIndex).append(" ").append(this.limit).toString());
               return;
            }

            this.RecordParser = constants[7];
            LogService.getInstance().log("pkes");
            return;
         case 3:
            // If limit is zero or less, the state stays 3 and later ticks repeat this check.
            if(isPositive(this.limit)) {
               if(notEqual(Location.mapId, this.limit)) {
                  this.sendPacket(this.limit, constants[8], constants[1], constants[1]);
                  return;
               }

               // This call comes before the readiness check, so it repeats each tick until
               // ReadyState reports ready.
               StateControl.setState(constants[9], constants[2], constants[0]);
               if(isNonZero(ReadyState.isReady() ? 1 : 0)) {
                  this.RecordParser = constants[9];
                  TaskRunner.start(new TargetTask(this.getIndex));
                  return;
               }
            }
            break;
         case 4:
            if(isPositive(this.ObfuscatedLoader)) {
               if(notEqual(Location.mapId, this.ObfuscatedLoader)) {
                  this.sendPacket(this.ObfuscatedLoader, constants[8], constants[1], constants[1]);
                  return;
               }

               StateControl.setState(constants[9], constants[2], constants[0]);
               if(isNonZero(ReadyState.isReady() ? 1 : 0)) {
                  TaskRunner.onTimeout();
               }

               return;
            }

            // Replaces a non-positive fallback map with 22, so the next tick starts travelling
            // there.
            this.ObfuscatedLoader = constants[10];
            return;
         case 5:
               Delay.sleep(10000L);
            // A non-null owner name that differs from the player's name leads to the timed wait in
            // state 1. Otherwise the state goes back to 2 and the next pair is taken.
            if(isNotNull(TaskRunner.ownerName) && isZero(Player.getState().name.equals(TaskRunner.ownerName) ? 1 : 0)) {
               this.RecordParser = constants[2];
               this.buffFlag = System.currentTimeMillis();
            } else {
               this.RecordParser = constants[5];
            }

            return;
         }
      }
   }

   public final String toString() {
      return "PKBoss S";
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[11];
      constants[0] = 0;
      constants[1] = -1;
      constants[2] = 1;
      constants[3] = 38;
      constants[4] = 21;
      constants[5] = 1 << 1;
      constants[6] = 3;
      constants[7] = 1 << 2;
      constants[8] = -2;
      constants[9] = 5;
      constants[10] = 22;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isZeroOrLess(int value) {
      return value <= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean notEqual(int left, int right) {
      return left != right;
   }

   private static int compareLong(long first, long second) {
      return first < second?-1:(first == second?0:1);
   }

   public static void clears() {
      constants = null;
   }
}
