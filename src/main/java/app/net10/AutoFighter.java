package app.net10;

public final class AutoFighter extends TaskBase {

    private long lastTauntTime;
    private static long lastScanTime;
    private static int[] constants;

    static {
        Static.regClass(104);
        cinitclone();
    }

    public final void update() {
        super.onStart();
        // Fall back to the default spot when any part of it is unset
        if (Settings.mapId == constants[0] || Settings.posX == constants[0] || Settings.posY == constants[0]) {
            Settings.mapId = constants[1];
            Settings.posX = constants[2];
            Settings.posY = constants[3];
        }
        targetMapId = Settings.mapId;
        targetZoneId = Settings.zoneId;
        targetMapName = TileMap.getMapName(Settings.mapId);
    }

    protected final void tick() {
        if (TaskBase.isBusy()) {
            TaskBase.setWaiting(constants[4] != 0);
            TaskBase.setDelay(1500L);
            return;
        }
        if (targetMapId == TileMap.mapId && targetZoneId == TileMap.zoneId) {
            if (Player.getSelf().x != Settings.posX || Player.getSelf().y != Settings.posY) {
                if (Settings.posX != constants[0] && Settings.posY != constants[0]) {
                    Player.moveTo(Settings.posX, Settings.posY);
                } else {
                    Settings.posX = Player.getSelf().x;
                    Settings.posY = Player.getSelf().y;
                }
                TaskBase.setDelay(500L);
                return;
            }
            if (System.currentTimeMillis() - lastScanTime >= 300L) {
                VectorList candidates = new VectorList();
                Player effectBase;
                for (int index = constants[5]; index < GameScene.players.size(); ++index) {
                    effectBase = (Player) GameScene.players.elementAt(index);
                    if (effectBase.hp <= 0 || effectBase.pkMode != constants[6] || Math.abs(Player.getSelf().x - effectBase.x) > constants[7] || Math.abs(Player.getSelf().y - effectBase.y) > constants[7] || candidates.size() >= TaskBase.options.maxTargets) continue;
                    candidates.addElement(effectBase);
                }
                if (candidates.size() > 0) {
                    Service.getInstance().sendAttack(new VectorList(), candidates, constants[8]);
                    lastScanTime = System.currentTimeMillis();
                }
            }
            Settings.refresh();
            if (System.currentTimeMillis() - lastTauntTime >= 30000L) {
                Settings.chat.send("chao e. a dung day tu chieu");
                lastTauntTime = System.currentTimeMillis();
            }
        } else {
            goToMap(targetMapId, targetZoneId, travelMode, travelOption);
        }
    }

    public final String toString() {
        return "Auto đánh pk";
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = -1;
        constants[1] = 70;
        constants[2] = 1500;
        constants[3] = 528;
        constants[4] = 1;
        constants[5] = 0;
        constants[6] = 3;
        constants[7] = 50;
        constants[8] = 2;
    }

    public static void clears() {
        lastScanTime = 0L;
        constants = null;
    }
}
