/*
 * Drives an automated task in which the player stays on a chosen map and zone, repeatedly
 * interacts with one object, and keeps HP and MP topped up with items. reset or setup chooses the
 * map, zone and object id, start looks up the tracked target, and run decides on each call whether
 * to travel, interact, wait, resume or stop. The static waiting and waitStart flags are shared by
 * all instances, and every method reads the codes table that the static initializer fills. After
 * clears(), codes is null, so reset, setup and run throw NullPointerException until fillCodes runs
 * again.
 */
package j;

final public class AutoTaskWorker extends TaskBase {

    /**
     * Target looked up through GameContext.findTarget; its progress and goal decide when run ends
     * the task, and it is null after setup until start runs.
     */
    private MemberDescriptor target;
       public int objectId;
       /**
        * Shared across instances; while it is true and unexpired, run skips interacting when the
        * player's key differs from AutoControl.currentKey.
        */
       public static boolean waiting= false;
       public static long waitStart=0L;
       /**
        * Constant table filled once by fillCodes; indexes 0 to 10 are read throughout the class.
        */
       private static int[] codes;

    static {
        // Registration with Static comes before the table is filled, so nothing here may read
        // codes.
        Static.regClass(71);
        cinitclone();
    }

    public void reset() {
        super.reset();
        // The target found here supplies the object and map id; when it is null, only the zone and
        // the waiting flag are reset.
        this.target = GameContext.findTarget(AutoTaskWorker.codes[0]);
        if (isNotNull(target)) {
            this.objectId = this.target.objectId;
            this.mapId = this.target.mapId;
            // The current zone is kept when it divides evenly by codes[1]. The early return then
            // leaves waiting unchanged, unlike the fallback path below.
            if (isEqual(MapState.mapId, this.target.mapId) && isZero(MapState.zoneId % AutoTaskWorker.codes[1])) {
                this.zoneId = MapState.zoneId;
                return;
            }
        }
        this.zoneId = AutoTaskWorker.codes[1];
        AutoTaskWorker.waiting = AutoTaskWorker.codes[2] != 0;
    }

    /**
     * Same zone choice as reset, but with caller-given ids, and the waiting flag is left alone.
     */
    public void setup(final int mapId, final int objectId) {
        super.reset();
        // Cleared so that a stale target from an earlier reset cannot end this run; start looks it
        // up again.
        this.target = null;
        this.objectId = objectId;
        this.mapId = mapId;
        if (isEqual(MapState.mapId, mapId) && isZero(MapState.zoneId % AutoTaskWorker.codes[1])) {
            this.zoneId = MapState.zoneId;
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            this.zoneId = AutoTaskWorker.codes[1];
        }
    }

