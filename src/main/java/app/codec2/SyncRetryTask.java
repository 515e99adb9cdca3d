/*
 * Runs the same phased loop as a per-tick task, with literal map ids and the static flags code and
 * xorKeyTable. When idle, run() waits on map 111 or sets the task active. Otherwise it logs a
 * message every 30 seconds, refreshes, and branches on the pair of flags. In the second phase, on
 * map 110, it first brings the status of TaskRecord into line with the managed record at index 0.
 * After that it puts an entry into the cache and flushes it, at most every 2 seconds.
 */
package app.codec2;

public final class SyncRetryTask extends TaskBase {
    private static boolean code;
    private static boolean xorKeyTable;
    private long lastCheckTime;
    private long lastSyncTime;

    public SyncRetryTask() {
        super();
        // Starting at 0 lets the first 2-second check pass at once.
        this.lastCheckTime = 0;
    }

    /**
     * Resets the shared phase flags and the message timer; it must run before run() for a fresh
     * cycle.
     */
    public final void buildTables() {
        super.prepare();
        SyncRetryTask.code = false;
        SyncRetryTask.xorKeyTable = false;
        lastSyncTime = System.currentTimeMillis();
    }

    @Override
    public final void run() {
        // Khi dang o idle
        if (isIdle()) {
            if (CurrentMap.mapId == 111) {
                TaskBase.waitMs(500);
            } else {
                TaskBase.setActive(true);
            }
        } else {
            // Periodic message, at most once every 30 seconds
            if (System.currentTimeMillis() - lastSyncTime >= 30000L) {
                AutoTask.logger.log("chao e. a dung day tu chieu");
                lastSyncTime = System.currentTimeMillis();
            }
            AutoTask.refresh();
            if (SyncRetryTask.code == false && SyncRetryTask.xorKeyTable == false) {
                if (CurrentMap.mapId == 110) {
                    // Map 110 starts the second phase.
                    SyncRetryTask.code = true;
                    SyncRetryTask.xorKeyTable = false;
                } else {
                    // Not on the target map yet
                    if (CurrentMap.mapId != AutoTask.targetMapId) {
                        // On these three maps the task pauses 1 s and exits instead of travelling.
                        if (CurrentMap.mapId == 111
                                || CurrentMap.mapId == 129
                                || CurrentMap.mapId == 149) {
                            TaskBase.waitMs(1000);
                            TaskBase.exit();

                        } else {
                            // Both trailing arguments are -1.
                            travelTo(AutoTask.targetMapId, AutoTask.targetZoneId, -1, -1);
                        }
                    } else if (CurrentMap.zoneId != AutoTask.targetZoneId) {
                        // On the target map but in another zone
                        TaskBase.changeZone(AutoTask.targetZoneId);
                    }

                }
            } else if (SyncRetryTask.code == true && SyncRetryTask.xorKeyTable == false) {
                // Reaching map 111 sets both flags, which is the waiting phase.
                if (CurrentMap.mapId == 111) {
                    SyncRetryTask.code = true;
                    SyncRetryTask.xorKeyTable = true;
                } else if (CurrentMap.mapId == 110) {
                    final TaskRecord taskRecord = TaskContext.getManagedRecord(0);
                    // A difference in either id or kind triggers a sync, and the cache put waits
                    // until a later tick.
                    if (TaskRecord.getStatus().id != taskRecord.id
                            || TaskRecord.getStatus().kind != taskRecord.kind) {
                        TaskRecord.sync(taskRecord.id, taskRecord.kind);
                        TaskBase.waitMs(1000);
                        // Reset timecheck
                        lastCheckTime = System.currentTimeMillis();
                    } else {
                        // At most once every 2 seconds
                        if (System.currentTimeMillis() - lastCheckTime >= 2000L) {
                            // With lastCheckTime at 5000 and now at 7100, 2100 ms have passed, so
                            // it puts, flushes and waits 3 s.
                            CacheManager.getCache().put((short) 3, "1000");
                            Dispatcher.flush();
                            TaskBase.waitMs(3000);
                            // Reset timecheck
                            lastCheckTime = System.currentTimeMillis();
                        }
                    }
                }
            } else if (SyncRetryTask.code == true && SyncRetryTask.xorKeyTable == true
                    && CurrentMap.mapId != 111) {
                // Leaving map 111 resets the flags and restarts the cycle at travel.
                SyncRetryTask.code = false;
                SyncRetryTask.xorKeyTable = false;
            }
        }
    }

    @Override
    public final String toString() {
        return "Lôi lose";
    }

    static {
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        code = false;
        xorKeyTable = false;
    }

    /**
     * Resets only the flags; the timers are left as they are.
     */
    public static void clears() {
        code = false;
        xorKeyTable = false;
    }
}
