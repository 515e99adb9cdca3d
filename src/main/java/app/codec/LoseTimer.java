/*
 * Runs a per-tick state machine driven by the current map id, using the two static flags as its
 * phase. With both flags false it travels to the target map and zone. With only code set it is on
 * map 110, where it selects a fixed entry and sends a service request. With both set it waits
 * until it leaves map 111, which clears both flags and restarts the cycle. buildTables should run
 * before process so that the chat timer and flags start fresh.
 */
package app.codec;

public final class LoseTimer extends TaskBase {

    private long lastCheck, lastAction = 0;
    /**
     * These are static, so every instance shares the phase; false/false means travel, true/false
     * means acting on map 110, and true/true means waiting on map 111.
     */
    private static boolean code, limit;

    static {
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        code = false;
        limit = false;
    }

    public final void buildTables() {
        super.init();
        code = false;
        limit = false;
        lastCheck = System.currentTimeMillis();
    }
    public final void process() {
        // While paused on map 111 the task only sleeps; on any other map it is reactivated and
        // this tick ends.
        if (TaskBase.isPaused()) {
            if (BaseStepper.mapId == 111) {
                TaskBase.sleep(500L);
                return;
            }else {
                TaskBase.setActive(true);
                return;
            }
        }
        // send a chat line every 30 seconds
        if ((System.currentTimeMillis() - lastCheck) >= 30000) {
            BaseTask.instance.log("chao e. a dung day tu chieu");
            lastCheck = System.currentTimeMillis();
        }
        BaseTask.start();
        if (!code && !limit) {
            if (BaseStepper.mapId == 110) {
                code = true;
                limit = false;
                return;
            }
            if (BaseStepper.mapId != BaseTask.targetMap) {
                // On maps 111, 129 and 149 no travel is tried; the task stops after a one-second
                // pause.
                if (BaseStepper.mapId != 111 && BaseStepper.mapId != 129
                        && BaseStepper.mapId != 149) {
                    check(BaseTask.targetMap, BaseTask.targetZone, -1, -1);
                } else {
                    TaskBase.sleep(1000L);
                    TaskBase.stop();
                }
            } else if (BaseStepper.zoneId != BaseTask.targetZone) {
                TaskBase.changeZone(BaseTask.targetZone);
            }
        } else if (code && !limit) {
            if (BaseStepper.mapId == 111) {
                code = true;
                limit = true;
            } else if (BaseStepper.mapId == 110) {
                Drawable dto = AutoMissionTask2.get(0);
                // The request fires only once the selection already matches the first entry and at
                // least 2000 ms have passed since the last action. Reselecting restarts that wait.
                if (Drawable.current().label != dto.label
                        || Drawable.current().id != dto.id) {
                    Drawable.update(dto.label, dto.id);
                    TaskBase.sleep(1000L);
                    lastAction = System.currentTimeMillis();
                } else if ((System.currentTimeMillis() - lastAction) >= 2000) {
                    Service.get().show((short) 3, "1000");
                    ActionQueue.clear();
                    TaskBase.sleep(3000L);
                    lastAction = System.currentTimeMillis();
                }
            }
        } else if (code
                && limit
                && BaseStepper.mapId != 111) {
            code = false;
            limit = false;
        }
    }
    public final String toString() {
        return "Lôi lose";
    }

    public static void clears() {
        code = false;
        limit = false;
    }
}
