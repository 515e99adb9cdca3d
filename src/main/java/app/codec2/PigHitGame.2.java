/*
 * Runs one step of an automated task each time execute is called, reading hp, mp, code, task and
 * entries from the shared TaskContext and the global tick. Non-positive hp ends with setActive, an
 * out-of-range code or key hands off to PigGame.showResult, and otherwise the tick chooses between
 * positioning with tile draws and setting a range. Every threshold comes from the constants table,
 * which the static block fills and clears drops.
 */
package app.codec2;

public final class PigHitGame extends TaskBase {
    private static int[] constants;

    static {
        Static.regClass(8);
        cinitclone();
    }

    protected final void execute() {
        TaskContext context;
        // constants[0] is 1, so setActive receives true.
        if (isNonPositive((context = TaskContext.getInstance()).hp)) {
            TaskBase.setActive(constants[0] != 0);
        } else if (isEqual(context.code, constants[1])
                && isLess(context.task.key, context.task.target.length - constants[0])) {
            if (isEqual(TickCounter.tick, constants[2])) {
                setPosition(constants[3], constants[4]);
                setStep(constants[5]);
                // constants[6] is 2, so this draws a tile when mp is under half of maxMp.
                if (isLess(TaskContext.getInstance().mp,
                        TaskContext.getInstance().maxMp / constants[6])) {
                    TaskContext.getInstance().drawTile(constants[7]);
                }
                // Multiplying before dividing keeps precision: maxHp 1000 gives 1000*3/4 = 750.
                if (isLess(TaskContext.getInstance().hp,
                        TaskContext.getInstance().maxHp * constants[8] / constants[9])) {
                    // Whole seconds, matching the units of entry.start and entry.time.
                    int now = (int) (System.currentTimeMillis() / 1000);
                    for (int i = constants[10]; !isGreaterOrEqual(i, TaskContext
                            .getInstance().entries.size()); ++i) {
                        CodeEntry entry = (CodeEntry) TaskContext.getInstance()
                                .entries.elementAt(i);
                        // an entry with this id that still has at least two seconds left
                        if (isEqual(entry.template.id, constants[11])
                                && isGreaterOrEqual(entry.time
                                - (now - entry.start), constants[6])) {
                            // Leaving here skips the draw below, so a running effect is not
                            // reapplied.
                            return;
                        }
                    }
                    TaskContext.getInstance()
                            .drawTile(constants[12]);
                    return;
                }
            } else {
                setRange(constants[2], constants[13],
                        constants[4], constants[4]);
            }

        } else {
            PigGame.showResult();
        }

    }

    public PigHitGame() {
        super.init();
    }

    public final String toString() {
        return "\u0110\u00e1nh Heo"; //Game Đánh Heo
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Values come from string lengths: " ".length() is 1, so constants[1] is 5<<2 = 20 and
        // constants[12] is 1<<4 = 16.
        constants = new int[14];
        constants[0] = " ".length();
        constants[1] = 5 << (" ".length() << " ".length());
        constants[2] = 37 << " ".length();
        constants[3] = 69;
        constants[4] = -" ".length();
        constants[5] = 221;
        constants[6] = " ".length() << " ".length();
        constants[7] = 17;
        constants[8] = "   ".length();
        constants[9] = " ".length() << (" ".length() << " ".length());
        constants[10] = 0;
        constants[11] = 21;
        constants[12] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[13] = -"  ".length();
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isNonPositive(final int a) {
        return a <= 0;
    }

    /**
     * After this, execute throws NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        constants = null;
    }
}