    public void start() {
        this.target = GameContext.findTarget(AutoTaskWorker.codes[0]);
        super.start();
    }

    
    public void run() {
        // The task only continues for a non-negative map id and, in a TimedState, under one hour
        // since startTime. With 3,600,001 ms elapsed, compareLong returns 1, which is not
        // negative, so the task stops.
        if (isNonNegative(this.mapId) && (!isNonZero(this.state instanceof TimedState ? 1 : 0) || isNegative(compareLong(System.currentTimeMillis() - this.startTime, 3600000L)))) {
            if (isNonZero(TaskBase.isPaused() ? 1 : 0)) {
                int i;
                // When paused, this checks whether the pet is below maxHp / codes[3] while on the
                // task's map and zone with the guard enabled.
                if (isNonZero(GameContext.guardEnabled ? 1 : 0) && isEqual(MapState.mapId, this.mapId) && isEqual(MapState.zoneId, this.zoneId) && isNotNull(GameContext.getPlayer().pet) && isLess(GameContext.getPlayer().pet.hp, GameContext.getPlayer().pet.maxHp / AutoTaskWorker.codes[3])) {
                    int j = AutoTaskWorker.codes[2];
                    while (true) {
                        // The scan starts at index codes[2]. i becomes codes[0] at the first slot
                        // with an item of positive quantity, or codes[2] when the list runs out.
                        if (isAtLeast(j, Display.entries.size())) {
                            i = AutoTaskWorker.codes[2];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) == -" ".length()) {
                                return;
                            }
                            break;
                        }
                        else {
                            final SlotEntry entry;
                            if (isNotNull((entry = (SlotEntry) Display.entries.elementAt(j)).item) && isPositive(entry.item.quantity)) {
                                i = AutoTaskWorker.codes[0];
                                "".length();
                                if (" ".length() << " ".length() == " ".length() << (" ".length() << " ".length())) {
                                    return;
                                }
                                break;
                            }
                            else {
                                ++j;
                                "".length();
                                if (0 == 0) {
                                    continue;
                                }
                                return;
                            }
                        }
                    }
                }
                else {
                    i = AutoTaskWorker.codes[2];
                }
                if (isZero(i)) {
                    // Resumes only when i ended as zero.
                    TaskBase.resume(AutoTaskWorker.codes[0] != 0);
                    return;
                }
            }
            else if (isEqual(MapState.mapId, this.mapId) && isEqual(MapState.zoneId, this.zoneId)) {
                // Finishing takes priority over everything else: once progress reaches goal, the
                // message is shown and the task stops.
                if (isNotNull(this.target) && isAtLeast(this.target.progress, this.target.goal)) {
                    Display.showMessage("Xong T\u00e0 Th\u00fa");
                    AutoControl.stop();
                    return;
                }
                int i;
                if (isNonZero(GameContext.getPlayer().key.equals(AutoControl.currentKey) ? 1 : 0)) {
                    if (isNotNull(GameContext.getPlayer().pet) && isLess(GameContext.getPlayer().pet.hp, GameContext.getPlayer().pet.maxHp / AutoTaskWorker.codes[4])) {
                        if (isZero(Utils.isBusy() ? 1 : 0)) {
                            // The command pair brackets a 200000 ms sleep, and it runs only when
                            // the pet is low and Utils.isBusy() is false.
                            Service.getInstance().sendCommand("waitGr");
                            Utils.sleep(200000L);
                            Service.getInstance().sendCommand("notifyGr");
                        }
                        i = AutoTaskWorker.codes[2];
                        "".length();
                        if (" ".length() > " ".length()) {
                            return;
                        }
                    }
                    else {
                        i = AutoTaskWorker.codes[2];
                        "".length();
                        if ("   ".length() == " ".length() << " ".length()) {
                            return;
                        }
                    }
                }
                else {
                    // The wait expires after more than 120000 ms past waitStart. The flag then
                    // drops and the object gets interacted with on this same call.
                    if (isNonZero(AutoTaskWorker.waiting ? 1 : 0) && isPositive(compareLong(System.currentTimeMillis() - AutoTaskWorker.waitStart, 120000L))) {
                        AutoTaskWorker.waiting = (AutoTaskWorker.codes[2] != 0);
                    }
                    i = (AutoTaskWorker.waiting ? 1 : 0);
                }
                if (isZero(i)) {
                    interact(this.objectId, AutoTaskWorker.codes[5]);
                }
                // Multiplying before dividing keeps integer precision when the configured
                // percentage is applied.
                if (isLess(GameContext.getPlayer().hp, GameContext.getPlayer().maxHp * GameContext.hpPercent / AutoTaskWorker.codes[6])) {
                    GameContext.getPlayer().useItem(AutoTaskWorker.codes[7]);
                    "".length();
                }
                if (isLess(GameContext.getPlayer().mp, GameContext.getPlayer().maxMp * GameContext.mpPercent / AutoTaskWorker.codes[6])) {
                    // Whole seconds, to match effect.startTime and duration in the loop below.
                    final int intValue = (int)(System.currentTimeMillis() / 1000L);
                    int l = AutoTaskWorker.codes[2];
                    "".length();
                    if (" ".length() < 0) {
                        return;
                    }
                    // skip while an effect with template id 21 still has at least 2 seconds left
                    while (!isAtLeast(l, GameContext.getPlayer().effects.size())) {
                        final EffectEntry effect;
                        // Remaining time is duration - (now - startTime). For example, duration
                        // 30, start 100 and now 120 leave 10. Returning exits run entirely, so the
                        // MP item below is not used.
                        if (isEqual((effect = (EffectEntry) GameContext.getPlayer().effects.elementAt(l)).template.id, AutoTaskWorker.codes[8]) && isAtLeast(effect.duration - (intValue - effect.startTime), AutoTaskWorker.codes[9])) {
                            return;
                        }
                        ++l;
                    }
                    GameContext.getPlayer().useItem(AutoTaskWorker.codes[10]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
            }
            else {
                // Off the task's map or zone, run only travels there; interaction resumes once
                // both ids match.
                goTo(this.mapId, this.zoneId, this.posX, this.posY);
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            AutoControl.stop();
        }
    }

    
    /**
     * Label for this task.
     */
    public String toString() {
        return "Auto T\u00e0 Th\u00fa";
    }
    
    /**
     * Called from the static initializer; the only step is filling the codes table.
     */
    public static void cinitclone() {
        fillCodes();
    }
    
    // values: 1, 5, 0, 20, 10, 8, 100, 17, 21, 2, 16
    private static void fillCodes(){
        codes = new int[11];
        codes[0]= " ".length();
        codes[1]=0x82 ^ 0x87;
        codes[2]=((0x6c ^ 0x69) << "   ".length() ^ "   ".length()) & ((0xd ^ 0x78) << " ".length() ^ 129 + 95 - 140 + 109 ^ -" ".length());
        codes[3]= (0x31 ^ 0x34) << (" ".length() << " ".length());
        codes[4]= ((0x9d ^ 0x90) << (" ".length() << " ".length()) ^ (0x64 ^ 0x55)) << " ".length();
        codes[5]= " ".length() << "   ".length();
        codes[6]= ((0x49 ^ 0x44) << "   ".length() ^ (0x53 ^ 0x22)) << (" ".length() << " ".length());
        codes[7]=0x78 ^ 0x55 ^ (0x14 ^ 0x1b) << (" ".length() << " ".length());
        codes[8]=0xc ^ 0x19;
        codes[9]= " ".length() << " ".length();
        codes[10]= " ".length() << (" ".length() << (" ".length() << " ".length()));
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
     * Three-way comparison for longs: (5, 9) gives -1, (9, 9) gives 0, and (9, 5) gives 1.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * Resets the shared static state; the nulled table is not rebuilt here.
     */
    public static void clears() {
        waiting = false;
        waitStart = 0;
        codes = null;
    }

}
