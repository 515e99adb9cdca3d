public final class AutoTaskWorker extends TaskBase {

    private RangeRecord task;
    public int objectId;
    public static boolean waiting;
    public static long waitStart;
    private static int[] codes;

    static {
        Static.regClass(71);
        cinitclone();
    }

    @Override
    public final void init() {
        super.init();
        task = World.findTask(codes[0]);
        if (task != null) {
            objectId = task.start;
            mapId = task.end;
            // The current zone is kept only when it is a multiple of 5. For example, zone 10 is
            // kept and zone 7 falls back to 5.
            if (World.mapId == task.end
                    && World.zoneId % codes[1] == 0) {
                zoneId = World.zoneId;
                return;
            }
        }
        zoneId = codes[1];
        // waiting is cleared only on the fallback path. The early return above leaves it unchanged.
        waiting = codes[2] != 0;
    }

    public final void onAction(int map, int object) {
        // This calls super.init, not init, so no descriptor is looked up. A null task
        // turns off the progress-reached stop below.
        super.init();
        task = null;
        objectId = object;
        mapId = map;
        if (World.mapId == map && World.zoneId % codes[1] == 0) {
            zoneId = World.zoneId;
        } else {
            zoneId = codes[1];
        }
    }

    @Override
    public final void start() {
        if (task != null) {
            task = World.findTask(codes[0]);
        }
        super.start();
    }

    @Override
    protected final void tick() {
        // Runs only while a target map is set (mapId not negative). Under a TimedTask parent it
        // also stops one hour (3600000 ms) after startTime.
        if (mapId >= 0
                && (!(parent instanceof TimedTask)
                        || System.currentTimeMillis() - startTime < 3600000L)) {
            if (TaskBase.isDead()) {
                int found;
                if (Settings.guardEnabled
                        && World.mapId == mapId
                        && World.zoneId == zoneId
                        && Player.me.companion != null
                        && Player.me.companion.hp < Player.me.companion.maxHp / codes[3]) {
                    found = codes[2];
                    // found stays 0 unless the pet is below a twentieth of its max health on the
                    // target map and zone and some mob still has hp above 0. A 0 revives and
                    // ends the tick.
                    for (int index = codes[2]; index < World.mobs.size(); index++) {
                        Mob entity = (Mob) World.mobs.elementAt(index);
                        if (entity != null && entity.hp > 0) {
                            found = codes[0];
                            break;
                        }
                    }
                } else {
                    found = codes[2];
                }
                if (found == 0) {
                    TaskBase.revive(codes[0] != 0);
                    return;
                }
            } else if (World.mapId == mapId
                    && World.zoneId == zoneId) {
                // the descriptor's progress has reached its target
                if (task != null
                        && task.progress >= task.goal) {
                    TaskBase.showMessage("Xong Tà Thú");
                    Engine.runner.stop();
                    return;
                }
                int hold;
                if (Player.me.name.equals(Settings.leaderName)) {
                    if (Player.me.companion != null
                            && Player.me.companion.hp < Player.me.companion.maxHp / codes[4]) {
                        // The timer is started only when idle, so both messages go out once per
                        // 200000 ms window.
                        if (!isIdle()) {
                            Service.getInstance().sendCommand("waitGr");
                            TaskBase.sleep(200000L);
                            Service.getInstance().sendCommand("notifyGr");
                        }
                        // Both leader branches yield 0, so the leader always requests the action.
                        hold = codes[2];
                    } else {
                        hold = codes[2];
                    }
                } else {
                    if (waiting
                            && System.currentTimeMillis() - waitStart > 120000L) {
                        waiting = codes[2] != 0;
                    }
                    hold = waiting ? 1 : 0;
                }
                if (hold == 0) {
                    interact(objectId, codes[5]);
                }
                // Multiplying first keeps integer precision. With hpFull 1000 and hpPercent 30,
                // the item is used below 300.
                if (Player.me.hp < Player.me.maxHp * Settings.hpPercent / codes[6]) {
                    Player.me.useItem(codes[7]);
                }
                if (Player.me.mp < Player.me.maxMp * Settings.mpPercent / codes[6]) {
                    int currentTimeSeconds = (int) (System.currentTimeMillis() / 1000L);
                    for (int i = codes[2]; i < Player.me.effects.size(); i++) {
                        EffectFrame effect = (EffectFrame) Player.me.effects.elementAt(i);
                        // skip while a matching effect still has time left
                        if (effect.skill.id == codes[8]
                                && effect.duration - (currentTimeSeconds - effect.delay) >= codes[9]) {
                            return;
                        }
                    }
                    Player.me.useItem(codes[10]);
                    return;
                }
            } else {
                goToMap(mapId, zoneId, x, y);
            }
        } else {
            Engine.runner.stop();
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
        waiting = false;
        waitStart = 0L;
        codes = null;
    }
}
