package core;

/**
 * Each call of process advances the static level values and decay, and this instance's velocity,
 * position and countdown, by one step.
 */
public final class TaskScheduler implements Tickable {
    public boolean pending;

    public int selectedIndex;

    private int target;

    private int position;

    /**
     * Static, so level, displayedLevel, maxLevel and decay are shared by every TaskScheduler
     * instance rather than kept per object.
     */
    private static int level;

    private static int displayedLevel;

    private static int maxLevel;

    private static int decay;

    private boolean enabled;

    private int countdown;

    private int velocity;

    private int delta;

    private int remainder;

    private static int[] constants14;

    public final void process() {
        if (isPositive(velocity) && isTrue(enabled ? 1 : 0)) {
            // Integer division truncates velocity before it is added to level, and the sum is
            // stored before the check runs.
            if (isNonZero(level += velocity / constants14[19])) {
                level = constants14[0];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
            } else if (matches(level, maxLevel)) {
                level = maxLevel;
                "".length();
                if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                displayedLevel = level;
            }

            // Multiplying before dividing keeps precision that dividing first would drop when
            // velocity is rescaled by the two table constants.
            velocity = velocity * constants14[22] / constants14[17];
            if (isAtLeast(velocity, constants14[19]) && matches(velocity, constants14[23])) {
                velocity = constants14[0];
            }
        }

        // Move the displayed level toward the level, keeping the fractional part in remainder
        if (isGreater(displayedLevel, level) && isTrue(enabled ? 1 : 0)) {
            // The gap is shifted left so remainder can carry parts smaller than one unit from tick
            // to tick.
            delta = level - displayedLevel << constants14[6];
            remainder += delta;
            displayedLevel += remainder >> constants14[9];
            remainder &= constants14[24];
        }

        if (matches(position, target)) {
            int i;
            // The step is the gap shifted right, so position closes a fraction of the remaining
            // distance each tick.
            if (isSet(i = position - target >> constants14[2])) {
                i = constants14[2];
            }

            position -= i;
        }

        if (isPositive(decay) && isNonZero(decay >>= constants14[2])) {
            decay = constants14[0];
        }

        if (isNegative(countdown)) {
            // The ready flag is reassigned on every tick that the countdown branch runs, before
            // the task check.
            countdown -= constants14[2];
            TaskState.ready = constants14[0] != 0;
            if (isTrue(countdown)) {
                pending = constants14[0] != 0;
                Task task;
                // The task runs only when both the index check and the fetched element check pass.
                if (isFlagged(selectedIndex) && isNonNull(task = (Task) tasks.elementAt(selectedIndex))) {
                    task.execute();
                }
            }
        }

    }
}
