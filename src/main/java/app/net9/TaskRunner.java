package app.net9;

public final class TaskRunner
        implements FrameListener {

    public final void execute() {
        // Scroll the position by the remaining speed, clamped to its range.
        if (isNonZero(counter) && isZero(done ? 1 : 0)) {
            if (isNegative( scale += counter / constants14[19])) {
                scale = constants14[0];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
            } else if (isGreater(scale, bias)) {
                scale = bias;
                "".length();
                if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                span = scale;
            }
            // Counter decays by a constant ratio each call. Values between the two thresholds snap
            // to constants14[0], so the scroll stops instead of creeping.
            counter = counter * constants14[22] / constants14[17];
            if (isLess(counter, constants14[19]) &&
                    isGreater(counter, constants14[23])) {
                counter = constants14[0];
            }
        }
        // Ease the shown position toward the scroll position, keeping the fraction in mask.
        if (notEqual(span, scale) && isZero(done ? 1 : 0)) {
            // The gap is shifted up and accumulated in mask. Span takes the high bits and mask
            // keeps the low bits, so span eases toward scale.
            anchor = scale - span << constants14[6];
            mask += anchor;
            span += mask >> constants14[9];
            mask &= constants14[24];
        }
        if (isGreater(kind, offset)) {
            int capture;
            // Kind steps toward offset by a shifted share of the gap. It moves by at least
            // constants14[2], so it keeps moving when the share rounds to nothing.
            if (isNotPositive( capture = kind - offset >> constants14[2])) {
                capture = constants14[2];
            }
            kind -= capture;
        }
        // Gate is shifted right each call. A negative value stays negative under that shift, so it
        // is reset instead.
        if (isNonZero(gate) && isNegative( gate >>= constants14[2])) {
            gate = constants14[0];
        }
        if (isPositive(budget)) {
            budget -= constants14[2];
            LoadScreen.active = constants14[0] != 0;
            // When the countdown reaches zero, the entry of taskList at length is started, but
            // only for a non-negative length and a set entry.
            if (isZero(budget)) {
                ready = constants14[0] != 0;
                LoadRequest task;
                if (isNonNegative(length)
                        && isSet( task = (LoadRequest) taskList.elementAt(length))) {
                    task.start();
                }
            }
        }
    }

    public boolean ready;
    public int length;
    private int offset;
    private int kind;
    /**
     * These static fields are shared by every TaskRunner, so each instance's execute moves the
     * same scroll state.
     */
    private static int scale;
    private static int span;
    private static int bias;
    private static int gate;
    private boolean done;
    private int budget;
    private int counter;
    private int anchor;
    private int mask;
    private static int[] constants14;

}
