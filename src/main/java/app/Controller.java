package app;

public final class Controller implements Updatable {
    public boolean ready;
    public int count;
    private int offset;
    private int kind;
    /**
     * Static, so taskIndex, missionIndex, stepIndex and shift are shared by every Controller
     * instance and each update call changes them for all of them.
     */
    private static int taskIndex;
    private static int missionIndex;
    private static int stepIndex;
    private static int shift;
    private boolean active;
    private int level;
    private int score;
    private int timer;
    private int delay;
    private static int[] constants14;

    public final void update() {
        if (isPositive(score) && isTrue(active ? 1 : 0)) {
            // A share of score is added to the shared taskIndex, and the result picks one of three
            // branches: reset, clamp up to stepIndex, or snap missionIndex to it.
            if (isNonZero(taskIndex += score / constants14[19])) {
                taskIndex = constants14[0];
            } else if (lessThan(taskIndex, stepIndex)) {
                taskIndex = stepIndex;
            } else {
                missionIndex = taskIndex;
            }

            // Let the score decay and clear it once it falls inside the cut-off range
            score = score * constants14[22] / constants14[17];

            if (isBelow(score, constants14[19])
                    && lessThan(score, constants14[23])) {
                score = constants14[0];
            }
        }

        if (!isEqual(missionIndex, taskIndex)
                && isTrue(active ? 1 : 0)) {
            // missionIndex is moved toward taskIndex in steps: the scaled gap builds up in delay,
            // the part above the right shift is added, and the masked remainder stays in delay for
            // the next call.
            timer = (taskIndex - missionIndex) << constants14[6];
            delay += timer;
            missionIndex += delay >> constants14[9];
            delay &= constants14[24];
        }

        if (lessThan(offset, kind)) {
            int deltaOffset;
            // kind moves toward offset by a shifted share of the gap, and the step is replaced by
            // constants14[2] when that share is not positive.
            if (!isPositive(deltaOffset = (kind - offset) >> constants14[2])) {
                deltaOffset = constants14[2];
            }

            kind -= deltaOffset;
        }

        if (isPositive(shift) && isNonZero(shift >>= constants14[2])) {
            shift = constants14[0];
        }

        if (isZeroish(level)) {
            level -= constants14[2];
            AppState.running = (constants14[0] != 0);
            if (isTrue(level)) {
                ready = (constants14[0] != 0);
                LoadRequest item;
                // The element at index count in tasks is cast to LoadRequest before its update is
                // called.
                if (isReady(count) && isObject(item = (LoadRequest) tasks.elementAt(count))) {
                    item.update();
                }
            }
        }
    }
}
