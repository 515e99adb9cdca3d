package app.net10;

public class AutoPickupTask extends TaskBase {
    AutoPickupTask() {
        super.init();
        // remember where the task was started so it can return there
        startMapId = MapInfo.mapId;
        startZoneId = MapInfo.zoneId;
    }

    @Override
    protected void execute() {
        // While busy, the active flag is only updated once the inventory is full; otherwise the
        // task just waits.
        if (TaskBase.isBusy()) {
            if (Inventory.isFull)
                TaskBase.setActive(steps[0] != 0);
            return;
        }
        if (startMapId != MapInfo.mapId || startZoneId != MapInfo.zoneId) {
            moveTo(startMapId, startZoneId, steps[4], steps[4]);
            return;
        }
        if (!Game.hasItems) return;
        Game.getPlayer().collectTime = steps[1];
        // The buffer is sized from steps[2], so it holds 12 decoders with the values set in
        // fillValues.
        Game.source = new MzStreamDecoder[steps[2]];
        Service.getInstance().collect(steps[1], Game.source);
        Game.getPlayer().target = steps[0];
        do {
            if (Game.getPlayer().timer == steps[0]) {
                long startTime = System.currentTimeMillis();// 记录开始时间
                do {
                    // give up after 5 seconds
                    if (System.currentTimeMillis() - startTime >= 5000L) {
                        Service.getInstance().stopCollecting();
                        Game.getPlayer().target = steps[3];
                        while (Game.hasItems) {
                            ThreadUtil.sleep(100L); // 每0.1秒检查一次
                        }
                        return;
                    }
                    ThreadUtil.sleep(100L);///0.1s
                } while (Game.hasItems);
                // Items ran out within the 5 seconds, so collecting is left running.
                return;
            }
            ThreadUtil.sleep(100L);///0.1s
        } while (Game.hasItems);
    }

    @Override
    public String toString() {
        return "Auto Nhận Đồ";
    }

    /**
     * After clears() sets this to null, cinitclone() must run again before execute, which indexes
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
        steps = (int[]) null;
    }
}
