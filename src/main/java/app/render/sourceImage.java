/*
 * A state machine advanced by repeated tick calls: recordParser holds the current state, and each
 * case does one step, then either requests a map change through setState, assigns the next state
 * from the static table, or resets TaskRunner. The two constructors start in different states. One
 * takes two parallel queues plus a map id, and the other takes a map id and stamps the start time.
 * Every constructor and tick reads intAtLeast2, so the static initializer must have filled it and
 * clears must not have run.
 */
package app.render;

public final class sourceImage extends TaskBase {
    /**
     * Current state, switched on by tick; every transition assigns a value taken from intAtLeast2.
     */
    public int recordParser;
    public int limit;
    /**
     * Used in case 4 as the map id compared with MapInfo.mapId and passed to setState; a
     * non-positive value is replaced from the table instead.
     */
    private int obfuscatedLoader;
    /**
     * Read together with drawable by the same index in case 2, so both queues must hold the same
     * number of elements for pairs to stay aligned.
     */
    private SkillEffItem skillEffItem;
    private SkillEffItem drawable;
    /**
     * Set by the second constructor and again in case 5; case 1 measures its timeout from it.
     */
    private long startTime;
    private static int[] intAtLeast2;

    static {
        Static.regClass(42);
        cinitclone();
    }

    /**
     * Keeps the queues by reference, so case 2 removes elements from the caller's own objects.
     */
    public sourceImage(SkillEffItem skillEffItem, SkillEffItem drawable, int i) {
        this.recordParser = intAtLeast2[0];
        this.limit = intAtLeast2[1];
        this.obfuscatedLoader = i;
        this.skillEffItem = skillEffItem;
        this.drawable = drawable;
    }

