/*
 * Drives the character between two spots while a progress percentage stays in range. While the PK
 * count is low it sits at a set point in the PK zone and strikes nearby living characters. Once
 * the count climbs too high it waits idle at the same point in the normal zone until the count
 * drops. execute seeds the destination and fills TaskBase's target fields, and each later call to
 * tick does at most one step before returning. When the range check fails, PK mode is switched off
 * and control passes to the task held in code, if any.
 */
package app.net10;

public final class AutoPk extends TaskBase {
   /**
    * Task to hand control back to when the progress check ends this one; it is nulled once it has
    * been restored.
    */
   public static TaskBase code;
   /**
    * Time of the last chat message, used to space messages at least 30 seconds apart.
    */
   private long lastActionTime = 0L;
   private boolean flag = constants34[0] != 0;
   private static int[] constants34;
   /**
    * Time of the last attack, shared by every instance; cinitclone and clears reset it to zero.
    */
   private static long limit;

   static {
      Static.regClass(52);
      cinitclone();
   }

   public static void cinitclone() {
      initConstants();
      limit = 0L;
   }

   public final void execute() {
      super.prepare();
      // A -1 map id or x, or a y of -1, counts as unset, so all three fall back to map 70 at
      // (1500, 528).
      if(!isNotEqual(Bot.mapId, constants34[1]) || !isNotEqual(Bot.x, constants34[1]) || isEqual(Bot.y, constants34[1])) {
         Bot.mapId = constants34[2];
         Bot.x = constants34[3];
         Bot.y = constants34[4];
      }

      targetMapId = Bot.mapId;
      targetZoneId = Bot.zoneId;
      targetMapName = MapInfo.nameOf(Bot.mapId);
   }

