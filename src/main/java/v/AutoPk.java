package v;

public final class AutoPk extends TaskBase {
    private static long limit;
    private long ObfuscatedLoader;
    private boolean ChunkLoader;
    public static TaskBase code;
    private static int[] constants34;

    public AutoPk() {
        super();
        ObfuscatedLoader = 0L;
        ChunkLoader = (constants34[0] != 0);
    }

    public final void begin() {
        super.run();
        if (!isNotEqual(TaskContext.mapId, constants34[1]) || !isNotEqual(TaskContext.targetX, constants34[1]) || isEqual(TaskContext.targetY, constants34[1])) {
            TaskContext.mapId = constants34[2];
            TaskContext.targetX = constants34[3];
            TaskContext.targetY = constants34[4];
        }
        taskMapId = TaskContext.mapId;
        taskZoneId = TaskContext.zoneId;
        taskMap = TileMap.getMap(TaskContext.mapId);
    }

    protected final void execute() {
        long bal;
        if (isPositive(compareLong(Player.getMyPlayer().expDown, 0L))) {
            bal = Player.getMyPlayer().expDown;
        } else {
            bal = Player.getMyPlayer().exp;
        }
        // share of the current level's experience, in percent
        final long bd = bal * 100L / GameScreen.expTable[Player.getMyPlayer().level];
        if ((isPositive(compareLong(Player.getMyPlayer().expDown, 0L)) && !isPositive(compareLong(Math.abs(bd), 15L))) || (isNonPositive(compareLong(Player.getMyPlayer().expDown, 0L)) && !isNegative(compareLong(Math.abs(bd), 0L)))) {
            if (isLessOrEqual(Player.getMyPlayer().pkPoints, constants34[5]) && isZero(ChunkLoader ? 1 : 0)) {
                if (isNonZero(TaskBase.needsAction() ? 1 : 0)) {
                    TaskBase.sendAction(constants34[6] != 0);
                    TaskBase.sleep(1500L);
                    return;
                }
                if (isEqual(TileMap.currentMapId, TaskContext.mapId) && isEqual(TileMap.currentZoneId, TaskContext.pkZoneId)) {
                    if (isEqual(Player.getMyPlayer().x, TaskContext.targetX) && isEqual(Player.getMyPlayer().y, TaskContext.targetY)) {
                        if (isNonNegative(compareLong(System.currentTimeMillis() - AutoPk.limit, 300L))) {
                            final ObjectList queue = new ObjectList();
                            for (int index = constants34[0]; !isGreaterOrEqual(index, GameScreen.players.size()); ++index) {
                                final Player entry;
                                if (isPositive((entry = (Player) GameScreen.players.elementAt(index)).hp) && isLessOrEqual(Math.abs(Player.getMyPlayer().x - entry.x), constants34[7]) && isLessOrEqual(Math.abs(Player.getMyPlayer().y - entry.y), constants34[7]) && !isGreaterOrEqual(queue.size(), TaskBase.config.maxTargets)) {
                                    queue.addElement(entry);
                                    if (isPositive(entry.hp) && isLessOrEqual(Math.abs(Player.getMyPlayer().x - entry.x), constants34[7]) && isLessOrEqual(Math.abs(Player.getMyPlayer().y - entry.y), constants34[7])) {
                                        Service.getInstance().send(new ObjectList(), queue, constants34[8]);
                                        AutoPk.limit = System.currentTimeMillis();
                                    }
                                }
                            }
                        }
                        TaskBase.sleep(100L);
                        return;
                    }
                    Service.getInstance().sendTick(constants34[9]);
                    if (isNotEqual(TaskContext.targetX, constants34[1]) && isNotEqual(TaskContext.targetY, constants34[1])) {
                        Player.walkTo(TaskContext.targetX, TaskContext.targetY);
                    } else {
                        TaskContext.targetX = Player.getMyPlayer().x;
                        TaskContext.targetY = Player.getMyPlayer().y;
                    }
                    TaskBase.sleep(500L);
                    return;
                }
                travelTo(TaskContext.mapId, TaskContext.pkZoneId, constants34[1], constants34[1]);
                return;
            }
            final int phase = isGreater(Player.getMyPlayer().pkPoints, constants34[10]) ? constants34[6] : constants34[0];
            ChunkLoader = (phase & 1) != 0x0;
            if (isNonZero(TaskBase.needsAction() ? 1 : 0)) {
                TaskBase.sendAction(constants34[6] != 0);
                return;
            }
            if (!isEqual(TileMap.currentMapId, TaskContext.mapId) || isNotEqual(TileMap.currentZoneId, TaskContext.zoneId)) {
                travelTo(TaskContext.mapId, TaskContext.zoneId, constants34[1], constants34[1]);
                return;
            }
            if (!isEqual(Player.getMyPlayer().x, TaskContext.targetX) || isNotEqual(Player.getMyPlayer().y, TaskContext.targetY)) {
                Service.getInstance().sendTick(constants34[9]);
                if (isNotEqual(TaskContext.targetX, constants34[1]) && isNotEqual(TaskContext.targetY, constants34[1])) {
                    Player.walkTo(TaskContext.targetX, TaskContext.targetY);
                } else {
                    TaskContext.targetX = Player.getMyPlayer().x;
                    TaskContext.targetY = Player.getMyPlayer().y;
                }
                TaskBase.sleep(500L);
                return;
            }
            TaskContext.holdPosition();
            if (isNonNegative(compareLong(System.currentTimeMillis() - ObfuscatedLoader, 30000L))) {
                TaskContext.chat.say("buon nhu cho can");
                ObfuscatedLoader = System.currentTimeMillis();
                return;
            }
        } else {
            Service.getInstance().sendTick(constants34[0]);
            GameScreen.showInfo("Đã pk xong!!");
            if (isNotNull(code)) {
                TaskManager.clear();
                TaskContext.selected = code;
                code = null;
                return;
            }
            TaskContext.reset();
        }
    }

    public final String toString() {
        return "Auto pk âm";
    }

    static {
        Static.regClass(52);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        AutoPk.limit = 0L;
    }

    private static void initConstants() {
        AutoPk.constants34 = new int[11];
        AutoPk.constants34[0] = (" ".length() & ~" ".length());
        AutoPk.constants34[1] = -" ".length();
        AutoPk.constants34[2] = (0x74 ^ 0x57) << " ".length();
        AutoPk.constants34[3] = ("   ".length() << " ".length()) + ((0x61 ^ 0x50) << (" ".length() << " ".length())) - (" ".length() << " ".length()) + (120 + 50 - 149 + 154) << (" ".length() << " ".length());
        AutoPk.constants34[4] = ((0x5C ^ 0x55) << "   ".length() ^ (0x59 ^ 0x30)) << (" ".length() << (" ".length() << " ".length()));
        AutoPk.constants34[5] = (0xC3 ^ 0xC6) << " ".length();
        AutoPk.constants34[6] = " ".length();
        AutoPk.constants34[7] = (16 + 8 - -69 + 44 ^ (0xA8 ^ 0xA1) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        AutoPk.constants34[8] = " ".length() << " ".length();
        AutoPk.constants34[9] = "   ".length();
        AutoPk.constants34[10] = "   ".length() << " ".length();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public static void clears() {
        AutoPk.limit = 0L;
        code = null;
        AutoPk.constants34 = null;
    }
}
