/*
 * Runs a repeating automation step in three stages, held in two static flags. First it travels to
 * the configured target map and zone. Then, on map 110, it walks to the first waypoint and sends
 * command 3 with "1000" and a menu selection. Finally it waits on map 111 and then returns to the
 * first stage. buildTables resets the task, the flags and the chat timer, and each update call
 * performs one step. Because the flags are static, every instance shares one stage, and cinitclone
 * and clears reset it too.
 */
package app.net;

public final class SyncRetryTask extends TaskBase {

    /**
     * Time of the last waypoint move or command; the command is resent only after 2000 ms have
     * passed since then.
     */
    private long ChunkLoader = 0L;
    private long lastMessageTime;

    // Stage flags: both false = reach the target map and zone,
    // RecordParser only = walk to the first waypoint on map 110,
    // both true = wait until map 111 is left.
    private static boolean RecordParser;
    private static boolean limit;

    static {
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        RecordParser = false;
        limit = false;
    }

    @Override
    public final void buildTables() {
        super.reset();
        RecordParser = false;
        limit = false;
        this.lastMessageTime = System.currentTimeMillis();
    }

    @Override
    public final void update() {
        // While blocked, staying on map 111 only sleeps 500 ms per call; on any other map the task
        // marks itself waiting.
        if (isBlocked()) {
            if (Location.mapId == 111) {
                sleep(500L);
                return;
            }
            setWaiting(true);
        } else {
            // Chat is sent at most once per 30000 ms, counted from buildTables or from the last
            // send.
            if ((System.currentTimeMillis() - this.lastMessageTime) >= 30_000) {
                AutoPlay.chatBox.send("chao e. a dung day tu chieu");
                this.lastMessageTime = System.currentTimeMillis();
            }

            AutoPlay.tick();
            if (RecordParser == false && limit == false) {
                if (Location.mapId == 110) {
                    RecordParser = true;
                    limit = false;
                    return;
                }

                // Maps 111, 129 and 149 are left with leaveMap after a one-second pause instead of
                // calling goTo.
                if (Location.mapId != AutoPlay.targetMapId) {
                    if (Location.mapId != 111
                            && Location.mapId != 129
                            && Location.mapId != 149) {
                        goTo(AutoPlay.targetMapId, AutoPlay.targetZoneId, -1, -1);
                        return;
                    }

                    sleep(1000L);
                    leaveMap();
                } else if (Location.zoneId != AutoPlay.targetZoneId) {
                    changeZone(AutoPlay.targetZoneId);
                }
            } else if (RecordParser && limit == false) {
                if (Location.mapId == 111) {
                    RecordParser = true;
                    limit = true;
                    return;
                }

                if (Location.mapId == 110) {
                    ChunkDownloader buildtable = Waypoints.get(0);
                    if (ChunkDownloader.me().x == buildtable.x
                            && ChunkDownloader.me().y == buildtable.y) {
                        // Right after a move, arrival waits two seconds, because the move step
                        // also stamps ChunkLoader.
                        if (System.currentTimeMillis() - this.ChunkLoader >= 2_000) {
                            Service.getInstance().sendCommand((short) 3, "1000");
                            Menu.select();
                            sleep(3000L);
                            this.ChunkLoader = System.currentTimeMillis();
                        }
                        return;
                    }

                    ChunkDownloader.moveTo(buildtable.x, buildtable.y);

                    sleep(1000L);
                    this.ChunkLoader = System.currentTimeMillis();
                }
            } else if (RecordParser && limit && Location.mapId != 111) {
                RecordParser = false;
                limit = false;
            }
        }
    }

    @Override
    public final String toString() {
        return "Lôi lose";
    }

    public static void clears() {
        RecordParser = false;
        limit = false;
    }

}
