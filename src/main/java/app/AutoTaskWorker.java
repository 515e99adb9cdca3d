/*
 * Runs one automated task. onStart or configure picks a target map and zone. Each tick then
 * travels there, handles the group waiting state, or, once on target, hunts and uses items when HP
 * or MP fall below thresholds. Control goes back to AutoManager when the task descriptor's
 * progress reaches its total, when targetMap is negative, or when a run passes an hour. The static
 * fields limit, lastRunMillis and codes are shared by all instances and are reset by clears.
 */
package app;

public final class AutoTaskWorker extends TaskBase {

    /**
     * Descriptor from GameState.getTask(codes[0]); its count, kind, progress and total feed the
     * target and the completion check, and it stays null after configure.
     */
    private MemberDescriptor ChunkLoader;
    /**
     * First argument to hunt, copied from the descriptor's count or from configure's count.
     */
    public int RecordParser;
    /**
     * While true, a non-owner player skips hunting; tick resets it once more than 120000 ms have
     * passed since lastRunMillis.
     */
    public static boolean limit;
    public static long lastRunMillis;
    private static int[] codes;

    static {
        Static.regClass(71);
        cinitclone();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The descriptor is fetched fresh on each start, so a null result leaves the task with the
        // default zone.
        this.ChunkLoader = GameState.getTask(codes[0]);
        if (this.ChunkLoader != null) {
            this.RecordParser = this.ChunkLoader.count;
            targetMap = this.ChunkLoader.kind;
            // Already on the task's map in a zone that is a multiple of codes[1]: keep that zone
            // and skip the limit reset below.
            if (MapInfo.mapId == this.ChunkLoader.kind && MapInfo.zoneId % codes[1] == 0) {
                targetZone = MapInfo.zoneId;
                return;
            }
        }
        // Otherwise the zone falls back to codes[1] itself.
        targetZone = codes[1];
        limit = codes[2] != 0;
    }

    /**
     * Same zone choice as onStart but for a caller-given map and count; with no descriptor the
     * completion check in tick never fires, and limit is left as it was.
     */
    public final void configure(int map, int count) {
        super.onStart();
        this.ChunkLoader = null;
        this.RecordParser = count;
        targetMap = map;
        if (MapInfo.mapId == map && MapInfo.zoneId % codes[1] == 0) {
            targetZone = MapInfo.zoneId;
            "".length();
            if ((null != null)) {
                return;
            }
        } else {
            targetZone = codes[1];
        }
    }

    @Override
    public final void onStop() {
        // The descriptor is fetched again before the base class stops.
        this.ChunkLoader = GameState.getTask(codes[0]);
        super.onStop();
    }

