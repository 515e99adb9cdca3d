/*
 * Runs a per-tick state machine that walks to a fixed tile, then works through paired entries in
 * two lists, sending one "pkms" command per pair, walking to that pair's x position and starting a
 * TargetTask there. When the lists are empty it sends "pkes" and finishes at a final x position.
 * The state is held in RecordParser, and the player's hitpoints are checked before every step.
 */
package e;

public final class sourceImage extends TaskBase {
    public int RecordParser;
    public int limit;
    /**
     * X position used by the final step; zero or less is replaced by 22 before use.
     */
    private int ObfuscatedLoader;
    private Element frames;
    private Element ChunkLoader;
    /**
     * Start time in milliseconds for the three-minute limit in state 1.
     */
    private long DelayedInterrupter;
    private static int[] constants;

    static {
        Static.regClass(42);
        cinitclone();
    }

    /**
     * Starts in state 0. The two lists are read by matching index, so they must have equal length.
     */
    public sourceImage(Element frames, Element chunkLoader, int n) {
        this.RecordParser = 0;
        this.limit = -1;
        this.ObfuscatedLoader = n;
        this.frames = frames;
        this.ChunkLoader = chunkLoader;
    }

    /**
     * Starts in state 1, which never reads the lists, so leaving them null is fine here.
     */
    public sourceImage(int n) {
        this.RecordParser = 1;
        this.limit = -1;
        this.ObfuscatedLoader = n;
        this.DelayedInterrupter = System.currentTimeMillis();
    }

    @Override
    protected final void execute() {
        // Checked before any state so that no further step runs once the player is dead.
        if (Game.getPlayer().hitpoints <= 0) {
            TaskBase.setStopped(true);
            return;
        }
        switch (this.RecordParser) {
            case 0: {
                if (PlayerPosition.x == 38 && PlayerPosition.y == 21) {
                    Menu.open();
                    this.RecordParser = 2;
                    return;
                }
                this.reset(38, 21, -1, -1);
                break;
            }
            case 1: {
                // three-minute time limit for this state
                if (System.currentTimeMillis() - this.DelayedInterrupter > 180000L) {
                    TaskManager.finishTask();
                    return;
                }
                if (PlayerPosition.x == 38 && PlayerPosition.y == 21) {
                    break;
                }
                this.reset(38, 21, -1, -1);
                break;
            }
            case 2: {
                // Pops from the end of both lists. For example, with frames [7, 9] and ChunkLoader
                // [30, 12], index 1 gives targetId 9 and limit 12, and the command sent is "pkms 9
                // 12".
                if (this.frames.size() > 0) {
                    int n = this.frames.size() - 1;
                    this.targetId = (int)((Integer)this.frames.elementAt(n));
                    this.limit = (int)((Integer)this.ChunkLoader.elementAt(n));
                    this.frames.removeElementAt(n);
                    this.ChunkLoader.removeElementAt(n);
                    this.RecordParser = 3;
                    Connection.getInstance().sendCommand("pkms " + this.targetId + " " + this.limit);
                    return;
                }
                this.RecordParser = 4;
                Connection.getInstance().sendCommand("pkes");
                break;
            }
            case 3: {
                // With limit zero or less, nothing happens and the state stays at 3.
                if (this.limit > 0) {
                    if (PlayerPosition.x != this.limit) {
                        this.reset(this.limit, -2, -1, -1);
                        return;
                    }
                    Controls.perform(5, 1, 0);
                    if (Menu.isReady()) {
                        this.RecordParser = 5;
                        TaskManager.addTask(new TargetTask(this.targetId));
                        return;
                    }
                }
                break;
            }
            case 4: {
                // A value of zero or less is first set to 22, and the walk starts on the next
                // tick.
                if (this.ObfuscatedLoader > 0) {
                    if (PlayerPosition.x != this.ObfuscatedLoader) {
                        this.reset(this.ObfuscatedLoader, -2, -1, -1);
                        return;
                    }
                    Controls.perform(5, 1, 0);
                    if (Menu.isReady()) {
                        TaskManager.finishTask();
                        return;
                    }
                    break;
                }
                this.ObfuscatedLoader = 22;
                break;
            }
            case 5: {
                Sleeper.sleep(10000L);
                // If a target name is set and differs from the player's own name, the task waits
                // in state 1. Otherwise it returns to state 2 for the next pair.
                if (TaskManager.targetName != null && !Game.getPlayer().name.equals(TaskManager.targetName)) {
                    this.RecordParser = 1;
                    this.DelayedInterrupter = System.currentTimeMillis();
                    return;
                }
                this.RecordParser = 2;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final String toString() {
        return "PKBoss S";
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0;
        constants[1] = -1;
        constants[2] = 1;
        constants[3] = 38;
        constants[4] = 21;
        constants[5] = 2;
        constants[6] = 3;
        constants[7] = 4;
        constants[8] = -2;
        constants[9] = 5;
        constants[10] = 22;
    }

    /**
     * Leaves constants null until cinitclone runs again.
     */
    public static void clears() {
        constants = null;
    }
}
