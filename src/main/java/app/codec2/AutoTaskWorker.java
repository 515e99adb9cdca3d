/*
 * Runs a repeating in-game task that first picks a target area and zone, then on each onCheck
 * either travels there or acts there while topping up health and mana. A slot from ChunkLoader
 * supplies the mode and area, and its count reaching its limit ends the task. The group leader
 * pauses the group while the companion is badly hurt. Other members hold back while the static
 * ready flag is set. Once the target area is negative or a timed runner passes one hour,
 * GroupSync.finish is called instead.
 */
package app.codec2;

public final class AutoTaskWorker extends TaskBase
{
    /**
     * Slot looked up with codes[0] (1); onEvent sets it to null, so a task started that way has no
     * count limit in onCheck.
     */
    private MemberDescriptor slot;
    public int mode;
    public static boolean ready;
    public static long lastTime;
    /**
     * Constant table filled by initCodes from the static initializer and indexed by nearly every
     * method, so cinitclone must run again after clears before the task is used.
     */
    private static int[] codes;
    
    public final void onStart() {
        super.onStart();
        this.slot = ChunkLoader.getSlot(AutoTaskWorker.codes[0]);
        if (isNotNull(this.slot)) {
            this.mode = this.slot.kind;
            this.targetArea = this.slot.area;
            // Keeps the current zone only when already in the slot's area and the zone number is a
            // multiple of codes[1] (5); for example zone 10 is kept, while zone 7 falls through to
            // zone 5.
            if (isEqual(WorldState.currentArea, this.slot.area) && isZero(WorldState.currentZone % AutoTaskWorker.codes[1])) {
                this.targetZone = WorldState.currentZone;
                return;
            }
        }
        this.targetZone = AutoTaskWorker.codes[1];
        // Reached when no slot was found or the current zone was not kept; it clears the shared
        // ready flag.
        AutoTaskWorker.ready = (AutoTaskWorker.codes[2] != 0);
    }
    
    public final void onEvent(final int x, final int y) {
        // Calls the base onStart directly so the slot lookup is skipped and x and y serve as area
        // and mode.
        super.onStart();
        this.slot = null;
        this.mode = y;
        this.targetArea = x;
        // Applies the same multiple-of-5 zone rule as onStart but leaves the ready flag untouched.
        if (isEqual(WorldState.currentArea, x) && isZero(WorldState.currentZone % AutoTaskWorker.codes[1])) {
            this.targetZone = WorldState.currentZone;
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            this.targetZone = AutoTaskWorker.codes[1];
        }
    }
    
    public final void onStop() {
        // The slot is read again before the base class stops the task.
        this.slot = ChunkLoader.getSlot(AutoTaskWorker.codes[0]);
        super.onStop();
    }
    