    @Override
    public final void tick() {
        // A negative targetMap ends the task at once; the 3600000 ms (one hour) cap from startedAt
        // applies only when destination is a Drawable.
        if (targetMap >= 0 && (!(destination instanceof Drawable) || System.currentTimeMillis() - startedAt < 3600000L)) {
            if (TaskBase.isWaiting()) {
                boolean found;
                // In group mode, on target, with stamina under maximum / codes[3], the HUD
                // entities are scanned for a companion whose owner has positive points.
                if (GameState.groupMode && MapInfo.mapId == targetMap && MapInfo.zoneId == targetZone
                        && GameState.getPlayer().stamina != null
                        && GameState.getPlayer().stamina.current < GameState.getPlayer().stamina.maximum / codes[3]) {
                    int index = codes[2];
                    while (true) {
                        if (index >= Hud.entities.size()) {
                            found = codes[2] != 0;
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) == -" ".length()) {
                                return;
                            }
                            break;
                        }
                        Companion member;
                        // Every element of Hud.entities is cast to Companion, so any other type
                        // there throws ClassCastException.
                        if ((member = (Companion) Hud.entities.elementAt(index)).owner != null && member.owner.points > 0) {
                            found = codes[0] != 0;
                            "".length();
                            if (" ".length() << " ".length() == " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                            break;
                        }
                        index++;
                        "".length();
                        if (((0x48 ^ 0x75) & ~(0x52 ^ 0x6f)) != 0) {
                            return;
                        }
                    }
                } else {
                    found = codes[2] != 0;
                }
                // When the scan finds nothing, the waiting flag is set from codes[0] and this tick
                // ends.
                if (!found) {
                    TaskBase.setWaiting(codes[0] != 0);
                    return;
                }
            } else if (MapInfo.mapId == targetMap && MapInfo.zoneId == targetZone) {
                // Completion is judged only through the descriptor: progress at or above total
                // shows a message and moves AutoManager on.
                if (this.ChunkLoader != null && this.ChunkLoader.progress >= this.ChunkLoader.total) {
                    Hud.showMessage("Xong T\u00e0 Th\u00fa");
                    AutoManager.advance();
                    return;
                }
                boolean limited;
                // Only the player named AutoManager.ownerName coordinates the group: with low
                // stamina and Sync unlocked it sends "waitGr", blocks this tick for up to 200000
                // ms, then sends "notifyGr".
                if (GameState.getPlayer().name.equals(AutoManager.ownerName)) {
                    if (GameState.getPlayer().stamina != null
                            && GameState.getPlayer().stamina.current < GameState.getPlayer().stamina.maximum / codes[4]) {
                        if (!Sync.isLocked()) {
                            Messenger.getInstance().send("waitGr");
                            Sync.waitFor(200000L);
                            Messenger.getInstance().send("notifyGr");
                        }
                        limited = codes[2] != 0;
                        "".length();
                        if (" ".length() > " ".length()) {
                            return;
                        }
                    } else {
                        limited = codes[2] != 0;
                        "".length();
                        if ("   ".length() == " ".length() << " ".length()) {
                            return;
                        }
                    }
                } else {
                    // Non-owners clear limit after 120000 ms so hunting can resume.
                    if (limit && System.currentTimeMillis() - lastRunMillis > 120000L) {
                        limit = codes[2] != 0;
                    }
                    limited = limit;
                }
                if (!limited) {
                    hunt(this.RecordParser, codes[5]);
                }
                // The product is taken before the division, so a 1000 maxHp and a threshold of 30
                // give 30000 before dividing by codes[6].
                if (GameState.getPlayer().hp < GameState.getPlayer().maxHp * GameState.hpThreshold / codes[6]) {
                    GameState.getPlayer().useItem(codes[7]);
                    "".length();
                }
                if (GameState.getPlayer().mp < GameState.getPlayer().maxMp * GameState.mpThreshold / codes[6]) {
                    // Whole seconds, matching the unit of the effect start times compared below.
                    int now = (int) (System.currentTimeMillis() / 1000L);
                    int index = codes[2];
                    "".length();
                    if (" ".length() < 0) {
                        return;
                    }
                    // Nothing to do while the matching effect still has time left.
                    for (; index < GameState.getPlayer().effects.size(); index++) {
                        Effect effect;
                        // The remaining time is duration minus elapsed; for example, a 60 s effect
                        // started 50 s ago has 10 s left, and the item is skipped if that is at
                        // least codes[9].
                        if ((effect = (Effect) GameState.getPlayer().effects.elementAt(index)).template.id == codes[8]
                                && effect.duration - (now - effect.startTime) >= codes[9]) {
                            return;
                        }
                    }
                    // No matching effect with enough time left, so item codes[10] is used and the
                    // tick ends.
                    GameState.getPlayer().useItem(codes[10]);
                    "".length();
                    return;
                }
            } else {
                // Not on target yet: move using the route and destination kept by TaskBase.
                travel(targetMap, targetZone, route, destination);
                "".length();
                if ((null != null)) {
                    return;
                }
            }
        } else {
            AutoManager.advance();
        }
    }

    public final String toString() {
        return "Auto Tà Thú";
    }

    /**
     * Rebuilds the constant table; the static initializer calls it, and it must run again after
     * clears before any start or tick reads codes.
     */
    public static void cinitclone() {
        initCodes();
    }

    // Constant table used throughout this task.
    private static void initCodes() {
        // Eleven entries, indices 0 to 10, each read by the methods above.
        codes = new int[11];
        codes[0] = " ".length();
        codes[1] = 0x82 ^ 0x87;
        codes[2] = ((0x6C ^ 0x69) << "   ".length() ^ "   ".length()) & ((0xD ^ 0x78) << " ".length() ^ 129 + 95 - 140 + 109 ^ -" ".length());
        codes[3] = (0x31 ^ 0x34) << (" ".length() << " ".length());
        codes[4] = ((0x9D ^ 0x90) << (" ".length() << " ".length()) ^ 0x64 ^ 0x55) << " ".length();
        codes[5] = " ".length() << "   ".length();
        codes[6] = ((0x49 ^ 0x44) << "   ".length() ^ 0x53 ^ 0x22) << " ".length() + " ".length();
        codes[7] = 0x78 ^ 0x55 ^ (0x14 ^ 0x1B) << " ".length() + " ".length();
        codes[8] = 0xC ^ 0x19;
        codes[9] = " ".length() + " ".length();
        codes[10] = " ".length() << (" ".length() << " ".length() + " ".length());
    }

    private static boolean intEquals(int left, int right) {
        return left == right;
    }

    private static boolean intAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean intLess(int left, int right) {
        return left < right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static int compareLong(long left, long right) {
        // Same sign convention as Long.compare: negative, zero or positive.
        return left < right ? -" ".length() : left == right ? 0 : " ".length();
    }

    /**
     * Resets the shared state; with codes null, any start or tick throws until cinitclone runs.
     */
    public static void clears() {
        limit = false;
        lastRunMillis = 0;
        codes = null;
    }
}
