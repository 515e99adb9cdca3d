/*
 * Advances one step of scrolling and selection for a queued task list. A velocity moves the scroll
 * position, which is clamped and then decays, and the displayed position follows it using a
 * fixed-point accumulator. An offset moves toward its target and a fade level is shifted down.
 * When the countdown finishes, finish is called on the task at selectedIndex in queue.
 */
package k;

public final class TaskRunner implements Steppable {
    public boolean active;
    public int selectedIndex;
    private int targetOffset, currentOffset;
    /**
     * These are static, so every instance shares one scroll position, display position, limit and
     * fade level.
     */
    private static int scrollPos, displayPos, maxScroll, fadeLevel;
    private boolean enabled;
    private int selectTimer, velocity, scrollDelta, scrollRemainder;
    private static int[] constants14;

    public final void process() {
        // Move the scroll position by the current velocity, clamp it, then let the velocity decay.
        if (hasFlag(velocity) && isSet(enabled ? 1 : 0)) {
            if (isBelow(scrollPos += velocity / constants14[19])) scrollPos = constants14[0];
            else if (isLess(scrollPos, maxScroll)) scrollPos = maxScroll;
            else displayPos = scrollPos;

            // Integer division truncates toward zero as the velocity shrinks.
            velocity = velocity * constants14[22] / constants14[17];
            if (inRange(velocity, constants14[19]) && isLess(velocity, constants14[23])) velocity = constants14[0];
        }

        // Ease the displayed position towards the scroll position, keeping the fractional remainder.
        if (isEqual(displayPos, scrollPos) && isSet(enabled ? 1 : 0)) {
            scrollDelta = scrollPos - displayPos << constants14[6];
            // The accumulator persists across calls, so small gaps still add up to whole steps
            // over time.
            scrollRemainder += scrollDelta;
            displayPos += scrollRemainder >> constants14[9];
            scrollRemainder &= constants14[24];
        }

        // Step the current offset towards the target offset.
        if (isLess(currentOffset, targetOffset)) {
            int step;
            // The step is the gap shifted right, and a fixed step replaces it when that result is
            // negative.
            if (isNegative(step = currentOffset - targetOffset >> constants14[2])) step = constants14[2];
            currentOffset -= step;
        }

        if (hasFlag(fadeLevel) && isBelow(fadeLevel >>= constants14[2])) fadeLevel = constants14[0];

        // Count down the selection timer and act on the selected entry when it runs out.
        if (isDone(selectTimer)) {
            selectTimer -= constants14[2];
            // MenuState.finished is written on every countdown step, not only at the end.
            MenuState.finished = constants14[0] != 0;

            if (isSet(selectTimer)) {
                active = constants14[0] != 0;
                TaskBase task;
                // The element must be a TaskBase or the cast throws, and finish runs only if the
                // index check passes and the element is non-null.
                if (check(selectedIndex) && isNotNull(task = (TaskBase) queue.elementAt(selectedIndex))) {
                    task.finish();
                }
            }
        }
    }
}
