package app.codec3;

public final class ConstantTables extends FullScreenApp implements FrameListener {

    private static int phase;
    private static int subPhase;
    private static int[] steps;

    public final void syncPhase() {
        // Derive both phases from the shared tick counter before the base class syncs
        phase = holder.ticks % steps[0];
        // steps[0] and steps[2] must be nonzero; a negative tick count gives a negative phase, as
        // % keeps the dividend's sign.
        subPhase = holder.ticks % steps[2];
        super.syncPhase();
    }

    public final void onSelect(int i) {
        selector.select(i);
        "".length();
    }

    public final void update() {
        // Advance the depth and wrap it once it passes the width-based limit
        if (exceeds(depthOwner.depth += steps[4], holder.width * steps[7] + steps[19])) {
            // Restarts at steps[19], the same offset the limit adds, so only the wrap point scales
            // with width.
            depthOwner.depth = steps[19];
        }

        // Reposition the screens relative to the holder's size
        if (isSet(holder.active ? 1 : 0) && isBelow(holder.width, steps[29])) {
            if (isPresent(primaryScreen)) {
                primaryScreen.buffer = (holder.width / steps[0]) - steps[30];
                primaryScreen.kind = holder.height - steps[5];
            }
            if (isPresent(secondaryScreen)) {
                secondaryScreen.buffer = (holder.width / steps[0]) - steps[31];
                secondaryScreen.kind = holder.height - steps[5];
            }
            if (isPresent(tertiaryScreen)) {
                tertiaryScreen.buffer = (holder.width / steps[0]) + steps[32];
                tertiaryScreen.kind = holder.height - steps[5];
            }
        }

        // Reset on every update, whether or not the screens moved.
        if (isPresent(AutoTask)) {
            AutoTask.reset();
        }

        if (isPresent(AutoQuestTask)) {
            AutoQuestTask.reset();
        }
    }
}
