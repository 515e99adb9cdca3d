package app.net;

public final class AutoPk extends TaskBase
{
    public static TaskBase instance;
    private long lastScanTime;
    private boolean paused;
    private static long limit;
    private static int[] constants34;

    public AutoPk() {
        this.lastScanTime = 0L;
        // constants34[0] is 0, so a new instance starts unpaused.
        this.paused = (AutoPk.constants34[0] != 0);
    }

    public final void buildTables() {
        super.init();
        // -1 in any of mapId, posX or posY is treated as unset, and all three fall back to map 70
        // at (1500, 528).
        if (!isNotEqual(AutoState.mapId, AutoPk.constants34[1]) || !isNotEqual(AutoState.posX, AutoPk.constants34[1]) || isEqual(AutoState.posY, AutoPk.constants34[1])) {
            AutoState.mapId = AutoPk.constants34[2];
            AutoState.posX = AutoPk.constants34[3];
            AutoState.posY = AutoPk.constants34[4];
        }
        targetMapId = AutoState.mapId;
        targetZoneId = AutoState.zoneId;
        targetMap = MapState.getMapInfo(AutoState.mapId);
    }

    protected final void execute() {
        long n2;
        if (isPositive(compareLongs(TaskContext.getInstance().primaryPoints, 0L))) {
            n2 = TaskContext.getInstance().primaryPoints;
            "".length();
            if (-" ".length() >= 0) {
                return;
            }
        }
        else {
            n2 = TaskContext.getInstance().secondaryPoints;
        }
        // share of the level's points, in percent
        final long n3 = n2 * 100L / GameScreen.levelPoints[TaskContext.getInstance().levelIndex];
        // The run ends only when primaryPoints is positive and above 15 percent, e.g. 400 of 2000
        // is 20. While primaryPoints is zero or negative, this check always passes.
        if (isPositive(compareLongs(TaskContext.getInstance().primaryPoints, 0L)) && !isPositive(compareLongs(Math.abs(n3), 15L))
                || isNonPositive(compareLongs(TaskContext.getInstance().primaryPoints, 0L)) && !isNegative(compareLongs(Math.abs(n3), 0L))) {
            if (isLessOrEqual(TaskContext.getInstance().pkLevel, AutoPk.constants34[5]) && isZero(this.paused ? 1 : 0)) {
                // A busy check backs off 1.5 s before any travel or attack.
                if (isNonZero(TaskBase.isBusy() ? 1 : 0)) {
                    TaskBase.handleBusy(AutoPk.constants34[6] != 0);
                    TaskBase.sleep(1500L);
                    return;
                }
                if (isEqual(MapState.currentMapId, AutoState.mapId) && isEqual(MapState.currentZoneId, AutoState.pkZoneId)) {
                    if (isEqual(TaskContext.getInstance().x, AutoState.posX) && isEqual(TaskContext.getInstance().y, AutoState.posY)) {
                        // limit is static, so the 300 ms wait between attack rounds is shared by
                        // all instances and reset by clears and cinitclone.
                        if (isNonNegative(compareLongs(System.currentTimeMillis() - AutoPk.limit, 300L))) {
                            final SkillEffItem list = new SkillEffItem();
                            int i = AutoPk.constants34[0];
                            "".length();
                            if (-" ".length() < -" ".length()) {
                                return;
                            }
                            for (; !isGreaterOrEqual(i, GameScreen.players.size()); ++i) {
                                final TaskContext value;
                                // The size check is made before adding, so the list can reach
                                // maxTargets plus one entries.
                                if (isPositive((value = (TaskContext)GameScreen.players.elementAt(i)).hp) && isLessOrEqual(Math.abs(TaskContext.getInstance().x - value.x), AutoPk.constants34[7]) && isLessOrEqual(Math.abs(TaskContext.getInstance().y - value.y), AutoPk.constants34[7]) && isLessOrEqual(list.size(), TaskBase.config.maxTargets)) {
                                    list.addElement(value);
                                    if (isPositive(value.hp) && isLessOrEqual(Math.abs(TaskContext.getInstance().x - value.x), AutoPk.constants34[7]) && isLessOrEqual(Math.abs(TaskContext.getInstance().y - value.y), AutoPk.constants34[7])) {
                                        // An attack goes out after every added target, each time
                                        // carrying the list built so far. Every attack restarts
                                        // the shared 300 ms wait.
                                        GameService.get().sendAttack(new SkillEffItem(), list, AutoPk.constants34[8]);
                                        AutoPk.limit = System.currentTimeMillis();
                                    }
                                }
                            }
                        }
                        // Sleeps 100 ms whether or not any attack was sent this pass.
                        TaskBase.sleep(100L);
                        return;
                    }
                    GameService.get().changeFlag(AutoPk.constants34[9]);
                    // A spot counts as set only when neither coordinate is -1. Otherwise the
                    // current position is adopted as the spot.
                    if (isNotEqual(AutoState.posX, AutoPk.constants34[1]) && isNotEqual(AutoState.posY, AutoPk.constants34[1])) {
                        TaskContext.moveTo(AutoState.posX, AutoState.posY);
                        "".length();
                        "".length();
                        if (-(0x32 ^ 0x37) >= 0) {
                            return;
                        }
                    }
                    else {
                        AutoState.posX = TaskContext.getInstance().x;
                        AutoState.posY = TaskContext.getInstance().y;
                    }
                    TaskBase.sleep(500L);
                    return;
                }
                goToMap(AutoState.mapId, AutoState.pkZoneId, AutoPk.constants34[1], AutoPk.constants34[1]);
                return;
            }
            int n5;
            if (isGreater(TaskContext.getInstance().pkLevel, AutoPk.constants34[10])) {
                n5 = AutoPk.constants34[6];
                "".length();
                if ((((0x6D ^ 0x60) << " ".length() ^ (0x1B ^ 0x1E)) << " ".length() & (("   ".length() << "   ".length() ^ (0x48 ^ 0x4F)) << " ".length() ^ -" ".length())) < (" ".length() << ("   ".length() << " ".length()) & (" ".length() << ("   ".length() << " ".length()) ^ -" ".length()))) {
                    return;
                }
            }
            else {
                n5 = AutoPk.constants34[0];
            }
            // Pausing gives the attack phase hysteresis: pauses while pkLevel is above 6, and
            // attacking resumes only once pkLevel falls to 6 or below. Unpaused attacking
            // continues up to pkLevel 10.
            this.paused = ((n5 & 0x1) != 0x0);
            if (isNonZero(TaskBase.isBusy() ? 1 : 0)) {
                TaskBase.handleBusy(AutoPk.constants34[6] != 0);
                return;
            }
            // The waiting phase uses zoneId, while the attack phase uses pkZoneId.
            if (!isEqual(MapState.currentMapId, AutoState.mapId) || isNotEqual(MapState.currentZoneId, AutoState.zoneId)) {
                goToMap(AutoState.mapId, AutoState.zoneId, AutoPk.constants34[1], AutoPk.constants34[1]);
                return;
            }
            if (!isEqual(TaskContext.getInstance().x, AutoState.posX) || isNotEqual(TaskContext.getInstance().y, AutoState.posY)) {
                GameService.get().changeFlag(AutoPk.constants34[9]);
                if (isNotEqual(AutoState.posX, AutoPk.constants34[1]) && isNotEqual(AutoState.posY, AutoPk.constants34[1])) {
                    TaskContext.moveTo(AutoState.posX, AutoState.posY);
                    "".length();
                    "".length();
                    if (-(0x76 ^ 0xF ^ (0x3A ^ 0x25) << (" ".length() << " ".length())) >= 0) {
                        return;
                    }
                }
                else {
                    AutoState.posX = TaskContext.getInstance().x;
                    AutoState.posY = TaskContext.getInstance().y;
                }
                TaskBase.sleep(500L);
                return;
            }
            AutoState.update();
            // lastScanTime starts at 0, so the first idle pass sends the chat line at once, then
            // at most every 30 s.
            if (isNonNegative(compareLongs(System.currentTimeMillis() - this.lastScanTime, 30000L))) {
                AutoState.chat.send("buon nhu cho can");
                this.lastScanTime = System.currentTimeMillis();
                return;
            }
        }
        else {
            GameService.get().changeFlag(AutoPk.constants34[0]);
            GameScreen.showInfo("\u0110\u00e3 pk xong!!");
            // With instance set, the run hands over to it as previousTask and clears instance.
            // Otherwise the whole auto state stops.
            if (isNotNull(AutoPk.instance)) {
                TaskRunner.stopAll();
                AutoState.previousTask = AutoPk.instance;
                AutoPk.instance = null;
                return;
            }
            AutoState.stop();
            "".length();
            if (-(0x75 ^ 0x71) > 0) {
                return;
            }
        }
    }

