package app;

public final class groupName extends TaskBase {
    private long lastChatMillis;
    private static long lastRunMillis;
    private static int[] constants;

    public final void setup() {
        super.init();
        // fall back to the default spot when none is configured
        if (AutoState.pkMapId == constants[0]
                || AutoState.pkX == constants[0]
                || AutoState.pkY == constants[0]) {
            AutoState.pkMapId = constants[1];
            AutoState.pkX = constants[2];
            AutoState.pkY = constants[3];
        }
        mapId = AutoState.pkMapId;
        zoneId = AutoState.pkZoneId;
        mapName = TileMap.getMapName(AutoState.pkMapId);
    }

    @Override
    protected final void execute() {
        if (TaskBase.isAllowed()) {
            TaskBase.accepts(constants[4] != 0);
            TaskBase.delay(1500L);
            return;
        } else if (mapId == TileMap.currentMapId && zoneId == TileMap.currentZoneId) {
            // walk back to the configured spot first
            if (Player.me().x != AutoState.pkX || Player.me().y != AutoState.pkY) {
                if (AutoState.pkX != constants[0] && AutoState.pkY != constants[0]) {
                    Player.moveTo(AutoState.pkX, AutoState.pkY);
                } else {
                    AutoState.pkX = Player.me().x;
                    AutoState.pkY = Player.me().y;
                }
                TaskBase.delay(500L);
                return;
            }
            if (System.currentTimeMillis() - lastRunMillis >= 300L) {
                MyVector targets = new MyVector();
                for (int i = constants[5]; i < World.players.size(); i++) {
                    Player player;
                    if ((player = (Player) World.players.elementAt(i)).hp > 0
                            && player.pkType == constants[6]
                            && Math.abs(Player.me().x - player.x) <= constants[7]
                            && Math.abs(Player.me().y - player.y) <= constants[7]
                            && targets.size() <= TaskBase.settings.maxTargets) {
                        targets.addElement(player);
                        if (player.hp > 0
                                && player.pkType == constants[6]
                                && Math.abs(Player.me().x - player.x) <= constants[7]) {
                            Service.getInstance().attack(new MyVector(), targets, constants[8]);
                            lastRunMillis = System.currentTimeMillis();
                        }
                    }
                }
            }
            AutoState.update();
            if (System.currentTimeMillis() - lastChatMillis >= 30000L) {
                AutoState.chat.send("chao e. a dung day tu chieu");
                lastChatMillis = System.currentTimeMillis();
                return;
            }
        } else {
            travelTo(mapId, zoneId, destX, destY);
        }
    }

    @Override
    public final String toString() {
        return "Auto đánh pk";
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
        lastRunMillis = 0L;
        constants = null;
    }

    public static void initStatics() {
        initConstants();
    }

    static {
        Static.regClass(104);
        initStatics();
    }
}
