/*
 * Drives a bot through a three-stage cycle held in the static flags code and limit. With both
 * flags false it travels to the target map and zone; with only code set it walks onto a fixed
 * player and sends a request; with both set it waits to leave the map in constants[1]. retry()
 * performs one step per call, and the flags are shared by every instance.
 */
package app.net7;

public final class SyncRetryTask
        extends TaskBase {
    private static boolean code;
    private static boolean limit;
    private long lastCheck;
    private long lastRetry = 0L;
    /**
     * Filled by initConstants(), so every read needs that call first; after clears() it is null
     * until cinitclone() runs again.
     */
    private static int[] constants;

    static {
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        code = constants[0] != 0;
        limit = constants[0] != 0;
    }

    /**
     * Resets the stage to travelling and starts the 30 second chat timer.
     */
    public final void buildTables() {
        super.start();
        code = constants[0] != 0;
        limit = constants[0] != 0;
        this.lastCheck = System.currentTimeMillis();
    }

    public final String toString() {
        return "Lôi lose";
    }

    public final void retry() {
        // While dead, the bot waits on the map in constants[1] and revives anywhere else.
        if (TaskBase.isDead()) {
            if (MapInfo.mapId == constants[1]) {
                TaskBase.sleep(500L);
                return;
            }
            TaskBase.revive(constants[2] != 0);
            return;
        }
        // Sends the chat line at most once every 30 seconds.
        if (System.currentTimeMillis() - this.lastCheck >= 30000L) {
            Bot.service.chat("chao e. a dung day tu chieu");
            this.lastCheck = System.currentTimeMillis();
        }
        Bot.refresh();
        if (!code && !limit) {
            // Arriving on the map in constants[3] moves the stage to code set and limit clear.
            if (MapInfo.mapId == constants[3]) {
                code = constants[2] != 0;
                limit = constants[0] != 0;
                return;
            }
            if (MapInfo.mapId != Bot.targetMap) {
                // When the bot is off the target map, maps constants[1], [4] and [5] send it home
                // instead of routing from there.
                if (MapInfo.mapId != constants[1]
                        && MapInfo.mapId != constants[4]
                        && MapInfo.mapId != constants[5]) {
                    goToMap(Bot.targetMap, Bot.targetZone, constants[6], constants[6]);
                    return;
                }
                TaskBase.sleep(1000L);
                TaskBase.goHome();
                return;
            }
            if (MapInfo.zoneId != Bot.targetZone) {
                TaskBase.changeZone(Bot.targetZone);
                return;
            }
        }
        else if (code && !limit) {
            // Reaching the map in constants[1] sets both flags.
            if (MapInfo.mapId == constants[1]) {
                code = constants[2] != 0;
                limit = constants[2] != 0;
                return;
            }
            if (MapInfo.mapId == constants[3]) {
                Player target = CharList.get(constants[0]);
                // Standing on the target's position: send the request at most every two seconds
                if (Player.me().x == target.x && Player.me().y == target.y) {
                    if (System.currentTimeMillis() - this.lastRetry >= 2000L) {
                        Service.getInstance().request((short) constants[7], "1000");
                        Dialog.accept();
                        TaskBase.sleep(3000L);
                        this.lastRetry = System.currentTimeMillis();
                    }
                    return;
                }
                Player.moveTo(target.x, target.y);
                TaskBase.sleep(1000L);
                // Restarting the timer here makes the first request wait two seconds after
                // arrival.
                this.lastRetry = System.currentTimeMillis();
                return;
            }
        }
        else if (code && limit && MapInfo.mapId != constants[1]) {
            code = constants[0] != 0;
            limit = constants[0] != 0;
        }
    }

    // Lookup table read by the checks above; clears() drops it again.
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

    public static void clears() {
        code = false;
        limit = false;
        constants = null;
    }
}
