/*
 * Runs one step of a game task: when SocketSender is not positive it only sets the running flag;
 * otherwise it checks tileX and the board row, then draws, waits and may raise the score, draws a
 * rectangle, or clears all graphics. Every number comes from constants2, which the static block
 * fills through cinitclone.
 */
package app.net9;

public final class PigHitGame
extends TaskBase {
    public PigHitGame() {
        super.setup();
    }

    protected final void execute() {
        TaskContext taskContext = TaskContext.getInstance();
        if (PigHitGame.isNotPositive(taskContext.SocketSender)) {
            // constants2[0] is 1, so this always passes true.
            TaskBase.setRunning(constants2[0] != 0);
            return;
        }
        // Needs tileX to be 20 and tileY to be at least two below the tile count, e.g. with 10
        // tiles tileY must be under 9.
        if (PigHitGame.isEqual(taskContext.tileX, constants2[1]) && PigHitGame.isLess(taskContext.board.tileY, taskContext.board.tiles.length - constants2[0])) {
            if (PigHitGame.isEqual(ChunkLoader.cursor, constants2[2])) {
                this.drawTile(constants2[3], constants2[4]);
                delay(constants2[5]);
                // Adds 17 only while timer is under half of limit, e.g. limit 60 needs timer below
                // 30.
                if (PigHitGame.isLess(TaskContext.getInstance().timer, TaskContext.getInstance().limit / constants2[6])) {
                    TaskContext.getInstance().scoreUp(constants2[7]);
                }
                // Threshold is three quarters of limitBase, e.g. 100 gives 75.
                if (PigHitGame.isLess(TaskContext.getInstance().SocketSender, TaskContext.getInstance().limitBase * constants2[8] / constants2[9])) {
                    int n = (int)(System.currentTimeMillis() / 1000);
                    // Stop if a matching entry still has time left
                    for (int i = constants2[10]; !PigHitGame.isAtLeast(i, TaskContext.getInstance().entries.size()); ++i) {
                        Entry entry;
                        // Skips entries whose tile row is not 21 or whose remaining seconds, timer
                        // minus time since start, are under 2; e.g. timer 10 started 9 s ago
                        // leaves 1 and is skipped.
                        if (!PigHitGame.isEqual((entry = (Entry)TaskContext.getInstance().entries.elementAt(i)).tile.tileY, constants2[11]) || !PigHitGame.isAtLeast(entry.timer - (n - entry.start), constants2[6])) continue;
                        return;
                    }
                    // Reached only when no entry qualified; adds 32.
                    TaskContext.getInstance().scoreUp(constants2[12]);
                }
            } else {
                this.drawRect(constants2[2], constants2[13], constants2[4], constants2[4]);
            }
        } else {
            GraphicsUtil.clearAll();
        }
    }

    public final String toString() {
        return "Đánh Heo";
    }

    static {
        Static.regClass(8);
        PigHitGame.cinitclone();
    }

    private static int[] constants2;

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    /**
     * The shift expressions give 20, 2, 4, 32 and -2 at indexes 1, 6, 9, 12 and 13.
     */
    private static void fillConstants() {
        constants2 = new int[14];
        PigHitGame.constants2[0] = 1;
        PigHitGame.constants2[1] = 5 << 1 << 1;
        PigHitGame.constants2[2] = 74;
        PigHitGame.constants2[3] = 69;
        PigHitGame.constants2[4] = -1;
        PigHitGame.constants2[5] = 221;
        PigHitGame.constants2[6] = 1 << 1;
        PigHitGame.constants2[7] = 17;
        PigHitGame.constants2[8] = 3;
        PigHitGame.constants2[9] = 1 << 1 << 1;
        PigHitGame.constants2[10] = 0;
        PigHitGame.constants2[11] = 21;
        PigHitGame.constants2[12] = 1 << 1 << 1 << 1 << 1;
        PigHitGame.constants2[13] = -(1 << 1);
    }

    public static void cinitclone() {
        PigHitGame.fillConstants();
    }

    /**
     * After this, execute throws NullPointerException until cinitclone fills the array again.
     */
    public static void clears() {
        constants2 = null;
    }
}
