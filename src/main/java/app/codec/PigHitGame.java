/*
 * Runs one step of a timed task on each update call. A non-positive context timer marks the task
 * ready. While the context phase matches and the path has items left, the step either travels to a
 * fixed map or, once there, selects a target, configures, and uses items as the timer falls. Any
 * other state hands control to the task manager. The static block fills the constants table that
 * update reads.
 */
package app.codec;

public final class PigHitGame extends TaskBase {
    @Override
    public final String toString() {
        return "Đánh Heo";
    }

    protected final void update() {
        TaskContext ctx;
        if (isNotPositive((ctx = TaskContext.current()).timer)) {
            TaskBase.setReady(constants[0] != 0);
        } else if (isEqual(ctx.phase, constants[1])
                && isLess(ctx.path.xPos, ctx.path.items.length - constants[0])) {
            if (isEqual(World.mapId, constants[2])) {
                selectTarget(constants[3], constants[4]);
                configure(constants[5]);
                // The threshold is maxTimer halved (constants[6] is 2), so a maxTimer of 100 uses
                // the item below 50.
                if (isLess(TaskContext.current().timer, TaskContext.current().maxTimer / constants[6])) {
                    TaskContext.current().useItem(constants[7]);
                }
                // Multiplies before dividing, so a baseTimer of 100 gives 100*3/4 = 75.
                if (isLess(TaskContext.current().timer,
                        TaskContext.current().baseTimer * constants[8] / constants[9])) {
                    // Seconds since the epoch, the same unit the duration check below subtracts
                    // spawnTime from.
                    int now = (int) (System.currentTimeMillis() / 1000L);
                    for (int i = constants[10]; !isAtLeast(i, TaskContext.current().items.size()); i++) {
                        Item item;
                        // An active item with at least two seconds left makes another use unnecessary
                        if (isEqual((item = (Item) TaskContext.current().items.elementAt(i)).template.id,
                                constants[11])
                                && isAtLeast(item.duration - (now - item.spawnTime), constants[6])) {
                            return;
                        }
                    }
                    // Reached only when no matching item has two or more seconds left, and it ends
                    // this call.
                    TaskContext.current().useItem(constants[12]);
                    return;
                }
            } else {
                // Off the required map, the step only travels there.
                goTo(constants[2], constants[13], constants[4], constants[4]);
            }
        } else {
            // A wrong phase or the end of the path passes control onward.
            TaskManager.next();
        }
    }

    private static boolean isNotPositive(int number) {
        return number <= 0;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    static {
        Static.regClass(8);
        cinitclone();
    }

    private static int[] constants;

    /**
     * Nulls the table.
     */
    public static void clears() {
        constants = null;
    }

    public PigHitGame() {
        super.init();
    }

    private static boolean isLess(int t, int m) {
        return t < m;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static void initConstants() {
        constants = new int[14];
        constants[0] = 1;
        constants[1] = 20;
        constants[2] = 74;
        constants[3] = 69;
        constants[4] = -1;
        constants[5] = 221;
        constants[6] = 2;
        constants[7] = 17;
        constants[8] = 3;
        constants[9] = 4;
        constants[10] = 0;
        constants[11] = 21;
        constants[12] = 16;
        constants[13] = -2;
    }

    public static void cinitclone() {
        PigHitGame.initConstants();
    }
}
