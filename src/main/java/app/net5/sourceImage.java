/*
 * A task whose update method is a step machine keyed on the stage field. It brings the game state
 * to a required mode and level, sends "pkms" messages for queued targets and then "pkes", waits on
 * timers, and closes the session on timeout or completion. Every constant comes from the static
 * stages table, so clears() must not run while instances are still constructed or updated.
 */
package app.net5;

public final class sourceImage extends TaskBase {

    /**
     * Starts at stage 0 with mode -1. The two vectors are treated as parallel lists: case 2
     * removes the same index from both, so they must stay the same length.
     */
    public sourceImage(SkillEffItem skilleffitem, SkillEffItem socketsender, int i) {
        stage = stages[0];
        mode = stages[1];
        status = i;
        loader = skilleffitem;
        SocketSender = socketsender;
    }

    /**
     * Starts at stage 1 and records the current time, so the time limit in case 1 is counted from
     * construction.
     */
    public sourceImage(int i) {
        stage = stages[2];
        mode = stages[1];
        status = i;
        inactivity = System.currentTimeMillis();
    }

    /**
     * When the status value is zero or negative, it activates TaskBase (stages[2] is 1, so the
     * argument is true) and skips the step machine for this call.
     */
    protected final void update() {
        if (isNotPositive(CipherCore.getStatus().value)) {
            TaskBase.setActive(stages[2] != 0);
            return;
        }
        switch (stage) {
            default:
                break;

            case 0:
                // Once mode and level both match, the frame timer is reset and the task moves to
                // stage 2. Until then, the state is requested again on every call.
                if (equalInts(GameState.mode, stages[3]) && equalInts(GameState.level, stages[4])) {
                    FrameTimer.resetTimer();
                    stage = stages[5];
                } else {
                    setState(stages[3], stages[4], stages[1], stages[1]);
                }
                return;

            case 1:
                // give up after 180000 ms
                if (isPositive(compareLongs(System.currentTimeMillis() - inactivity, 0x2bf20L))) {
                    Session.closeSession();
                    return;
                }
                if (!equalInts(GameState.mode, stages[3]) || notEqualInts(GameState.level, stages[4])) {
                    setState(stages[3], stages[4], stages[1], stages[1]);
                    return;
                }
                break;

            case 2:
                if (isPositive(loader.size())) {
                    // Pops from the end of both vectors. For example, with size 3 the index is 2.
                    // The task then moves to stage 3 before sending.
                    int j = loader.size() - stages[2];
                    targetId = ((Integer) loader.elementAt(j)).intValue();
                    mode = ((Integer) SocketSender.elementAt(j)).intValue();
                    loader.removeElementAt(j);
                    SocketSender.removeElementAt(j);
                    stage = stages[6];
                    BaseTask.getTask().sendMessage((new StringBuffer("pkms ")).append(targetId).append(" ").append(mode).toString());
                    return;
                }
                // With no queued entries left, the task moves to stage 4 and sends "pkes".
                stage = stages[7];
                BaseTask.getTask().sendMessage("pkes");
                return;

            case 3:
                // A mode of zero or below, such as the -1 set by the constructors, keeps the task
                // in stage 3 with no action.
                if (isPositive(mode)) {
                    if (notEqualInts(GameState.mode, mode)) {
                        setState(mode, stages[8], stages[1], stages[1]);
                        return;
                    }
                    TimerControl.startTimer(stages[9], stages[2], stages[0]);
                    if (isNonZero(FrameTimer.isReady() ? 1 : 0)) {
                        stage = stages[9];
                        Session.addListener(new SessionListener(targetId));
                    }
                }
                break;

            case 4:
                if (isPositive(status)) {
                    if (notEqualInts(GameState.mode, status)) {
                        setState(status, stages[8], stages[1], stages[1]);
                        return;
                    }
                    TimerControl.startTimer(stages[9], stages[2], stages[0]);
                    if (isNonZero(FrameTimer.isReady() ? 1 : 0)) {
                        Session.closeSession();
                    }
                } else {
                    // A non-positive status is replaced by stages[10] and checked again on the
                    // next call.
                    status = stages[10];
                }
                return;

            case 5:
                // If the session title is set and differs from the status name, the task goes back
                // to stage 1 with a fresh inactivity clock. Otherwise it returns to stage 2 to
                // drain the queue.
                Ticker2.sleep(10000L);
                if (isNotNull(Session.title) && isZero(CipherCore.getStatus().name.equals(Session.title) ? 1 : 0)) {
                    stage = stages[2];
                    inactivity = System.currentTimeMillis();
                } else {
                    stage = stages[5];
                }
                return;
        }
    }

    public final String toString() {
        return "PKBoss S";
    }
    /**
     * Holds every constant used by the task. It is filled once by the static block and set to null
     * by clears().
     */
    private static int stages[];
    public int stage;
    public int mode;
    private int status;
    private SkillEffItem loader;
    private SkillEffItem SocketSender;
    /**
     * Read only in case 1 and reset in case 5.
     */
    private long inactivity;

    static {
        Static.regClass(42);
        cinitclone();
    }

    public static void cinitclone() {
        initStages();
    }

    private static void initStages() {
        stages = new int[11];
        stages[0] = (0x84 ^ 0xbb) & ~(0x5f ^ 0x60);
        stages[1] = -" ".length();
        stages[2] = " ".length();
        stages[3] = (0x75 ^ 0x66) << " ".length();
        stages[4] = 0xdc ^ 0xa1 ^ (0xbd ^ 0xb0) << "   ".length();
        stages[5] = " ".length() << " ".length();
        stages[6] = "   ".length();
        stages[7] = " ".length() << (" ".length() << " ".length());
        stages[8] = -"  ".length();
        stages[9] = 68 + 108 - 164 + 123 ^ (0x13 ^ 0x52) << " ".length();
        stages[10] = (107 + 111 - 202 + 155 ^ (0x24 ^ 0x21) << (0x90 ^ 0x95)) << " ".length();
    }

    private static boolean equalInts(int i, int i1) {
        return i == i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean notEqualInts(int i, int i1) {
        return i != i1;
    }

    /**
     * Returns -1, 0 or 1 for less, equal or greater.
     */
    private static int compareLongs(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * After this call, any constructor or update that indexes stages would throw a
     * NullPointerException, unless cinitclone() runs first.
     */
    public static void clears() {
        stages = null;
    }
}
