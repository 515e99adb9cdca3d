package app.codec2;

public final class groupName extends TaskBase {

    private long RecordParser;
    private static long limit;
    private static int[] constants37;

    static {
        Static.regClass(104);
        cinitclone();
    }

    public final void buildTables() {
        super.resetTask();
        // Fall back to the default spot when no position has been saved yet
        if (isEqual(GameState.savedMapId, constants37[0]) || isEqual(GameState.savedX, constants37[0]) || isEqual(GameState.savedY, constants37[0])) {
            GameState.savedMapId = constants37[1];
            GameState.savedX = constants37[2];
            GameState.savedY = constants37[3];
        }

        mapId = GameState.savedMapId;
        zoneId = GameState.savedZoneId;
        mapName = CurrentMap.nameOf(GameState.savedMapId);
    }

    protected final void accepts() {
        if (isNonZero(TaskBase.isPlayerDead() ? 1 : 0)) {
            TaskBase.revive(constants37[4] != 0);
            TaskBase.sleep(1500L);
        } else if (isEqual(mapId, CurrentMap.mapId) && isEqual(zoneId, CurrentMap.zoneId)) {
            if (!isEqual(Player.getMyPlayer().x, GameState.savedX) || isNotEqualInt(Player.getMyPlayer().y, GameState.savedY)) {
                if (isNotEqualInt(GameState.savedX, constants37[0]) && isNotEqualInt(GameState.savedY, constants37[0])) {
                    Player.moveTo(GameState.savedX, GameState.savedY);
                } else {
                    GameState.savedX = Player.getMyPlayer().x;
                    GameState.savedY = Player.getMyPlayer().y;
                }

                TaskBase.sleep(500L);
                return;
            }

            if (isGreaterOrEqual(compareLong(System.currentTimeMillis() - limit, 300L))) {
                ObjectList targets = new ObjectList();

                // Collect living PK players close to us and attack them
                for (int i = constants37[5]; !isGreaterOrEqualInt(i, World.players.size()); i++) {
                    Player other;
                    if (isPositive((other = (Player) World.players.elementAt(i)).hp) && isEqual(other.pkType, constants37[6]) && isLessOrEqual(Math.abs(Player.getMyPlayer().x - other.x), constants37[7]) && isLessOrEqual(Math.abs(Player.getMyPlayer().y - other.y), constants37[7]) && !isGreaterOrEqualInt(targets.size(), TaskBase.settings.maxTargets)) {
                        targets.addElement(other);
                    }
                }

                if (isPositive(targets.size())) {
                    Service.getInstance().sendAttack(new ObjectList(), targets, constants37[8]);
                    limit = System.currentTimeMillis();
                }
            }

            GameState.update();
            if (isGreaterOrEqual(compareLong(System.currentTimeMillis() - RecordParser, 30000L))) {
                GameState.chat.send("chao e. a dung day tu chieu");
                RecordParser = System.currentTimeMillis();
                return;
            }
        } else {
            goTo(mapId, zoneId, travelMode, travelOption);
        }

    }

    public final String toString() {
        return "Auto đánh pk";
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants37 = new int[9];
        constants37[0] = -1;
        constants37[1] = 70;
        constants37[2] = 1500;
        constants37[3] = 528;
        constants37[4] = 1;
        constants37[5] = 0;
        constants37[6] = 3;
        constants37[7] = 50;
        constants37[8] = 2;
    }

    private static boolean isEqual(int i1, int i2) {
        if (i1 == i2) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isGreaterOrEqualInt(int i1, int i2) {
        if (i1 >= i2) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isLessOrEqual(int i1, int i2) {
        if (i1 <= i2) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isNonZero(int i1) {
        if (i1 != 0) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isGreaterOrEqual(int i1) {
        if (i1 >= 0) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isPositive(int i1) {
        if (i1 > 0) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isNotEqualInt(int i1, int i2) {
        if (i1 != i2) {
            return true;
        } else {
            return false;
        }
    }

    private static int compareLong(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    public static void clears() {
        limit = 0L;
        constants37 = null;
    }
}
