/*
 * Advances per-tick state: adds a decaying boost to a static level kept within bounds, eases
 * smoothedLevel toward level, moves offset down toward targetOffset, shifts pulse right, and runs
 * a countdown that ends by applying the LoadRequest at slot. The level fields, maxLevel and pulse
 * are static, so every instance shares them; halted freezes only the first two steps.
 */
package app.state;

public final class ChunkReader implements app.state.Fly {
    public boolean enabled;
    public int slot;
    private int targetOffset;
    private int offset;
    private static int level;
    private static int smoothedLevel;
    private static int maxLevel;
    private static int pulse;
    private boolean halted;
    private int countdown;
    private int boost;
    private int levelDelta;
    private int levelAccumulator;
    private static int[] constants14;

    public final void update() {
        if (isNonZero(boost) && isZero(halted ? 1 : 0)) {
            // The boost is divided by a table entry before being added; a negative level drops to
            // entry 0, one above maxLevel is capped there, and only an in-range level is copied to
            // smoothedLevel.
            if (isNegative(level += boost / constants14[19])) {
                level = constants14[0];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
            } else if (isAbove(level, maxLevel)) {
                level = maxLevel;
                "".length();
                if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                smoothedLevel = level;
            }
            // Boost shrinks by a ratio of two table entries each tick and is zeroed once inside
            // the band between entries 23 and 19.
            boost = boost * constants14[22] / constants14[17];
            if (isBelow(boost, constants14[19]) && isAbove(boost, constants14[23])) {
                boost = constants14[0];
            }
        }
        // move the smoothed level toward the current level
        if (differs(smoothedLevel, level) && isZero(halted ? 1 : 0)) {
            // The scaled gap feeds an accumulator whose upper bits move smoothedLevel; the mask
            // keeps the leftover fraction for later ticks.
            levelDelta = level - smoothedLevel << constants14[6];
            levelAccumulator += levelDelta;
            smoothedLevel += levelAccumulator >> constants14[9];
            levelAccumulator &= constants14[24];
        }
        // step the offset toward its target
        if (isAbove(offset, targetOffset)) {
            int step;
            // Entry 2 is a floor on the step, so offset still moves when the shifted gap rounds to
            // zero or below.
            if (isNonPositive(step = offset - targetOffset >> constants14[2])) {
                step = constants14[2];
            }
            offset -= step;
        }
        if (isNonZero(pulse) && isNegative(pulse >>= constants14[2])) {
            pulse = constants14[0];
        }
        // While counting, Cache.ready is set from entry 0 each tick; the last tick also sets
        // enabled and applies the request only for a non-negative slot.
        if (isPositive(countdown)) {
            countdown -= constants14[2];
            Cache.ready = constants14[0] != 0;
            if (isZero(countdown)) {
                enabled = constants14[0] != 0;
                app.state.LoadRequest loadRequest;
                if (isNonNegative(slot) && isPresent(loadRequest = (app.state.LoadRequest) requests.elementAt(slot))) {
                    loadRequest.apply();
                }
            }
        }
    }
}