    public final void onCheck() {
        // Runs while a target area is set and, for timed runners, for at most one hour
        if (isNonNegative(this.targetArea) && (!isNonZero(this.source instanceof TimedRunner ? 1 : 0) || isNegative(getTimeDiff(System.currentTimeMillis() - this.startedAt, 3600000L)))) {
            if (isNonZero(TaskBase.isActive() ? 1 : 0)) {
                int found;
                // Only with guardCompanion on, standing in the target zone, and companion hp below
                // a twentieth of max (under 50 of 1000) are the entries scanned; otherwise found
                // is 0.
                if (isNonZero(ChunkLoader.guardCompanion ? 1 : 0) && isEqual(WorldState.currentArea, this.targetArea) && isEqual(WorldState.currentZone, this.targetZone) && isNotNull(ChunkLoader.getPlayer().companion) && isLess(ChunkLoader.getPlayer().companion.hp, ChunkLoader.getPlayer().companion.maxHp / AutoTaskWorker.codes[3])) {
                    int index = AutoTaskWorker.codes[2];
                    while (true) {
                        // Running past the last entry without a match leaves found at 0.
                        if (isAtLeast(index, GameView.entries.size())) {
                            found = AutoTaskWorker.codes[2];
                            "".length();
                            if (null != null) {
                                return;
                            }
                            break;
                        }
                        SlotEntry entry;
                        // An entry with a target and a positive value sets found to 1, so this
                        // tick leaves the active state unchanged.
                        if (isNotNull((entry = (SlotEntry) GameView.entries.elementAt(index)).target) && isPositive(entry.value)) {
                            found = AutoTaskWorker.codes[0];
                            "".length();
                            if ("   ".length() << 1 << 1 == " ".length() << "   ".length() << " ".length()) {
                                return;
                            }
                            break;
                        }
                        ++index;
                        "".length();
                        if (null != null) {
                            return;
                        }
                    }
                }
                else {
                    found = AutoTaskWorker.codes[2];
                }
                // A zero found calls setActive(true) and ends the tick; the acting branch below
                // runs only while the task is not active.
                if (isZero(found)) {
                    TaskBase.setActive(AutoTaskWorker.codes[0] != 0);
                    return;
                }
            }
            else if (isEqual(WorldState.currentArea, this.targetArea) && isEqual(WorldState.currentZone, this.targetZone)) {
                // The task ends once the slot's count reaches its limit, for example 10 of 10.
                if (isNotNull(this.slot) && isAtLeast(this.slot.count, this.slot.limit)) {
                    GameView.showNotice("Xong T\u00e0 Th\u00fa");
                    GroupSync.finish();
                    return;
                }
                int shouldWait;
                // Only the player whose name equals GroupSync.leaderName takes this branch, and
                // the leader never waits.
                if (isNonZero(ChunkLoader.getPlayer().name.equals(GroupSync.leaderName) ? 1 : 0)) {
                    // Uses a tenth of max hp here, a looser bar than the twentieth used while
                    // active.
                    if (isNotNull(ChunkLoader.getPlayer().companion) && isLess(ChunkLoader.getPlayer().companion.hp, ChunkLoader.getPlayer().companion.maxHp / AutoTaskWorker.codes[4])) {
                        // The pause is skipped if SyncHelper is already waiting, so repeated ticks
                        // do not stack pauses.
                        if (isZero(SyncHelper.isWaiting() ? 1 : 0)) {
                            Messenger.getInstance().send("waitGr");
                            SyncHelper.pause(200000L);
                            Messenger.getInstance().send("notifyGr");
                        }
                        shouldWait = AutoTaskWorker.codes[2];
                        "".length();
                        if (((0xF0 ^ 0xAB ^ (0x5F ^ 0x14)) & (0xFC ^ 0x9A ^ (0xAA ^ 0xB5) ^ -" ".length())) > " ".length()) {
                            return;
                        }
                    }
                    else {
                        shouldWait = AutoTaskWorker.codes[2];
                        "".length();
                        if (" ".length() << "   ".length() << " ".length() << " ".length() == " ".length() << 4) {
                            return;
                        }
                    }
                }
                else {
                    // Non-leaders clear ready once more than 120000 ms have passed since lastTime;
                    // getTimeDiff returns 1 only when the gap is strictly greater.
                    if (isNonZero(AutoTaskWorker.ready ? 1 : 0) && isPositive(getTimeDiff(System.currentTimeMillis() - AutoTaskWorker.lastTime, 120000L))) {
                        AutoTaskWorker.ready = (AutoTaskWorker.codes[2] != 0);
                    }
                    shouldWait = (AutoTaskWorker.ready ? 1 : 0);
                }
                if (isZero(shouldWait)) {
                    // Acts with the chosen mode and codes[5] (8) whenever shouldWait is 0.
                    this.doAction(this.mode, AutoTaskWorker.codes[5]);
                }
                // Thresholds are percentages: with maxHp 1000 and hpThreshold 30, item 17 is used
                // below 300 hp.
                if (isLess(ChunkLoader.getPlayer().hp, ChunkLoader.getPlayer().maxHp * ChunkLoader.hpThreshold / AutoTaskWorker.codes[6])) {
                    ChunkLoader.getPlayer().useItem(AutoTaskWorker.codes[7]);
                    "".length();
                }
                if (isLess(ChunkLoader.getPlayer().mp, ChunkLoader.getPlayer().maxMp * ChunkLoader.mpThreshold / AutoTaskWorker.codes[6])) {
                    // Seconds are used because effect.startTime and duration are compared in the
                    // same unit below.
                    final int nowSeconds = (int)(System.currentTimeMillis() / 1000L);
                    int i = AutoTaskWorker.codes[2];
                    "".length();
                    if (" ".length() < 0) {
                        return;
                    }
                    // Nothing to do while a matching effect still has time left
                    while (!isAtLeast(i, ChunkLoader.getPlayer().effects.size())) {
                        final TimedEffect effect;
                        // Remaining time is duration minus elapsed; an effect of id 21 with 60
                        // seconds duration started 59 seconds ago has 1 left, under the 2
                        // required, so scanning continues.
                        if (isEqual((effect = (TimedEffect) ChunkLoader.getPlayer().effects.elementAt(i)).template.id, AutoTaskWorker.codes[8]) && isAtLeast(effect.duration - (nowSeconds - effect.startTime), AutoTaskWorker.codes[9])) {
                            return;
                        }
                        ++i;
                    }
                    // Item 16 is used only when no matching effect with enough time remained.
                    ChunkLoader.getPlayer().useItem(AutoTaskWorker.codes[10]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
            }
            else {
                // Outside the target area or zone, the task keeps moving toward it with the stored
                // route settings.
                this.moveTo(this.targetArea, this.targetZone, this.routeOption, this.routeFlag);
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            // A negative target area, or more than one hour since startedAt for a TimedRunner
            // source, ends the group sync.
            GroupSync.finish();
        }
    }
    
    public final String toString() {
        return "Auto T\u00e0 Th\u00fa";
    }
    
    private static void initCodes() {
        (AutoTaskWorker.codes = new int[11])[0] = " ".length();
        AutoTaskWorker.codes[1] = 5;
        AutoTaskWorker.codes[2] = 0;
        AutoTaskWorker.codes[3] = 20;
        AutoTaskWorker.codes[4] = 10;
        AutoTaskWorker.codes[5] = 8;
        AutoTaskWorker.codes[6] = 100;
        AutoTaskWorker.codes[7] = 17;
        AutoTaskWorker.codes[8] = 21;
        AutoTaskWorker.codes[9] = 2;
        AutoTaskWorker.codes[10] = 16;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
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
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Three-way compare giving -1, 0 or 1 without narrowing the long difference to an int.
     */
    private static int getTimeDiff(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    static {
        // Registers the class under 71, then fills the constant table.
        Static.regClass(71);
        cinitclone();
    }
    
    public static void cinitclone() {
        initCodes();
    }
    
    /**
     * Resets the shared statics and drops the constant table.
     */
    public static void clears() {
        AutoTaskWorker.ready = false;
        AutoTaskWorker.lastTime = 0L;
        AutoTaskWorker.codes = null;
    }
}
