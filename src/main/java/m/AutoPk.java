/*
 * A repeatable task that walks the current character to a configured map and point, then attacks
 * nearby characters whose pkType is positive. It keeps running while a value computed from the
 * character's points and level stays in range, then hands control back to a saved task or stops
 * the app. The static initializer must fill constants34 before any instance is built, since both
 * the constructor and execute read it. buildTables prepares the target, and execute is then called
 * over and over, each call doing one step and returning. The static limit timestamp and the
 * GameApp.pk* fields are shared by every instance.
 */
package m;

public final class AutoPk extends TaskBase {
    /**
     * Time of the last attack round, shared by all instances, so rounds stay at least 300 ms apart
     * even across task restarts.
     */
    private static long limit;
    /**
     * Time of the last chat line sent by this instance; starting at 0 makes the first eligible
     * call send at once.
     */
    private long ObfuscatedLoader;
    /**
     * When true, the attack branch is skipped; see the update in execute for when it is set and
     * cleared.
     */
    private boolean ChunkLoader;
    public static TaskBase previousTask;
    private static int[] constants34;

    static {
        Static.regClass(52);
        cinitclone();
    }

    public AutoPk() {
        this.ObfuscatedLoader = 0x0L;
        this.ChunkLoader = (AutoPk.constants34[0] != 0x0);
    }
    
    public static void cinitclone() {
        initConstants();
        AutoPk.limit = 0x0L;
    }
    
    @Override
    public final void buildTables() {
        super.initTask();
        // Fall back to the default spot when any part of the target is unset
        if (isEqual(GameApp.pkMapId, AutoPk.constants34[1]) || isEqual(GameApp.pkX, AutoPk.constants34[1]) || isEqual(GameApp.pkY, AutoPk.constants34[1])) {
            GameApp.pkMapId = AutoPk.constants34[2];
            GameApp.pkX = AutoPk.constants34[3];
            GameApp.pkY = AutoPk.constants34[4];
        }
        targetMapId = GameApp.pkMapId;
        targetZoneId = GameApp.pkZoneId;
        targetMapName = MapState.getMapName(GameApp.pkMapId);
    }
    