    public sourceImage(int i) {
        this.recordParser = intAtLeast2[2];
        this.limit = intAtLeast2[1];
        this.obfuscatedLoader = i;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    protected final void tick() {
        // While TaskManager's current task has a non-positive count, only visibility is updated
        // and the state does not advance.
        if (isNonPositive(TaskManager.getTask().count)) {
            TaskBase.setVisible(intAtLeast2[2] != 0);
            return;
        } else {
            switch (this.recordParser) {
                case 0:
                    if (!intsEqual(MapInfo.mapId, intAtLeast2[3]) || !intsEqual(MapInfo.zoneId, intAtLeast2[4])) {
                        setState(intAtLeast2[3], intAtLeast2[4], intAtLeast2[1], intAtLeast2[1]);
                    } else {
                        FightControl.resetCounter();
                        this.recordParser = intAtLeast2[5];
                    }
                    return;
                case 1:
                    // give up after three minutes
                    if (isPositive(compareLong(System.currentTimeMillis() - this.startTime, 180000L))) {
                        // compareLong returns 1 only when elapsed time strictly exceeds 180000 ms,
                        // so 180001 resets the runner and 180000 does not.
                        TaskRunner.reset();
                    } else if (!intsEqual(MapInfo.mapId, intAtLeast2[3]) || intsDiffer(MapInfo.zoneId, intAtLeast2[4])) {
                        setState(intAtLeast2[3], intAtLeast2[4], intAtLeast2[1], intAtLeast2[1]);
                    }
                    return;
                case 2:
                    if (isPositive(this.skillEffItem.size())) {
                        // take the last queued pair
                        int i = this.skillEffItem.size() - intAtLeast2[2];
                        // The limit popped here is later treated as a map id in case 3, and
                        // targetId is handed to TargetTask there.
                        this.targetId = ((Integer)this.skillEffItem.elementAt(i)).intValue();
                        this.limit = ((Integer)this.drawable.elementAt(i)).intValue();
                        this.skillEffItem.removeElementAt(i);
                        this.drawable.removeElementAt(i);
                        this.recordParser = intAtLeast2[6];
                        MessageLog.getInstance().log(new StringBuffer().append(new StringBuffer().append("pkms ").append(this.targetId).toString()).append(" ").append(this.limit).toString());
                    } else {
                        // An empty queue sends the machine to a different state and logs instead
                        // of popping.
                        this.recordParser = intAtLeast2[7];
                        MessageLog.getInstance().log(new StringBuffer().append("pkes").toString());
                    }
                    return;
                case 3:
                    if (isPositive(this.limit)) {
                        // setState is re-issued on each tick until MapInfo.mapId equals limit, and
                        // only then is the fight set up.
                        if (intsDiffer(MapInfo.mapId, this.limit)) {
                            setState(this.limit, intAtLeast2[8], intAtLeast2[1], intAtLeast2[1]);
                            return;
                        }

                        TaskConfig.setLimit(intAtLeast2[9], intAtLeast2[2], intAtLeast2[0]);
                        // The TargetTask starts only once FightControl reports done, otherwise the
                        // same checks repeat next tick.
                        if (isNonZero(FightControl.isDone() ? 1 : 0)) {
                            this.recordParser = intAtLeast2[9];
                            TaskRunner.start(new TargetTask(this.targetId));
                        }
                    }
                    return;
                case 4:
                    if (isPositive(this.obfuscatedLoader)) {
                        if (intsDiffer(MapInfo.mapId, this.obfuscatedLoader)) {
                            setState(this.obfuscatedLoader, intAtLeast2[8], intAtLeast2[1], intAtLeast2[1]);
                            return;
                        }

                        TaskConfig.setLimit(intAtLeast2[9], intAtLeast2[2], intAtLeast2[0]);
                        if (isNonZero(FightControl.isDone() ? 1 : 0)) {
                            // Unlike case 3, a finished fight here ends the whole run through
                            // TaskRunner.reset.
                            TaskRunner.reset();
                            return;
                        }

                        return;
                    } else {
                        this.obfuscatedLoader = intAtLeast2[10];
                        return;
                    }
                case 5:
                    // Blocks the calling thread for ten seconds on every tick spent in this state.
                    Delay.sleep(10000L);
                    // A non-null task name that differs from TaskRunner.label restarts the timed
                    // state with a fresh startTime; a null or matching name goes to the other
                    // state.
                    if (isNotNull(TaskManager.getTask().name) && isZero(TaskManager.getTask().name.equals(TaskRunner.label) ? 1 : 0)) {
                        this.recordParser = intAtLeast2[2];
                        this.startTime = System.currentTimeMillis();
                    } else {
                        this.recordParser = intAtLeast2[5];
                    }
                    break;
            }

            return;
        }
    }

    @Override
    public final String toString() {
        return "PKBoss S";
    }

    public static void cinitclone() {
        initIntAtLeast2();
    }

    // constant table used by the state machine
    private static void initIntAtLeast2() {
        // Eleven slots, matching indices 0 through 10 read elsewhere in the class.
        intAtLeast2 = new int[11];
        intAtLeast2[0] = (0x84 ^ 0xBB) & ~(0x5F ^ 0x60);
        intAtLeast2[1] = -" ".length();
        intAtLeast2[2] = " ".length();
        intAtLeast2[3] = (0x75 ^ 0x66) << " ".length();
        intAtLeast2[4] = 0xDC ^ 0xA1 ^ (0xBD ^ 0xB0) << "   ".length();
        intAtLeast2[5] = " ".length() << " ".length();
        intAtLeast2[6] = "   ".length();
        intAtLeast2[7] = " ".length() << (" ".length() << " ".length());
        intAtLeast2[8] = -"  ".length();
        intAtLeast2[9] = 68 + 108 - 164 + 123 ^ (0x13 ^ 0x52) << " ".length();
        intAtLeast2[10] = (107 + 111 - 202 + 155 ^ (0x24 ^ 0x21) << (0x90 ^ 0x95)) << " ".length();
    }

    /**
     * These helpers wrap single comparisons so that each branch condition reads as a call.
     */
    private static boolean intsEqual(int i, int j) {
        return i == j;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean intsDiffer(int i, int j) {
        return i != j;
    }

    private static int compareLong(long l, long l1) {
        // Behaves like a three-way compare, giving -1, 0 or 1, so callers test only the sign.
        return (int) (l >= l1 ? l <= l1 ? 0L : 1L : -1L);
    }

    public static void clears() {
        // After this, any constructor call or tick throws NullPointerException until cinitclone
        // refills the table.
        intAtLeast2 = null;
    }

}
