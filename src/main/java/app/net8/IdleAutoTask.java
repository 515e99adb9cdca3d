/*
 * Keeps the player parked at a stored stand spot and idles there. performAutoWait resets task
 * state, substitutes a default spot when any stored coordinate is unset, and records the target
 * map, zone and cursor that tick relies on. Each tick then pauses while TaskBase reports running,
 * travels to the target map and zone, walks back to the spot, or waits and chats at most once per
 * 30 seconds.
 */
package app.net8;

public final class IdleAutoTask extends TaskBase {

    private long lastChatTime;
    private static int[] constants;

    static {
        Static.regClass(131);
        cinitclone();
    }

    public IdleAutoTask() {
    }

    public final void performAutoWait() {
        super.resetState();
        // Fall back to the default stand spot when the configured one is incomplete
        if (!intsDiffer(Player.standMapId, constants[0]) || !intsDiffer(Player.standX, constants[0]) || intsEqual(Player.standY, constants[0])) {
            Player.standMapId = constants[1];
            Player.standX = constants[2];
            Player.standY = constants[3];
        }
        targetMapId = Player.standMapId;
        targetZoneId = Player.standZoneId;
        cursor = PacketSender2.getCursor(Player.standMapId);
    }

    @Override
    protected final void tick() {
        // With constants[4] equal to 1 this always pauses, then retries in 1500 ms.
        if (isNonZero(TaskBase.isRunning() ? 1 : 0)) {
            TaskBase.setPaused(constants[4] != 0);
            TaskBase.setDelay(1500L);
        } else if (intsEqual(targetMapId, PacketSender2.mapId) && intsEqual(targetZoneId, PacketSender2.zoneId)) {
            // The current position comes from AutoMissionTask.isCompatible(), with state compared
            // to standX and mode to standY.
            if (!intsEqual(AutoMissionTask.isCompatible().state, Player.standX) || intsDiffer(AutoMissionTask.isCompatible().mode, Player.standY)) {
                // Walk back to the stand spot, or take the current spot when none is set
                if (intsDiffer(Player.standX, constants[0]) && intsDiffer(Player.standY, constants[0])) {
                    AutoMissionTask.setTarget(Player.standX, Player.standY);
                } else {
                    // Adopting the current position makes the next tick match and fall through to
                    // waiting.
                    Player.standX = AutoMissionTask.isCompatible().state;
                    Player.standY = AutoMissionTask.isCompatible().mode;
                }
                TaskBase.setDelay(500L);
                return;
            }
            Player.waitNext();
            // A negative comparison means under 30000 ms have passed; lastChatTime starts at 0, so
            // the first wait sends at once.
            if (!isNonNegative(compareLongs(System.currentTimeMillis() - this.lastChatTime, 30000L))) {
                return;
            }
            Player.service.sendMessage("chao a. e dung day tu chieu");
            this.lastChatTime = System.currentTimeMillis();
        } else {
            // Repeats each tick until both map and zone match the target.
            accepts(targetMapId, targetZoneId, travelOption, travelMode);
        }
    }

    @Override
    public final String toString() {
        return "Auto \u0111\u1ee9ng ch\u1edd pk";
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[5];
        // -1 marks an unset value; 1..3 are the default stand spot
        constants[0] = -1;
        constants[1] = 70;
        constants[2] = 1500;
        constants[3] = 528;
        constants[4] = 1;
    }

    private static boolean intsEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean intsDiffer(int left, int right) {
        return left != right;
    }

    private static int compareLongs(long left, long right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    public static void clears() {
        // Until cinitclone runs again, any method reading constants throws NullPointerException.
        constants = null;
    }
}