    @Override
    protected final void execute() {
        long points;
        if (isPositive(compare(TaskContext.getCurrent().pkPoint, 0x0L))) {
            points = TaskContext.getCurrent().pkPoint;
        }
        else {
            points = TaskContext.getCurrent().fallbackPoint;
        }
        // Points scaled by 100 and divided by the level's table value, using integer division; for
        // example 12 points with a table value of 100 give 12.
        final long length = points * 0x64L / World.levelValues[TaskContext.getCurrent().level];
        // With positive pkPoint, work goes on only while the absolute ratio is at most 15 (12
        // continues, 16 ends). With pkPoint at zero or below, the only test is that the absolute
        // ratio is not negative.
        if (isPositive(compare(TaskContext.getCurrent().pkPoint, 0x0L)) && !isPositive(compare(Math.abs(length), 0xFL))
                || isNonPositive(compare(TaskContext.getCurrent().pkPoint, 0x0L)) && !isNegative(compare(Math.abs(length), 0x0L))) {
            // Attack branch: status must be 10 or lower and the skip flag clear.
            if (isAtMost(TaskContext.getCurrent().status, AutoPk.constants34[5]) && isZero(this.ChunkLoader ? 1 : 0)) {
                if (isNonZero(TaskBase.needsRecovery() ? 1 : 0)) {
                    TaskBase.recover(AutoPk.constants34[6] != 0);
                    TaskBase.sleep(1500L);
                    return;
                }
                // This branch checks the zone against fightZoneId, while the later branch checks
                // it against pkZoneId.
                if (isEqual(MapState.mapId, GameApp.pkMapId) && isEqual(MapState.zoneId, GameApp.fightZoneId)) {
                    if (isEqual(TaskContext.getCurrent().x, GameApp.pkX) && isEqual(TaskContext.getCurrent().y, GameApp.pkY)) {
                        if (isNonNegative(compare(System.currentTimeMillis() - AutoPk.limit, 0x12CL))) {
                            final TargetList targets = new TargetList();
                            // Collects up to settings.maxTargets characters within 50 units on
                            // both axes. The inner test repeats the outer one, so an attack is
                            // sent after each addition with the list so far: three targets give
                            // calls with one, two and then three entries.
                            for (int i = AutoPk.constants34[0]; !isAtLeast(i, World.characters.size()); ++i) {
                                TaskContext taskContext;
                                if (isPositive((taskContext = (TaskContext) World.characters.elementAt(i)).pkType)
                                        && isAtMost(Math.abs(TaskContext.getCurrent().x - taskContext.x), AutoPk.constants34[7])
                                        && isAtMost(Math.abs(TaskContext.getCurrent().y - taskContext.y), AutoPk.constants34[7])
                                        && !isAtLeast(targets.size(), TaskBase.settings.maxTargets)) {
                                    targets.addElement(taskContext);
                                    if (isPositive(taskContext.pkType)
                                            && isAtMost(Math.abs(TaskContext.getCurrent().x - taskContext.x), AutoPk.constants34[7])
                                            && isAtMost(Math.abs(TaskContext.getCurrent().y - taskContext.y), AutoPk.constants34[7])) {
                                        Service.getInstance().attack(new TargetList(), targets, AutoPk.constants34[8]);
                                        AutoPk.limit = System.currentTimeMillis();
                                    }
                                }
                            }
                        }
                        TaskBase.sleep(100L);
                        return;
                    }
                    Service.getInstance().changeFlag(AutoPk.constants34[9]);
                    // If both target coordinates are set, walk there; otherwise take the current
                    // position as the target, so the next call counts as arrived.
                    if (isNotEqual(GameApp.pkX, AutoPk.constants34[1]) && isNotEqual(GameApp.pkY, AutoPk.constants34[1])) {
                        TaskContext.moveTo(GameApp.pkX, GameApp.pkY);
                    }
                    else {
                        GameApp.pkX = TaskContext.getCurrent().x;
                        GameApp.pkY = TaskContext.getCurrent().y;
                    }
                    TaskBase.sleep(500L);
                    return;
                }
                gotoMap(GameApp.pkMapId, GameApp.fightZoneId, AutoPk.constants34[1], AutoPk.constants34[1]);
                return;
            }
            // Sets the skip flag when status is above 6 and clears it at 6 or below. Together with
            // the 10 limit above, a status of 12 moves to this branch, and the flag keeps a later
            // status of 8 here until status falls to 6.
            this.ChunkLoader = ((isGreater(TaskContext.getCurrent().status, AutoPk.constants34[10])) ? AutoPk.constants34[6] : AutoPk.constants34[0]) != 0x0;
            if (isNonZero(TaskBase.needsRecovery() ? 1 : 0)) {
                TaskBase.recover(AutoPk.constants34[6] != 0);
                return;
            }
            if (!isEqual(MapState.mapId, GameApp.pkMapId) || isNotEqual(MapState.zoneId, GameApp.pkZoneId)) {
                gotoMap(GameApp.pkMapId, GameApp.pkZoneId, AutoPk.constants34[1], AutoPk.constants34[1]);
                return;
            }
            if (!isEqual(TaskContext.getCurrent().x, GameApp.pkX) || isNotEqual(TaskContext.getCurrent().y, GameApp.pkY)) {
                Service.getInstance().changeFlag(AutoPk.constants34[9]);
                if (isNotEqual(GameApp.pkX, AutoPk.constants34[1]) && isNotEqual(GameApp.pkY, AutoPk.constants34[1])) {
                    TaskContext.moveTo(GameApp.pkX, GameApp.pkY);
                }
                else {
                    GameApp.pkX = TaskContext.getCurrent().x;
                    GameApp.pkY = TaskContext.getCurrent().y;
                }
                TaskBase.sleep(500L);
                return;
            }
            GameApp.update();
            // At most one chat line per 30 seconds; the call returns right after sending.
            if (isNonNegative(compare(System.currentTimeMillis() - this.ObfuscatedLoader, 30000L))) {
                GameApp.client.sendChat("buon nhu cho can");
                this.ObfuscatedLoader = System.currentTimeMillis();
                return;
            }
        }
        else {
            // Finished: reset the flag, tell the user, then resume the saved task if there is one.
            // The saved task is cleared first so it is not resumed twice.
            Service.getInstance().changeFlag(AutoPk.constants34[0]);
            World.showMessage("\u0110\u00e3 pk xong!!");
            if (isNotNull(AutoPk.previousTask)) {
                TaskRunner.reset();
                GameApp.currentTask = AutoPk.previousTask;
                AutoPk.previousTask = null;
                return;
            }
            GameApp.stop();
        }
    }
    
    @Override
    public final String toString() {
        return "Auto pk âm";
    }
    
    private static void initConstants() {
        AutoPk.constants34 = new int[11];
        AutoPk.constants34[0] = 0;
        AutoPk.constants34[1] = -1;
        AutoPk.constants34[2] = 70;
        AutoPk.constants34[3] = 1500;
        AutoPk.constants34[4] = 528;
        AutoPk.constants34[5] = 10;
        AutoPk.constants34[6] = 1;
        AutoPk.constants34[7] = 50;
        AutoPk.constants34[8] = 2;
        AutoPk.constants34[9] = 3;
        AutoPk.constants34[10] = 6;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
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
     * Returns the sign of a minus b as -1, 0 or 1, so long values can be tested by the int helpers
     * below.
     */
    private static int compare(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Nulls constants34, so cinitclone must run again before any new instance is created or
     * execute is called.
     */
    public static void clears() {
        AutoPk.limit = 0x0L;
        AutoPk.previousTask = null;
        AutoPk.constants34 = null;
    }
}