   protected final void tick() {
      long value;
      if(isPositive(compareLong(GameChar.myChar().progress, 0L))) {
         value = GameChar.myChar().progress;
      } else {
         value = GameChar.myChar().fallbackProgress;
      }

      // Progress as a percentage of the current level's threshold, e.g. 300 of 1000 gives 30.
      long percent = value * 100L / GameScreen.levelThresholds[GameChar.myChar().level];
      // With positive progress the task continues only up to 15 percent, so the 30 above ends it.
      // With progress of zero or below, the percentage only has to have a non-negative absolute
      // value.
      if(isPositive(compareLong(GameChar.myChar().progress, 0L)) && !isPositive(compareLong(Math.abs(percent), 15L))
            || isNonPositive(compareLong(GameChar.myChar().progress, 0L)) && !isNegative(compareLong(Math.abs(percent), 0L))) {
         // The attack branch runs while pkPoint is at most 10 and the flag is clear.
         if(isLessOrEqual(GameChar.myChar().pkPoint, constants34[5]) && isZero(this.flag?1:0)) {
            if(isNonZero(TaskBase.isDead()?1:0)) {
               TaskBase.revive(constants34[6] != 0);
               TaskBase.sleep(1500L);
               return;
            }

            if(isEqual(MapInfo.mapId, Bot.mapId) && isEqual(MapInfo.zoneId, Bot.pkZoneId)) {
               if(isEqual(GameChar.myChar().x, Bot.x) && isEqual(GameChar.myChar().y, Bot.y)) {
                  // At least 300 ms must pass between attacks, and limit is refreshed only when
                  // one is sent.
                  if(isNonNegative(compareLong(System.currentTimeMillis() - limit, 300L))) {
                     ObjectVector targets = new ObjectVector();
                     // Only living characters within 50 units on both axes are gathered. The list
                     // holds at most maxTargets characters.
                     for(int i = constants34[0]; !isGreaterOrEqual(i, GameScreen.charsInMap.size()); i++) {
                        GameChar other;
                        if(isPositive((other = (GameChar)GameScreen.charsInMap.elementAt(i)).hp)
                              && isLessOrEqual(Math.abs(GameChar.myChar().x - other.x), constants34[7])
                              && isLessOrEqual(Math.abs(GameChar.myChar().y - other.y), constants34[7])
                              && isGreater(TaskBase.settings.maxTargets, targets.size())) {
                           targets.addElement(other);
                        }
                     }

                     if(isPositive(targets.size())) {
                        // The attack is sent once, carrying every target gathered.
                        Service.getInstance().attack(new ObjectVector(), targets, constants34[8]);
                        limit = System.currentTimeMillis();
                     }
                  }

                  TaskBase.sleep(100L);
                  return;
               }

               Service.getInstance().setPkMode(constants34[9]);
               // Either coordinate at -1 means no spot was chosen, so the current position becomes
               // the fixed spot.
               if(isNotEqual(Bot.x, constants34[1]) && isNotEqual(Bot.y, constants34[1])) {
                  GameChar.moveTo(Bot.x, Bot.y);
               } else {
                  Bot.x = GameChar.myChar().x;
                  Bot.y = GameChar.myChar().y;
               }

               TaskBase.sleep(500L);
               return;
            }

            // Travel to the PK zone, passing -1 for both coordinates.
            goToMap(Bot.mapId, Bot.pkZoneId, constants34[1], constants34[1]);
            return;
         }

         // the flag stays set until the count falls back to the lower threshold
         int mode;
         // With pkPoint 7 the mode is 1 and the flag is set; with 6 or below it is 0.
         if(isGreater(GameChar.myChar().pkPoint, constants34[10])) {
            mode = constants34[6];
         } else {
            mode = constants34[0];
         }

         this.flag = (mode & 1) != 0;
         if(isNonZero(TaskBase.isDead()?1:0)) {
            TaskBase.revive(constants34[6] != 0);
            return;
         }

         // The waiting spot is the normal zone, not the PK zone.
         if(!isEqual(MapInfo.mapId, Bot.mapId) || isNotEqual(MapInfo.zoneId, Bot.zoneId)) {
            goToMap(Bot.mapId, Bot.zoneId, constants34[1], constants34[1]);
            return;
         }

         if(!isEqual(GameChar.myChar().x, Bot.x) || isNotEqual(GameChar.myChar().y, Bot.y)) {
            Service.getInstance().setPkMode(constants34[9]);
            if(isNotEqual(Bot.x, constants34[1]) && isNotEqual(Bot.y, constants34[1])) {
               GameChar.moveTo(Bot.x, Bot.y);
            } else {
               Bot.x = GameChar.myChar().x;
               Bot.y = GameChar.myChar().y;
            }

            TaskBase.sleep(500L);
            return;
         }

         Bot.idle();
         // While idle at the spot, one chat line goes out at most every 30 seconds.
         if(isNonNegative(compareLong(System.currentTimeMillis() - this.lastActionTime, 30000L))) {
            Bot.chat.send("buon nhu cho can");
            this.lastActionTime = System.currentTimeMillis();
            return;
         }
      } else {
         // PK mode is reset to 0 before the task ends or hands over.
         Service.getInstance().setPkMode(constants34[0]);
         GameScreen.info("\u0110\u00e3 pk xong!!");
         if(isNotNull(code)) {
            AutoManager.stop();
            Bot.activeTask = code;
            code = null;
            return;
         }

         Bot.finish();
      }

   }

   public final String toString() {
      return "Auto pk âm";
   }

   private static void initConstants() {
      constants34 = new int[11];
      // A value ANDed with its own complement is 0, so this entry is 0.
      constants34[0] = '\uf174' & ~'\uf174';
      constants34[1] = -1;
      constants34[2] = 70;
      constants34[3] = 1500;
      constants34[4] = 528;
      // 195 XOR 198 is 5, and shifting left once gives 10.
      constants34[5] = (195 ^ 198) << 1;
      constants34[6] = 1;
      constants34[7] = 50;
      constants34[8] = 1 << 1;
      constants34[9] = 3;
      constants34[10] = 3 << 1;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   private static boolean isLessOrEqual(int a, int b) {
      return a <= b;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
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

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * Returns -1, 0 or 1 so that the sign tests above can take long comparisons as ints.
    */
   private static int compareLong(long a, long b) {
      return a < b?-1:(a == b?0:1);
   }

   /**
    * After this, constants34 is null, so cinitclone has to run again before execute or tick, since
    * both read the array.
    */
   public static void clears() {
      limit = 0L;
      code = null;
      constants34 = null;
   }
}
