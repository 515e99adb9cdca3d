/*
 * Keeps the player standing at a saved spot in a chosen area and slot, using the static Settings
 * fields as shared state. execute fills in default coordinates and records the target area and
 * slot. Each tick then handles, in order, the ready state, travel to the target area, the walk to
 * the saved coordinates, and finally a settings reset with a message printed at most once every 30
 * seconds.
 */
package app.core;

public final class AutoWaitPk extends TaskBase {

    /**
     * Time in milliseconds of the last printed message; starting at 0 lets the first standing tick
     * print at once.
     */
    private long pendingCount;

    static {
        Static.regClass(131);
    }

    @Override
    public final void execute() {
        super.init();
        // fall back to the default spot when none has been saved yet
        if (Settings.first == -1 || Settings.second == -1
                || Settings.third == -1) {
            Settings.first = 70;
            Settings.second = 1500;
            Settings.third = 528;
        }
        // The target is captured here so tick can compare it against Area.currentLimit and
        // Area.currentSlot.
        this.limit = Settings.first;
        this.slot = Settings.table;
        this.offsetX = Area.getValue(Settings.first);
    }

    @Override
    protected final void tick() {
        // The ready state takes priority over every other step: it advances, waits 1.5 seconds and
        // skips the rest of the tick.
        if (TaskBase.isReady()) {
            TaskBase.advance(true);
            TaskBase.pause(1500L);
            return;
        }
        if (this.limit == Area.currentLimit
                && this.slot == Area.currentSlot) {
            if (Player.self().x != Settings.second
                    || Player.self().y != Settings.third) {
                // walk back to the saved spot, or remember the current one if none is set
                if (Settings.second != -1 && Settings.third != -1) {
                    Player.moveTo(Settings.second, Settings.third);
                } else {
                    Settings.second = Player.self().x;
                    Settings.third = Player.self().y;
                }
                TaskBase.pause(500L);
                return;
            }
            Settings.reset();
            // With a message printed at time t, the next one prints at the first standing tick at
            // t + 30000 ms or later.
            if (System.currentTimeMillis() - this.pendingCount >= 30 * 1000) {
                Settings.log.print("chao a. e dung day tu chieu");
                this.pendingCount = System.currentTimeMillis();
            }
        } else {
            // Outside the target area or slot, travel there first; position checks only run once
            // both match.
            move(this.limit, this.slot, this.moveFlag, this.moveMode);
        }
    }

    @Override
    public final String toString() {
        return "Auto đứng chờ pk";
    }
}
