/*
 * Runs a per-tick bot routine driven by two static flags that form a three-stage cycle: travel to
 * the configured map and zone, then on map constants48[3] stand on the position of registry actor
 * 0 and repeatedly send command constants48[7], then wait on map constants48[1] until it is left
 * and start over. execute must run before update to reset the flags and the chat timer; while
 * halted, update waits on map constants48[1] or otherwise asks TaskBase to recover.
 */
package app.codec5;

public final class RetryScheduler extends TaskBase {
   /**
    * Time of the last command or the last step toward the spot; the 2-second throttle counts from
    * here, so the first command comes at least 2 seconds after arriving.
    */
   private long ObfuscatedLoader;
   /**
    * Time of the last chat message, set by execute and renewed every 30 seconds in update.
    */
   private long ChunkLoader;
   /**
    * With limit it encodes the stage: false/false travels, true/false works the spot, true/true
    * waits to leave map constants48[1]. Both are static, so all instances share them.
    */
   private static boolean RecordParser;
   private static boolean limit;
   private static int[] constants48;

   static {
      Static.regClass(28);
      cinitclone();
   }

   public RetryScheduler() {
      this.ObfuscatedLoader = 0L;
   }

   public static void cinitclone() {
      initConstants48();
      // constants48[0] evaluates to 0 (44 & ~44), so both flags start false; constants48[2] is 1,
      // which gives true.
      RecordParser = constants48[0] != 0;
      limit = constants48[0] != 0;
   }

   public final void execute() {
      super.prepare();
      RecordParser = constants48[0] != 0;
      limit = constants48[0] != 0;
      this.ChunkLoader = System.currentTimeMillis();
   }

   public final void update() {
      if (TaskBase.isHalted()) {
         if (GameMap.mapId == constants48[1]) {
            TaskBase.delay(500L);
            return;
         }

         TaskBase.recover(constants48[2] != 0);
      } else {
         if (Long.compare(System.currentTimeMillis() - this.ChunkLoader, 30000L) >= 0) {
            AutoSettings.chat.say("chao e. a dung day tu chieu");
            this.ChunkLoader = System.currentTimeMillis();
         }

         AutoSettings.refresh();
         if (!RecordParser && !limit) {
            if (GameMap.mapId == constants48[3]) {
               RecordParser = constants48[2] != 0;
               limit = constants48[0] != 0;
               return;
            }

            // Away from the target, being on map constants48[1], [4] or [5] leaves the map after a
            // 1-second pause instead of calling goTo.
            if (GameMap.mapId != AutoSettings.targetMap) {
               if (GameMap.mapId != constants48[1] && GameMap.mapId != constants48[4] && GameMap.mapId != constants48[5]) {
                  goTo(AutoSettings.targetMap, AutoSettings.targetZone, constants48[6], constants48[6]);
                  return;
               }

               TaskBase.delay(1000L);
               TaskBase.leaveMap();
               return;
            }

            // Only when both map and zone match does the tick end with nothing to do in this
            // stage.
            if (GameMap.zoneId != AutoSettings.targetZone) {
               TaskBase.changeZone(AutoSettings.targetZone);
               return;
            }
         } else if (RecordParser && !limit) {
            if (GameMap.mapId == constants48[1]) {
               RecordParser = constants48[2] != 0;
               limit = constants48[2] != 0;
               return;
            }

            if (GameMap.mapId == constants48[3]) {
               Actor spot = ActorRegistry.get(constants48[0]);
               // Coordinates must match exactly; any offset sends the tick to the step below,
               // which moves toward the spot again.
               if (Actor.self().x == spot.x && Actor.self().y == spot.y) {
                  // standing on the spot: send the command at most every 2 seconds
                  if (Long.compare(System.currentTimeMillis() - this.ObfuscatedLoader, 2000L) >= 0) {
                     Service.getInstance().sendCommand((short) constants48[7], "1000");
                     Screen.reset();
                     TaskBase.delay(3000L);
                     this.ObfuscatedLoader = System.currentTimeMillis();
                  }
                  return;
               }

               Actor.moveTo(spot.x, spot.y);
               TaskBase.delay(1000L);
               this.ObfuscatedLoader = System.currentTimeMillis();
               return;
            }
         } else if (RecordParser && limit && GameMap.mapId != constants48[1]) {
            RecordParser = constants48[0] != 0;
            limit = constants48[0] != 0;
         }
      }
   }

   @Override
   public final String toString() {
      return "Lôi lose";
   }

   private static void initConstants48() {
      constants48 = new int[8];
      constants48[0] = (77 ^ 70) << 2 & ~((22 ^ 29) << 2);
      constants48[1] = 73 ^ 52 ^ (116 ^ 125) << 1;
      constants48[2] = 1;
      constants48[3] = (134 + 65 - 136 + 106 ^ (247 ^ 184) << 1) << 1;
      constants48[4] = 121 + 126 - 185 + 67;
      constants48[5] = (40 ^ 127) + (112 ^ 99) - -(148 ^ 138) + (58 ^ 55);
      constants48[6] = -1;
      constants48[7] = 3;
   }

   public static void clears() {
      RecordParser = false;
      limit = false;
      // cinitclone must run again before update or execute, since both read constants48.
      constants48 = null;
   }
}