    public final String toString() {
        return "Auto pk \u00e2m";
    }

    /**
     * After this, constants34 is null, so cinitclone must run again before constructing or
     * executing.
     */
    public static void clears() {
        AutoPk.limit = 0L;
        AutoPk.instance = null;
        AutoPk.constants34 = null;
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

    /**
     * Returns only -1, 0 or 1, so the int checks above work on long comparisons.
     */
    private static int compareLongs(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    public static void cinitclone() {
        initConstants();
        AutoPk.limit = 0L;
    }

    // Values: 0, -1, 70, 1500, 528, 10, 1, 50, 2, 3, 6
    private static void initConstants() {
        (AutoPk.constants34 = new int[11])[0] = (" ".length() & ~" ".length());
        AutoPk.constants34[1] = -" ".length();
        AutoPk.constants34[2] = (0x74 ^ 0x57) << " ".length();
        AutoPk.constants34[3] = ("   ".length() << " ".length()) + ((0x61 ^ 0x50) << (" ".length() << " ".length())) - (" ".length() << " ".length()) + (120 + 50 - 149 + 154) << " ".length() << " ".length();
        AutoPk.constants34[4] = ((0x5C ^ 0x55) << "   ".length() ^ (0x59 ^ 0x30)) << (" ".length() << (" ".length() << " ".length()));
        AutoPk.constants34[5] = (0xC3 ^ 0xC6) << " ".length();
        AutoPk.constants34[6] = " ".length();
        AutoPk.constants34[7] = (16 + 8 - -69 + 44 ^ (0xA8 ^ 0xA1) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        AutoPk.constants34[8] = " ".length() << " ".length();
        AutoPk.constants34[9] = "   ".length();
        AutoPk.constants34[10] = "   ".length() << " ".length();
    }

    static {
        Static.regClass(52);
        cinitclone();
    }
}
