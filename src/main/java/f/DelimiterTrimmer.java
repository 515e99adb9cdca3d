/*
 * Each frame, update stores two remainders of the slot count in shared static fields, and process
 * advances a wrapping timeout, lays out three items along the bottom when the mode and width
 * allow, then resets two kinds.
 */
package f;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {

    private static int SlotTable;
    private static int TaskBase;
    private static int[] constants15;

    @Override
    public final void update() {
        // These fields are static, so every instance shares and overwrites the same remainders.
        SlotTable = slots.count % constants15[0];
        TaskBase = slots.count % constants15[2];
        super.update();
    }

    public final void apply(int i) {
        flags.apply(i);
        "".length();
    }

    public final void process() {
        // Advance the counter and wrap it once it passes the width-based limit
        state.timeout += constants15[4];
        if (exceeds(state.timeout, slots.width * constants15[7] + constants15[19])) {
            // The restart value is the same offset added into the limit above.
            state.timeout = constants15[19];
        }
        // Place the three items relative to the current width and height
        if (isTrue(slots.mode ? 1 : 0) && isAtLeast(slots.width, constants15[29])) {
            if (isSet(task)) {
                // All three items share one bottom offset; peer sits to the right of the width
                // division, the others to its left.
                task.x = slots.width / constants15[0] - constants15[30];
                task.y = slots.height - constants15[5];
            }
            if (isSet(overlay)) {
                overlay.x = slots.width / constants15[0] - constants15[31];
                overlay.y = slots.height - constants15[5];
            }
            if (isSet(peer)) {
                peer.x = slots.width / constants15[0] + constants15[32];
                peer.y = slots.height - constants15[5];
            }
        }
        // These resets run on every call, whether or not the layout branch ran.
        if (isSet(kind)) {
            kind.reset();
        }
        if (isSet(nextKind)) {
            nextKind.reset();
        }
    }
}
