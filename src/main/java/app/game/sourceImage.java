package app.game;

public final class sourceImage extends TaskBase {

    private GroupStore ChunkLoader;

    private GroupStore limitStore;

    /**
     * Map to travel to once the stores run out; a value of zero or less is replaced by 22 in step
     * 4.
     */
    private int ObfuscatedLoader;

    /**
     * Start time in milliseconds for the three-minute limit in step 1, set again whenever step 5
     * moves to step 1.
     */
    private long bufferSize2;

    public int RecordParser;

    public int limit;


    public sourceImage(int i) {
        // Starts at step 1, the timed wait at map 38 zone 21, so the stores stay unset and step 2
        // must not be reached through this constructor.
        RecordParser = constants10[2];
        limit = constants10[1];
        ObfuscatedLoader = i;
        bufferSize2 = System.currentTimeMillis();
    }

    public sourceImage(GroupStore store, GroupStore limits, int i) {
        RecordParser = constants10[0];
        limit = constants10[1];
        ObfuscatedLoader = i;
        ChunkLoader = store;
        limitStore = limits;
    }

    protected final void execute() {
        // A dead player ends the task at once, whatever step it is in.
        if (isNotPositive(Player.getInstance().hp)) {
            TaskBase.release(constants10[2] != 0);
            return;
        }
        switch (RecordParser) {
            case 0:
                if (isEqual(MapInfo.mapId, constants10[3]) && isEqual(MapInfo.zoneId, constants10[4])) {
                    Controller.flush();
                    RecordParser = constants10[5];
                    return;
                }
                send(constants10[3], constants10[4], constants10[1], constants10[1]);
                return;

            case 1:
                // Give up after three minutes
                if (isPositive(compare(System.currentTimeMillis() - bufferSize2, 180000L))) {
                    TaskManager.reset();
                    return;
                }
                // Once at map 38 zone 21 this step only breaks and waits; the step changes only
                // through the timeout reset above.
                if (isEqual(MapInfo.mapId, constants10[3]) && !isNotEqual(MapInfo.zoneId, constants10[4])) {
                    break;
                }
                send(constants10[3], constants10[4], constants10[1], constants10[1]);
                return;

            case 2:
                if (isPositive(ChunkLoader.size())) {
                    // Takes the last index, so pairs are used last-in first-out. With stores [7,
                    // 9] and [100, 101], i1 is 1, targetId 9, limit 101, and the command sent is
                    // "pkms 9 101". Both stores must be the same size because the same index is
                    // read and removed from each.
                    int i1 = ChunkLoader.size() - constants10[2];
                    targetId = (Integer) ChunkLoader.elementAt(i1);
                    limit = (Integer) limitStore.elementAt(i1);
                    ChunkLoader.removeElementAt(i1);
                    limitStore.removeElementAt(i1);
                    RecordParser = constants10[6];
                    StringBuffer localStringBuffer = new StringBuffer("pkms ");
                    Session.getInstance().sendCommand(localStringBuffer.append(targetId).append(" ").append(limit).toString());
                    return;
                }
                RecordParser = constants10[7];
                Session.getInstance().sendCommand("pkes");
                return;

            case 3:
                // With a limit of zero or less nothing happens and the task stays in step 3.
                if (isPositive(limit)) {
                    if (isNotEqual(MapInfo.mapId, limit)) {
                        send(limit, constants10[8], constants10[1], constants10[1]);
                        return;
                    }
                    // Runs only on the right map; step 5 is entered only after Controller reports
                    // ready.
                    ItemStore.store(constants10[9], constants10[2], constants10[0]);
                    if (isNonZero(Controller.isReady() ? 1 : 0)) {
                        RecordParser = constants10[9];
                        TaskManager.start(new Drawable(targetId));
                        return;
                    }
                }
                break;

            case 4:
                if (isPositive(ObfuscatedLoader)) {
                    if (isNotEqual(MapInfo.mapId, ObfuscatedLoader)) {
                        send(ObfuscatedLoader, constants10[8], constants10[1], constants10[1]);
                        return;
                    }
                    ItemStore.store(constants10[9], constants10[2], constants10[0]);
                    if (isNonZero(Controller.isReady() ? 1 : 0)) {
                        TaskManager.reset();
                        return;
                    }
                    break;
                }
                // On the next call step 4 travels to map 22.
                ObfuscatedLoader = constants10[10];
                break;

            case 5:
                Delay.sleep(10000L);
                // After a 10 s pause, if an owner name is set and does not match the player's
                // name, the task returns to step 1 with a fresh timer; otherwise it goes back to
                // step 2 for the next pair.
                if (isNotNull(TaskManager.ownerName)
                        && isZero(Player.getInstance().name.equals(TaskManager.ownerName) ? 1 : 0)) {
                    RecordParser = constants10[2];
                    bufferSize2 = System.currentTimeMillis();
                    return;
                }
                RecordParser = constants10[5];
                return;

            default:
                break;
        }
    }

    public final String toString() {
        return "PKBoss S";
    }


    /**
     * Filled by initConstants in the static block. Every constructor and every step of execute
     * reads from it.
     */
    private static int[] constants10;


    static {
        Static.regClass(42);
        cinitclone();
    }

    private static boolean isEqual(int paramInt1, int paramInt2) {
        return (paramInt1 == paramInt2);
    }

    private static boolean isNotNull(Object paramObject) {
        return (paramObject != null);
    }

    private static boolean isNonZero(int paramInt) {
        return (paramInt != 0);
    }

    private static boolean isZero(int paramInt) {
        return (paramInt == 0);
    }

    private static boolean isNotPositive(int paramInt) {
        return (paramInt <= 0);
    }

    private static boolean isPositive(int paramInt) {
        return (paramInt > 0);
    }

    private static boolean isNotEqual(int paramInt1, int paramInt2) {
        return (paramInt1 != paramInt2);
    }

    /**
     * Returns -1, 0 or 1 like Long.compare; step 1 uses it to test whether more than 180000 ms
     * have passed.
     */
    private static int compare(long paramLong1, long paramLong2) {
        return (paramLong1 < paramLong2) ? -1 : ((paramLong1 == paramLong2) ? 0 : 1);
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants10 = new int[11];
        constants10[0] = 0;
        constants10[1] = -1;
        constants10[2] = 1;
        constants10[3] = 38;
        constants10[4] = 21;
        constants10[5] = 2;
        constants10[6] = 3;
        constants10[7] = 4;
        constants10[8] = -2;
        constants10[9] = 5;
        constants10[10] = 22;
    }

    /**
     * After this runs, any constructor or execute call throws NullPointerException until
     * cinitclone refills the table.
     */
    public static void clears() {
        constants10 = null;
    }
}
