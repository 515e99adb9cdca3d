public class AutoItemTask extends TaskBase {
    AutoItemTask() {
        super.init();
        // remember where the task was started so it can return there
        mapId = World.mapId;
        zoneId = World.zoneId;
    }

    @Override
    protected void tick() {
        // While dead, the task only revives, and only when Settings.autoRevive is on.
        if (TaskBase.isDead()) {
            if (Settings.autoRevive)
                TaskBase.revive(steps[0] != 0);
            return;
        }
        if (mapId != World.mapId || zoneId != World.zoneId) {
            goToMap(mapId, zoneId, steps[4], steps[4]);
            return;
        }
        if (!World.hasItems) return;
        Player.me.boxIndex = steps[1];
        // The buffer is sized from steps[2], so it holds 12 entries with the values set in
        // fillValues.
        World.receivedItems = new RecordEntry[steps[2]];
        Service.getInstance().receiveItems(steps[1], World.receivedItems);
        Player.me.boxMode = steps[0];
        do {
            if (Player.me.boxStatus == steps[0]) {
                long startTime = System.currentTimeMillis();// 记录开始时间
                do {
                    // give up after 5 seconds
                    if (System.currentTimeMillis() - startTime >= 5000L) {
                        Service.getInstance().stopReceiving();
                        Player.me.boxMode = steps[3];
                        while (World.hasItems) {
                            TaskBase.sleep(100L); // 每0.1秒检查一次
                        }
                        return;
                    }
                    TaskBase.sleep(100L);///0.1s
                } while (World.hasItems);
                // Items ran out within the 5 seconds, so collecting is left running.
                return;
            }
            TaskBase.sleep(100L);///0.1s
        } while (World.hasItems);
    }

    @Override
    public String toString() {
        return "Auto Nhận Đồ";
    }

    /**
     * After clears() sets this to null, cinitclone() must run again before tick, which indexes
     * it directly.
     */
    private static int[] steps;
    static {
        Static.regClass(86);
        cinitclone();
    }
    public static void cinitclone() {
        fillValues();
    }
    private static void fillValues() {
        steps = new int[5];
        steps[0] = 1;
        steps[1] = 0;
        steps[2] = 12;
        steps[3] = 2;
        steps[4] = -1;
    }

    public static void clears() {
        steps = null;
    }
}
