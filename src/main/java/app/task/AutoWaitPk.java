/*
 * Keeps the player parked at a stored waiting spot on a set map and zone. It walks there when away
 * and sends a chat line at most every 30 seconds once in place. buildTables copies the target from
 * Settings into mapId, zoneId and targetMap, and execute then runs as one loop step per call. The
 * static initializer must fill the constants table before either method runs.
 */
package app.task;

public final class AutoWaitPk
        extends TaskBase {
    /**
     * This starts at zero, so the first on-spot step always sends the chat line.
     */
    private long lastChatTime;
    private static int[] constants;


    static {
        Static.regClass(131);
        cinitclone();
    }

    @Override
    public final void buildTables() {
        super.init();
        // fall back to the default waiting spot when none is configured
        if (!isNotEqual(Settings.waitMapId, AutoWaitPk.constants[0]) || !isNotEqual(Settings.waitX, AutoWaitPk.constants[0]) || isEqual(Settings.waitY, AutoWaitPk.constants[0])) {
            Settings.waitMapId = AutoWaitPk.constants[1];
            Settings.waitX = AutoWaitPk.constants[2];
            Settings.waitY = AutoWaitPk.constants[3];
        }
        mapId = Settings.waitMapId;
        zoneId = Settings.waitZoneId;
        targetMap = MapInfo.find(Settings.waitMapId);
    }

    @Override
    protected final void execute() {
        if (isNonZero(TaskBase.isPaused() ? 1 : 0)) {
            TaskBase.setWaiting(AutoWaitPk.constants[4] != 0);
            TaskBase.delay(1500L);
        }
        else if (isEqual(mapId, MapInfo.mapId) && isEqual(zoneId, MapInfo.zoneId)) {
            // Each off-spot path pauses 500 ms and ends the step, so the next call checks the
            // position again.
            if (!isEqual(Player.current().x, Settings.waitX) || isNotEqual(Player.current().y, Settings.waitY)) {
                if (isNotEqual(Settings.waitX, AutoWaitPk.constants[0]) && isNotEqual(Settings.waitY, AutoWaitPk.constants[0])) {
                    Player.moveTo(Settings.waitX, Settings.waitY);
                }
                else {
                    // no spot stored yet: remember the current position
                    Settings.waitX = Player.current().x;
                    Settings.waitY = Player.current().y;
                }
                TaskBase.delay(500L);
                return;
            }
            Settings.update();
            // compareLong mirrors Long.compare, so exactly 30000 ms elapsed gives 0, which counts
            // as due.
            if (isNonNegative(compareLong(System.currentTimeMillis() - this.lastChatTime, 30000L))) {
                Settings.chat.send("chao a. e dung day tu chieu");
                this.lastChatTime = System.currentTimeMillis();
            }
        }
        else {
            // Off the target map or zone, travel there using the inherited travelFlag and
            // travelMode.
            goToMap(mapId, zoneId, travelFlag, travelMode);
        }
    }

    @Override
    public final String toString() {
        return "Auto \u0111\u1ee9ng ch\u1edd pk";
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        AutoWaitPk.constants = new int[5];
        AutoWaitPk.constants[0] = -" ".length();
        AutoWaitPk.constants[1] = (0x52 ^ 0x71) << " ".length();
        AutoWaitPk.constants[2] = (132 + 100 - 194 + 123 << " ".length()) + (84 + 113 - 66 + 10) - ((0x72 ^ 0x21) << (" ".length() << " ".length())) + ((0x7b ^ 0x46) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        AutoWaitPk.constants[3] = (0xad ^ 0x8c) << (" ".length() << (" ".length() << " ".length()));
        AutoWaitPk.constants[4] = " ".length();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public static void clears() {
        // After this, buildTables and execute would read a null table, so call it only once the
        // task has stopped.
        AutoWaitPk.constants = null;
    }
}
