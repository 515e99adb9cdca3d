/*
 * Drives a repeating game automation through a three-step state kept in two static flags. Both
 * flags start false, and the first step travels to the target map and zone that AutoMissionTask2
 * holds. Arriving on map constants[3] sets started; walking there to NPC constants[0] and sending
 * command constants[7] repeats until map constants[1] is reached, which sets limit. Leaving map
 * constants[1] with both flags set clears them again, so the cycle restarts. buildTables resets
 * the state before a run, and clears nulls the table, so cinitclone must run again before any
 * other use.
 */
package app.net3;

public final class SyncRetryTask extends TaskBase {
    private long lastMessageTime;
    private long lastRequestTime;
    private static boolean started;
    private static boolean limit;
    private static int[] constants;

    static {
        Static.regClass(28);
        cinitclone();
        
    }

    public static void cinitclone() {
        initConstants();
        // constants[0] is 0, so both flags start false.
        started = (constants[0] != 0);
        limit = (constants[0] != 0);
    }
    public SyncRetryTask() {
        this.lastRequestTime = 0L;
        
    }

    @Override
    public final void buildTables() {
        super.resetState();
        SyncRetryTask.started = (constants[0] != 0);
        SyncRetryTask.limit = (constants[0] != 0);
        // Starting the message timer here delays the first log line by 30 seconds after a reset.
        this.lastMessageTime = System.currentTimeMillis();
        
    }

    @Override
    public final void runTask() {
        if (TaskBase.isIdle()) {
            // While idle, the task waits on map constants[1] and pauses on any other map.
            if (AutoTask.mapId == constants[1]) {
                TaskBase.sleepFor(500L);
            } else {
                TaskBase.pauseTask(constants[2] != 0);
            }
        } else {
            if (System.currentTimeMillis() - this.lastMessageTime >= 30000L) {
                AutoMissionTask2.instance.logMessage("chao e. a dung day tu chieu");
                this.lastMessageTime = System.currentTimeMillis();
            }
            AutoMissionTask2.update();
            if (!SyncRetryTask.started && !SyncRetryTask.limit) {
                if (AutoTask.mapId == constants[3]) {
                    SyncRetryTask.started = (constants[2] != 0);
                    SyncRetryTask.limit = (constants[0] != 0);
                    return;
                }
                // Map checks come before the zone check, so the zone is only changed once the
                // target map is reached.
                if (AutoTask.mapId != AutoMissionTask2.targetMapId) {
                    // Maps constants[1], constants[4] and constants[5] get a one-second wait and a
                    // counter reset instead of travel.
                    if (AutoTask.mapId != constants[1] && AutoTask.mapId != constants[4] && AutoTask.mapId != constants[5]) {
                        setFlag(AutoMissionTask2.targetMapId, AutoMissionTask2.targetZoneId, constants[6], constants[6]);
                        return;
                    }
                    TaskBase.sleepFor(1000L);
                    TaskBase.resetCounters();
                    return;
                }
                if (AutoTask.zoneId != AutoMissionTask2.targetZoneId) {
                    TaskBase.setPriority(AutoMissionTask2.targetZoneId);
                    return;
                }
            } else if (SyncRetryTask.started && !SyncRetryTask.limit) {
                if (AutoTask.mapId == constants[1]) {
                    SyncRetryTask.started = (constants[2] != 0);
                    // constants[2] is 1, so both flags become true, and they are cleared once the
                    // character leaves this map.
                    SyncRetryTask.limit = (constants[2] != 0);
                    return;
                }
                if (AutoTask.mapId == constants[3]) {
                    GameChar reqInfo = NpcManager.getNpc(constants[0]);
                    // Already standing on the target position: send the request at most every 2 seconds
                    if (GameChar.myChar().x == reqInfo.x && GameChar.myChar().y == reqInfo.y) {
                        if (System.currentTimeMillis() - this.lastRequestTime >= 2000L) {
                            Service.getInstance().sendCommand((short) constants[7], "1000");
                            GameScreen.reset();
                            TaskBase.sleepFor(3000L);
                            this.lastRequestTime = System.currentTimeMillis();
                        }
                        return;
                    }
                    // Setting lastRequestTime after the move makes the first request wait two
                    // seconds after arrival.
                    GameChar.moveTo(reqInfo.x, reqInfo.y);
                    TaskBase.sleepFor(1000L);
                    this.lastRequestTime = System.currentTimeMillis();
                    return;
                }
            } else if (SyncRetryTask.started && SyncRetryTask.limit && AutoTask.mapId != constants[1]) {
                // Both flags return to false here, which restarts the cycle at the travel step.
                SyncRetryTask.started = (constants[0] != 0);
                SyncRetryTask.limit = (constants[0] != 0);
            }
        }
    }

    @Override
    public final String toString() {
        return "Lôi lose";
        
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = 0;
        constants[1] = 111;
        constants[2] = 1;
        constants[3] = 110;
        constants[4] = 129;
        constants[5] = 149;
        constants[6] = -1;
        constants[7] = 3;
    }

    /**
     * Sets both flags to false and drops the table, so cinitclone must run again before
     * buildTables or runTask, which read constants.
     */
    public static void clears() {
        SyncRetryTask.started = false;
        SyncRetryTask.limit = false;
        constants = null;
        
    }
}
