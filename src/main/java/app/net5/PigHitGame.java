/*
 * Runs one step of a game task per update() call: it finishes when the context timer runs out,
 * resets control on a wrong phase or input position, and otherwise enters mode 74 or, once in it,
 * spawns, sleeps and may play sounds based on score. Every number comes from constants2, which
 * loading the class fills.
 */
package app.net5;

// Type 8: Đánh Heo
public final class PigHitGame
        extends TaskBase {
    // Numeric constants used by update(), filled in by initConstants()
    private static int[] constants2;

    static {
        Static.regClass(8);
        cinitclone();
    }

    public PigHitGame() {
        super.init();
    }

    @Override
    protected final void update() {
        TaskContext taskContext = TaskContext.current();
        // A timer of zero or below finishes the task, passing true because constants2[0] is 1.
        if (isNotPositive(taskContext.timer)) {
            TaskBase.finish(constants2[0] != 0);
            return;
        }
        // Play continues only in phase 20 with the offset below input length minus 1.
        if (!isEqual(taskContext.phase, constants2[1])
                || !isBelow(taskContext.game.offset, taskContext.game.input.length - constants2[0])) {
            GameControl.reset();
            return;
        }
        if (isEqual(GameState.mode, constants2[2])) {
            spawn(constants2[3], constants2[4]);
            sleep(constants2[5]);
            // Integer division: a target of 5 gives 5 / 2 = 2, so only a score of 0 or 1 plays
            // sound 17.
            if (isBelow(TaskContext.current().score, TaskContext.current().target / constants2[6])) {
                TaskContext.current().playSound(constants2[7]);
            }
            // For example, time 10 gives 10 * 3 / 4 = 7.
            if (isBelow(TaskContext.current().score,
                    TaskContext.current().time * constants2[8] / constants2[9])) {
                int n = (int) (System.currentTimeMillis() / 1000L);
                // Sound 16 is skipped if any bullet owned by id 21 has x minus whole seconds since
                // createdAt still at least 2.
                for (int i = constants2[10]; !isAtLeast(i, TaskContext.current().bullets.size()); ++i) {
                    Painter painter = (Painter) TaskContext.current().bullets.elementAt(i);
                    if (!isEqual(painter.owner.id, constants2[11]) || !isAtLeast(painter.x - (n - painter.createdAt), constants2[6])) continue;
                    return;
                }
                TaskContext.current().playSound(constants2[12]);
            }
        } else {
            enter(constants2[2], constants2[13], constants2[4], constants2[4]);
        }
    }

    @Override
    public final String toString() {
        return "Đánh Heo";
    }

    public static void cinitclone() {
        PigHitGame.initConstants();
    }

    private static void initConstants() {
        constants2 = new int[14];
        PigHitGame.constants2[0] = 1;
        PigHitGame.constants2[1] = 20;
        PigHitGame.constants2[2] = 74;
        PigHitGame.constants2[3] = 69;
        PigHitGame.constants2[4] = -1;
        PigHitGame.constants2[5] = 221;
        PigHitGame.constants2[6] = 2;
        PigHitGame.constants2[7] = 17;
        PigHitGame.constants2[8] = 3;
        PigHitGame.constants2[9] = 4;
        PigHitGame.constants2[10] = 0;
        PigHitGame.constants2[11] = 21;
        PigHitGame.constants2[12] = 16;
        PigHitGame.constants2[13] = -2;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isBelow(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    /**
     * Until cinitclone() runs again, update() would fail on the null table.
     */
    public static void clears() {
        constants2 = null;
    }
}
