/*
 * Keeps the player parked at a configured map, zone and coordinate while waiting to fight other
 * players. doTask fills in a default spot if any coordinate is unset and records the target map,
 * then each execute call pauses, travels, walks back to the spot, or idles there and posts a chat
 * line at most every 30 seconds.
 */
package net;

public final class AutoWaiter extends TaskBase {

    /**
     * Time of the last chat line in milliseconds; it starts at 0, so the first idle check on the
     * spot sends at once.
     */
    private long RecordParser;

    public final void doTask() {
        super.end();
        // fall back to the default waiting spot when none is configured
        if (PkWaitConfig.waitMapId == -1
                || PkWaitConfig.waitX == -1
                || PkWaitConfig.waitY == -1) {
            // All three values are replaced together, even when only one of them is -1.
            PkWaitConfig.waitMapId = 70;
            PkWaitConfig.waitX = 1500;
            PkWaitConfig.waitY = 528;
        }
        this.targetMapId = PkWaitConfig.waitMapId;
        this.targetZoneId = PkWaitConfig.waitZoneId;
        this.targetMapName = GameMap.getMapName(PkWaitConfig.waitMapId);
    }

    protected final void execute() {
        if (TaskBase.shouldPause()) {
            TaskBase.setPaused(true);
            TaskBase.sleep(1500L);
        } else if (this.targetMapId == GameMap.currentMapId && this.targetZoneId == GameMap.currentZoneId) {
            // Any drift on either axis counts as being off the spot.
            if (Player.me().x != PkWaitConfig.waitX || Player.me().y != PkWaitConfig.waitY) {
                // walk back to the saved spot, or remember the current one if none is saved
                if (PkWaitConfig.waitX != -1 && PkWaitConfig.waitY != -1) {
                    Player.moveTo(PkWaitConfig.waitX, PkWaitConfig.waitY);
                } else {
                    PkWaitConfig.waitX = Player.me().x;
                    PkWaitConfig.waitY = Player.me().y;
                }
                TaskBase.sleep(500L);
                return;
            }
            PkWaitConfig.onIdle();
            // For example, a message sent at time 100000 blocks the next one until 130000 or
            // later.
            if (System.currentTimeMillis() - this.RecordParser >= 30000L) {
                PkWaitConfig.chat.send("chao a. e dung day tu chieu");
                this.RecordParser = System.currentTimeMillis();
                return;
            }
        } else {
            // Reached when either the map or the zone differs, using the inherited travel
            // settings.
            this.moveToMap(this.targetMapId, this.targetZoneId, this.travelOption, this.travelHint);
        }
    }

    public final String toString() {
        return "Auto đứng chờ pk";
    }
}
