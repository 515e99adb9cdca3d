/**
 *  Auto đứng chờ pk
 */

public final class AutoWaitPk extends TaskBase {

    /**
     * Wall-clock milliseconds of the last chat sent by tick. Only tick reads and writes it.
     */
    private long lastChat;
    /**
     * Filled by initConstants. Index 0 (-1) marks an unset setting, indexes 1 to 3 hold the
     * default map, x and y, and index 4 becomes the flag passed to revive.
     */
    private static int[] constants;

    static {
        Static.regClass(131);
        // Constants must be filled before start or tick run. After clears nulls them, cinitclone
        // has to run again.
        cinitclone();
    }

    @Override
    public final void start() {
        super.init();

        // fall back to the default spot when any part of the saved one is unset
        if (!intsDiffer(Settings.pkMapId, constants[0])
                || !intsDiffer(Settings.pkX, constants[0])
                || intsEqual(Settings.pkY, constants[0])) {
            // The default is map 70 at (1500, 528); pkZoneId is kept as saved.
            Settings.pkMapId = constants[1];
            Settings.pkX = constants[2];
            Settings.pkY = constants[3];
        }
        // The target map and zone are copied once here, so later edits to them in Settings only
        // take effect on the next start. The spot coordinates, by contrast, are reread on every
        // tick.
        mapId = Settings.pkMapId;
        zoneId = Settings.pkZoneId;
        mapName = World.getMapName(Settings.pkMapId);
    }

    @Override
    protected final void tick() {
        // A dead player is revived, then the step waits 1.5 seconds and does nothing else.
        if (isNonZero(TaskBase.isDead() ? 1 : 0)) {
            TaskBase.revive(constants[4] != 0);
            TaskBase.sleep(1500L);
        } else {
            if (intsEqual(mapId, World.mapId)
                    && intsEqual(zoneId, World.zoneId)) {
                if (!intsEqual(Player.me.x, Settings.pkX)
                        || intsDiffer(Player.me.y, Settings.pkY)) {

                    // If either saved coordinate is -1, the current position becomes the spot. For
                    // example, a player at (300, 400) stores (300, 400) instead of moving.
                    if (intsDiffer(Settings.pkX, constants[0])
                            && intsDiffer(Settings.pkY, constants[0])) {
                        Player.moveTo(Settings.pkX, Settings.pkY);
                    } else {
                        Settings.pkX = Player.me.x;
                        Settings.pkY = Player.me.y;
                    }
                    // Returning here means chatting only happens once the player stands exactly on
                    // the spot.
                    TaskBase.sleep(500L);
                    return;
                }
                World.refresh();

                // lastChat starts at 0, so the first idle step chats at once; after that it
                // chats at most once every 30 seconds, and only while standing at the spot.
                if (isNonNegative(compareLongs(System.currentTimeMillis() - lastChat, 30000L))) {
                    Service.getInstance().chat("chao a. e dung day tu chieu");

                    lastChat = System.currentTimeMillis();
                }
            } else {
                // Wrong map or zone: hands travel to goToMap.
                goToMap(mapId, zoneId, x, y);
            }
        }
    }

    @Override
    public final String toString() {
        return "Auto đứng chờ pk";
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = -1;
        constants[1] = 70;
        constants[2] = 1500;
        constants[3] = 528;
        constants[4] = 1;
    }

    private static boolean intsEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean intsDiffer(int i, int i1) {
        return i != i1;
    }

    /**
     * Returns -1, 0 or 1. An elapsed time of exactly 30000 gives 0, which counts as non-negative,
     * so the chat fires at 30 seconds.
     */
    private static int compareLongs(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    public static void clears() {
        constants = null;
    }
}
