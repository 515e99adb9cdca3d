/*
 * Keeps the player parked on a saved map, zone and coordinate. execute seeds the target from
 * Settings, falling back to built-in defaults. Each onTick then waits in standby, travels to the
 * target map and zone, walks to the saved coordinate, or, once there, calls Settings.advance and
 * prints a chat line at most every 30 seconds. The static thresholds array holds the unset marker
 * and the defaults, and it must be filled before either method runs.
 */
package app.net11;

public final class AutoStandbyPk extends TaskBase {
    private static int[] thresholds;
    private long lastChatTime;

    static {
        Static.regClass(131);
        AutoStandbyPk.initStatics();
    }

    public final void execute() {
        super.prepare();
        // fall back to the default spot when no position has been saved
        if (!AutoStandbyPk.isNotEqual(Settings.standMapId, thresholds[0]) || !AutoStandbyPk.isNotEqual(Settings.standX, thresholds[0]) || AutoStandbyPk.isEqual(Settings.standY, thresholds[0])) {
            Settings.standMapId = thresholds[1];
            Settings.standX = thresholds[2];
            Settings.standY = thresholds[3];
        }
        // onTick compares these targets with the current map and zone.
        this.targetMapId = Settings.standMapId;
        this.targetZoneId = Settings.standZoneId;
        this.targetMap = GameMap.find(Settings.standMapId);
    }

    protected final void onTick() {
        // In standby the task only stays active and checks again every 1.5 seconds.
        if (AutoStandbyPk.isNonZero(TaskBase.isStandby() ? 1 : 0)) {
            TaskBase.setActive(thresholds[4] != 0);
            TaskBase.setDelay(1500L);
            "".length();
            if (-"  ".length() > 0) {
                return;
            }
        } else if (AutoStandbyPk.isEqual(this.targetMapId, GameMap.mapId) && AutoStandbyPk.isEqual(this.targetZoneId, GameMap.zoneId)) {
            // not on the saved spot: walk there, or save the current spot if none is set
            if (!AutoStandbyPk.isEqual(Player.current().x, Settings.standX) || AutoStandbyPk.isNotEqual(Player.current().y, Settings.standY)) {
                // Walking needs both coordinates set; otherwise the current position becomes the
                // saved spot. On either path the next check comes after 500 ms.
                if (AutoStandbyPk.isNotEqual(Settings.standX, thresholds[0]) && AutoStandbyPk.isNotEqual(Settings.standY, thresholds[0])) {
                    Player.moveTo(Settings.standX, Settings.standY);
                    "".length();
                    "".length();
                    if (" ".length() << " ".length() != " ".length() << " ".length()) return;
                } else {
                    Settings.standX = Player.current().x;
                    Settings.standY = Player.current().y;
                }
                TaskBase.setDelay(500L);
                return;
            }
            Settings.advance();
            // lastChatTime starts at 0, so the first tick on the spot prints at once. After that,
            // an elapsed time of exactly 30000 ms is enough, because compareLong returns 0.
            if (AutoStandbyPk.isNonNegative(AutoStandbyPk.compareLong(System.currentTimeMillis() - this.lastChatTime, 30000L))) {
                Settings.output.print("chao a. e dung day tu chieu");
                this.lastChatTime = System.currentTimeMillis();
                return;
            }
        } else {
            // On the wrong map or zone, the target is passed to configure for travel, along with
            // the inherited limit and max.
            configure(this.targetMapId, this.targetZoneId, this.limit, this.max);
        }
    }

    public static void initStatics() {
        AutoStandbyPk.initThresholds();
    }

    /**
     * After this call, initStatics must run again before execute or onTick, since both read
     * thresholds.
     */
    public static void clears() {
        thresholds = null;
    }

    public final String toString() {
        return "Auto \u0111\u1ee9ng ch\u1edd pk";
    }

    private static void initThresholds() {
        thresholds = new int[5];
        AutoStandbyPk.thresholds[0] = -" ".length();
        AutoStandbyPk.thresholds[1] = (82 ^ 113) << " ".length();
        AutoStandbyPk.thresholds[2] = (132 + 100 - 194 + 123 << " ".length()) + (84 + 113 - 66 + 10) - ((114 ^ 33) << (" ".length() << " ".length())) + ((123 ^ 70) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        AutoStandbyPk.thresholds[3] = (173 ^ 140) << (" ".length() << (" ".length() << " ".length()));
        AutoStandbyPk.thresholds[4] = " ".length();
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static int compareLong(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }
}
