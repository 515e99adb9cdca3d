/**
 * Drives a boss-run routine as a state machine, one step per execute() call, with the step chosen
 * by code. The list constructor first waits for SocketSender to report state 38 and mode 21, then
 * repeatedly pops a boss id and target state from the end of two parallel vectors. For each pair
 * it announces "pkms", moves to that state and hands off to a BossTask once ChunkLoader is active.
 * When the vectors are empty it sends "pkes", moves to index and stops. Step 1, used by the state
 * constructor and reached from step 5, waits at 38/21 for at most three minutes.
 */
public final class SnowScene extends TaskBase {
    public int code;
    public int frames;
    private int index;
    /**
     * Holds the boss ids; values holds the target state at the same position, so both vectors must
     * stay the same length and are shrunk together.
     */
    private IntVector keys;
    private IntVector values;
    private long startTime;

    static {
        Static.regClass(42);
        cinitclone();
    }

    /**
     * Starts at step 0; mode becomes the final state to move to after the last boss.
     */
    public SnowScene(IntVector keys, IntVector values, int mode) {
        this.code = 0;
        this.frames = -1;
        this.index = mode;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Starts at step 1 and stamps startTime, which the three-minute limit is measured from.
     */
    public SnowScene(int state) {
        this.code = 1;
        this.frames = -1;
        this.index = state;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    protected final void execute() {
        // A dead player ends the task at once, whatever the current step.
        if (Player.getInstance().hp <= 0) {
            TaskBase.setReady(true);
        } else {
            switch (code) {
                case 0:
                    if (SocketSender.state == 38 && SocketSender.mode == 21) {
                        ChunkLoader.sendReady();
                        code = 2;
                    } else {
                        sendSnow(38, 21, -1, -1);
                    }
                    break;
                case 1:
                    // Give up after three minutes
                    if (System.currentTimeMillis() - startTime > 180000L) {
                        DelayedInterrupter.stop();
                        break;
                    }

                    if (SocketSender.state != 38 || SocketSender.mode != 21) {
                        sendSnow(38, 21, -1, -1);
                    }
                    break;
                case 2:
                    // Takes pairs from the end, so keys [7, 9] with values [30, 31] first gives
                    // bossId 9, frames 31 and the message "pkms 9 31".
                    if (keys.size() > 0) {
                        int lastIndex = keys.size() - 1;
                        bossId = (Integer) keys.elementAt(lastIndex);
                        frames = (Integer) values.elementAt(lastIndex);
                        keys.removeElementAt(lastIndex);
                        values.removeElementAt(lastIndex);

                        code = 3;
                        MessageService.getInstance().sendMessage("pkms " + bossId + " " + frames);
                    } else {
                        code = 4;
                        MessageService.getInstance().sendMessage("pkes");
                    }
                    break;
                case 3:
                    // A target state of zero or below leaves the task in step 3 and never
                    // advances.
                    if (frames > 0) {
                        if (SocketSender.state != frames) {
                            sendSnow(frames, -2, -1, -1);
                        } else {
                            TimeoutControl.setTimeout(5, 1, 0);

                            if (ChunkLoader.isActive()) {
                                code = 5;
                                DelayedInterrupter.start(new BossTask(bossId));
                            }
                        }
                    }
                    break;
                case 4:
                    if (index > 0) {
                        if (SocketSender.state != index) {
                            sendSnow(index, -2, -1, -1);
                        } else {
                            TimeoutControl.setTimeout(5, 1, 0);

                            if (ChunkLoader.isActive()) {
                                DelayedInterrupter.stop();
                            }
                        }
                    } else {
                        // A non-positive final state falls back to 22, which the next call then
                        // moves to.
                        index = 22;
                    }
                    break;
                case 5:
                    // Blocks this call for ten seconds before checking who the BossTask targeted.
                    ThreadUtil.sleep(10000L);
                    // A target name other than this player's sends the task into the timed wait of
                    // step 1; otherwise the next pair is taken.
                    if (DelayedInterrupter.targetName != null && !Player.getInstance().name.equals(DelayedInterrupter.targetName)) {
                        code = 1;
                        startTime = System.currentTimeMillis();
                    } else {
                        code = 2;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final String toString() {
        return "PKBoss S";
    }

    public static void cinitclone() {
        // This class keeps no static state to initialise.
    }

    public static void clears() {
        // This class keeps no static state to release.
    }
}
