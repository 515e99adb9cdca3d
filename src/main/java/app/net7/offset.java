/*
 * A standing-wait task that keeps the player at a saved map, zone and coordinate. start fills in a
 * default spot when any saved value equals the unset marker, then caches the target map and zone.
 * Each execute call does one step: it pauses while the base-class timer is active, travels with
 * goToMap when off the target map or zone, walks back to the saved point, and otherwise logs a
 * chat line at most once per 30 seconds.
 */
package app.net7;

public final class offset extends TaskBase {

   public final void start() {
      super.reset();
      // fall back to the default spot when any saved coordinate is unset
      if(!isNotEqual(Settings.pkMapId, constants8[0]) || !isNotEqual(Settings.pkX, constants8[0]) || isEqual(Settings.pkY, constants8[0])) {
         Settings.pkMapId = constants8[1];
         Settings.pkX = constants8[2];
         Settings.pkY = constants8[3];
      }

      // pkZoneId is taken as saved; the fallback above leaves it unchanged.
      this.targetMapId = Settings.pkMapId;
      this.targetZoneId = Settings.pkZoneId;
      this.targetMapName = MapState.getMapName(Settings.pkMapId);
   }

   protected final void execute() {
      // While the timer reports true, the tick only sets the delay flag and a 1500 ms wait.
      if(isNonZero(TaskBase.getTimer() ? 1 : 0)) {
         TaskBase.setDelay(constants8[4] != 0);
         TaskBase.setWait(1500L);
      } else if(isEqual(this.targetMapId, MapState.mapId) && isEqual(this.targetZoneId, MapState.zoneId)) {
         // walk back to the saved spot, or remember the current one if none is saved
         if(!isEqual(Player.me().x, Settings.pkX) || isNotEqual(Player.me().y, Settings.pkY)) {
            // Both coordinates must be set before walking. Otherwise the current position becomes
            // the saved spot, and the next tick finds the player already there.
            if(isNotEqual(Settings.pkX, constants8[0]) && isNotEqual(Settings.pkY, constants8[0])) {
               Player.moveTo(Settings.pkX, Settings.pkY);
            } else {
               Settings.pkX = Player.me().x;
               Settings.pkY = Player.me().y;
            }

            // Returning here means the next tick checks the position again before any chat.
            TaskBase.setWait(500L);
            return;
         }

         Settings.update();
         // lastChatTime starts at 0, so the first idle tick logs at once. After that, compare
         // gives 0 or 1 only when 30000 ms or more have passed.
         if(isNonNegative(compare(System.currentTimeMillis() - this.lastChatTime, 30000L))) {
            Settings.chat.log("chao a. e dung day tu chieu");
            this.lastChatTime = System.currentTimeMillis();
            return;
         }
      } else {
         this.goToMap(this.targetMapId, this.targetZoneId, this.travelOptions, this.travelMode);
      }
   }

   public final String toString() {
      return "Auto đứng chờ pk";
   }

   private long lastChatTime;
   /**
    * Slot 0 is the unset marker, slots 1–3 are the default map, X and Y, and slot 4 is the delay
    * flag.
    */
   private static int[] constants8;

   static {
	    Static.regClass(131);
	    cinitclone();
	   }

	public static void cinitclone() {
		initConstants();
	}
	
	private static void initConstants() {
		constants8 = new int[5];
		constants8[0] = -" ".length();
		constants8[1] = (0x52 ^ 0x71) << " ".length();
		constants8[2] = (132 + 100 - 194 + 123 << " ".length()) + (84 + 113 - 66 + 10) - ((0x72 ^ 0x21) << (" ".length() << " ".length())) + ((0x7b ^ 0x46) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants8[3] = (0xad ^ 0x8c) << (" ".length() << (" ".length() << " ".length()));
		constants8[4] = " ".length();
	}

	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}

	private static int compare(long l, long l1) {
		return l < l1 ? -1 : l == l1 ? 0 : 1;
	}

	/**
	 * After this runs, start and execute throw NullPointerException until cinitclone runs again.
	 */
	public static void clears() {
		constants8 = null;
	}
}
