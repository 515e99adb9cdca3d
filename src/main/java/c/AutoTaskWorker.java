package c;

public final class AutoTaskWorker extends TaskBase {

    private MemberDescriptor ChunkLoader;
    public int RecordParser;
    public static boolean limit;
    public static long ObfuscatedLoader;
    private static int[] codes;

    static {
        Static.regClass(71);
        cinitclone();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ChunkLoader = Player.findDescriptor(codes[0]);
        if (ChunkLoader != null) {
            RecordParser = ChunkLoader.actionId;
            drawTile = ChunkLoader.mapId;
            // The current zone is kept only when it is a multiple of 5. For example, zone 10 is
            // kept and zone 7 falls back to 5.
            if (MapState.mapId == ChunkLoader.mapId
                    && MapState.zoneId % codes[1] == 0) {
                activeIndex = MapState.zoneId;
                return;
            }
        }
        activeIndex = codes[1];
        // limit is cleared only on the fallback path. The early return above leaves it unchanged.
        limit = codes[2] != 0;
    }

    public final void onAction(int n, int n1) {
        // This calls super.onStart, not onStart, so no descriptor is looked up. A null ChunkLoader
        // turns off the progress-reached stop below.
        super.onStart();
        ChunkLoader = null;
        RecordParser = n1;
        drawTile = n;
        if (MapState.mapId == n && MapState.zoneId % codes[1] == 0) {
            activeIndex = MapState.zoneId;
        } else {
            activeIndex = codes[1];
        }
    }

    @Override
    public final void onStop() {
        ChunkLoader = Player.findDescriptor(codes[0]);
        super.onStop();
    }

    @Override
    public final void onTick() {
        // Runs only while a target map is set (drawTile not negative). Under a TimedTask parent it
        // also stops one hour (3600000 ms) after taskStartTime.
        if (drawTile >= 0
                && (!(parentTask instanceof TimedTask)
                        || System.currentTimeMillis() - taskStartTime < 3600000L)) {
            if (TaskBase.isReady()) {
                int found;
                if (Player.petCheckEnabled
                        && MapState.mapId == drawTile
                        && MapState.zoneId == activeIndex
                        && Player.me().pet != null
                        && Player.me().pet.health < Player.me().pet.healthMax / codes[3]) {
                    found = codes[2];
                    // found stays 0 unless the pet is below a twentieth of its max health on the
                    // target map and zone and some entity with info still has hp above 0. A 0
                    // re-sets ready and ends the tick.
                    for (int index = codes[2]; index < GameScreen.entities.size(); index++) {
                        Entity entity = (Entity) GameScreen.entities.elementAt(index);
                        if (entity.info != null && entity.info.hp > 0) {
                            found = codes[0];
                            break;
                        }
                    }
                } else {
                    found = codes[2];
                }
                if (found == 0) {
                    TaskBase.setReady(codes[0] != 0);
                    return;
                }
            } else if (MapState.mapId == drawTile
                    && MapState.zoneId == activeIndex) {
                // the descriptor's progress has reached its target
                if (ChunkLoader != null
                        && ChunkLoader.progress >= ChunkLoader.target) {
                    GameScreen.showInfo("Xong Tà Thú");
                    AutoController.stop();
                    return;
                }
                int ifighgt;
                if (Player.me().name.equals(AutoController.leaderName)) {
                    if (Player.me().pet != null
                            && Player.me().pet.health < Player.me().pet.healthMax / codes[4]) {
                        // The timer is started only when idle, so both messages go out once per
                        // 200000 ms window.
                        if (!TimerState.isRunning()) {
                            MessageService.getInstance().sendText("waitGr");
                            TimerState.start(200000L);
                            MessageService.getInstance().sendText("notifyGr");
                        }
                        // Both leader branches yield 0, so the leader always requests the action.
                        ifighgt = codes[2];
                    } else {
                        ifighgt = codes[2];
                    }
                } else {
                    if (limit
                            && System.currentTimeMillis() - ObfuscatedLoader > 120000L) {
                        limit = codes[2] != 0;
                    }
                    ifighgt = limit ? 1 : 0;
                }
                if (ifighgt == 0) {
                    requestAction(RecordParser, codes[5]);
                }
                // Multiplying first keeps integer precision. With hpFull 1000 and hpPercent 30,
                // the item is used below 300.
                if (Player.me().hp < Player.me().hpFull * Player.hpPercent / codes[6]) {
                    Player.me().useItem(codes[7]);
                }
                if (Player.me().mp < Player.me().mpFull * Player.mpPercent / codes[6]) {
                    int currentTimeSeconds = (int) (System.currentTimeMillis() / 1000L);
                    for (int i = codes[2]; i < Player.me().effects.size(); i++) {
                        Effect effect = (Effect) Player.me().effects.elementAt(i);
                        // skip while a matching effect still has time left
                        if (effect.template.id == codes[8]
                                && effect.duration - (currentTimeSeconds - effect.startTime) >= codes[9]) {
                            return;
                        }
                    }
                    Player.me().useItem(codes[10]);
                    return;
                }
            } else {
                moveTo(drawTile, activeIndex, targetX, targetY);
            }
        } else {
            AutoController.stop();
        }
    }

    @Override
    public final String toString() {
        return "Auto Tà Thú";
    }

    public static void cinitclone() {
        initCodes();
    }

    private static void initCodes() {
        codes = new int[11];
        codes[0] = 1;
        codes[1] = 5;
        codes[2] = 0;
        codes[3] = 20;
        codes[4] = 10;
        codes[5] = 8;
        codes[6] = 100;
        codes[7] = 17;
        codes[8] = 21;
        codes[9] = 2;
        codes[10] = 16;
    }

    /**
     * After this, codes is null, and any hook indexing it fails until initCodes runs again.
     */
    public static void clears() {
        limit = false;
        ObfuscatedLoader = 0L;
        codes = null;
    }
}
