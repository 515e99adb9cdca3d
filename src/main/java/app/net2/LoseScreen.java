/*
 * Runs an automated game task whose update step first yields while the task base reports busy,
 * then posts a chat line every 30 seconds, then drives a three-phase state machine kept in two
 * static flags. In the first phase it travels to the map and zone held in FullScreenApp; reaching
 * one map starts the second phase, where it walks to a ChunkLoader entry's position and sends a
 * throttled command. All map ids and flag values come from a static table built by cinitclone, and
 * clears drops that table, so cinitclone must run again before buildTables or update.
 */
package app.net2;

public final class LoseScreen extends TaskBase {
    /**
     * The pair selects the phase: neither set, only code set, or both set; being static, they are
     * shared by every instance.
     */
    private static boolean code;
    private static boolean limit;

    /**
     * Starts at 0, so the first two-second throttle check passes at once.
     */
    private long lastUpdate = 0L;

    private long startTime;

    /**
     * Restores the first-phase flags and restarts the 30-second chat timer.
     */
    public final void buildTables() {
        super.reset();
        code = constants48[0] != 0;
        limit = constants48[0] != 0;
        this.startTime = System.currentTimeMillis();
    }

    public final void update() {
        // While busy, one map gets a 500 ms pause; elsewhere waiting is set to true, since
        // constants48[2] is 1.
        if (isNonZero(TaskBase.isBusy() ? 1 : 0)) {
            if (isEqual(GameMap.mapId, constants48[1])) {
                TaskBase.sleep(500L);
                return;
            }
            TaskBase.setWaiting(constants48[2] != 0);
            return;
        }
        // Elapsed time of exactly 30000 ms already qualifies because compareLong returns 0 and
        // isNonNegative accepts it.
        if (isNonNegative(compareLong(System.currentTimeMillis() - this.startTime, 30000L))) {
            FullScreenApp.chatBox.sendChat("chao e. a dung day tu chieu");
            this.startTime = System.currentTimeMillis();
        }
        FullScreenApp.checkStatus();
        if (isZero(code ? 1 : 0) && isZero(limit ? 1 : 0)) {
            // Arriving here sets code to true and limit back to its initial value, entering the
            // second phase.
            if (isEqual(GameMap.mapId, constants48[3])) {
                code = constants48[2] != 0;
                limit = constants48[0] != 0;
                return;
            } else if (isNotEqual(GameMap.mapId, FullScreenApp.targetMapId)) {
                // On three listed maps the task pauses and leaves instead of routing, and goToMap
                // gets -1 for both trailing arguments.
                if (isNotEqual(GameMap.mapId, constants48[1]) && isNotEqual(GameMap.mapId, constants48[4]) && isNotEqual(GameMap.mapId, constants48[5])) {
                    goToMap(FullScreenApp.targetMapId, FullScreenApp.targetZoneId, constants48[6],
                            constants48[6]);
                } else {
                    TaskBase.sleep(1000L);
                    TaskBase.leaveMap();
                }
            } else {
                if (isNotEqual(GameMap.zoneId, FullScreenApp.targetZoneId)) {
                    TaskBase.changeZone(FullScreenApp.targetZoneId);
                }
            }
        } else if (isNonZero(code ? 1 : 0) && isZero(limit ? 1 : 0)) {
            // This map sets both flags, entering the third phase.
            if (isEqual(GameMap.mapId, constants48[1])) {
                this.code = constants48[2] != 0;
                this.limit = constants48[2] != 0;
            } else if (isEqual(GameMap.mapId, constants48[3])) {
                final Player target = ChunkLoader.getEntry(constants48[0]);
                if (isEqual(Player.getSelf().x, target.x) && isEqual(Player.getSelf().y, target.y)) {
                    // Example: lastUpdate 10000 and now 11500 gives 1500 < 2000, so nothing is
                    // sent; the stamp is taken after the 3 s sleep.
                    if (isNonNegative(compareLong(System.currentTimeMillis() - lastUpdate, 2000L))) {
                        //neu con qua 2s de load
                        GameService.getInstance()
                                .sendCommand((short) constants48[7],
                                        "1000");
                        GameScreen.refresh();
                        TaskBase.sleep(3000L);
                        this.lastUpdate = System.currentTimeMillis();
                    }
                    return;
                }

                // Stamping after the move makes the first command wait at least 2 s after
                // arriving.
                Player.moveTo(target.x, target.y);
                TaskBase.sleep(1000L);
                this.lastUpdate = System.currentTimeMillis();
            }
        } else if (isNonZero(code ? 1 : 0) && isNonZero(limit ? 1 : 0)) {
            // Leaving this map resets both flags to their initial state, restarting the first
            // phase.
            if (isNotEqual(GameMap.mapId, constants48[1])) {
                this.code = constants48[0] != 0;
                this.limit = constants48[0] != 0;
            }
        }
    }

    public final String toString() {
        return "L\u00f4i lose";
    }

    private static int[] constants48;

    /**
     * Index 2 is 1, index 6 is -1 and index 7 is 3, taken from string lengths.
     */
    private static void initConstants() {
        constants48 = new int[8];
        constants48[0] = ((0x4d ^ 0x46) << " ".length() << " ".length()) & ~(((0x16 ^ 0x1d) << " ".length()) << " ".length());
        constants48[1] = ((0x49 ^ 0x34) ^ ((0x74 ^ 0x7d) << " ".length()));
        constants48[2] = " ".length();
        constants48[3] = (134 + 65 - 136 + 106 ^ (0xf7 ^ 0xb8) << " ".length()) << " ".length();
        constants48[4] = 121 + 126 - 185 + 67;
        constants48[5] = (0x28 ^ 0x7f) + (0x70 ^ 0x63) - -(0x94 ^ 0x8a) + (0x3a ^ 0x37);
        constants48[6] = -" ".length();
        constants48[7] = "   ".length();
    }

    private static boolean isEqual(int value, int other) {
        return value == other;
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

    private static boolean isNotEqual(int value, int other) {
        return value != other;
    }

    /**
     * Returns only the sign, so the int helpers can test a long difference.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
    static {
        // The table must exist before the flags read it, hence cinitclone runs here.
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        code = constants48[0] != 0;
        limit = constants48[0] != 0;
    }

    /**
     * Afterwards any constants48 read throws NullPointerException until cinitclone runs.
     */
    public static void clears() {
        code = false;
        limit = false;
        constants48 = null;
    }
}
