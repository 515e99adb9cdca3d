/*
 * Recomputes two static counters from a shared counter on reset, forwards advance calls to
 * Controller.handle, and on each process call steps the shared animation progress, repositions
 * three optional elements from the shared width and height, then updates two optional components.
 * Positions are derived from SharedState values read at call time.
 */
package codec;

public final class DelimiterTrimmer
        extends BaseScanner
        implements FrameListener {
    private static int emails;
    private static int props;
    // Table of integer constants used throughout the class.
    private static int[] constants;

    /**
     * Each counter is SharedState.counter modulo its table entry, so both stay below that entry
     * for non-negative counters; the superclass reset runs only after both are set.
     */
    public final void reset() {
        emails = SharedState.counter
                % constants[0];
        props = SharedState.counter
                % constants[2];
        super.reset();
    }

    public final void advance(int angle) {
        Controller.handle(angle);
        "".length();
    }

    public final void process() {
        // Advance the animation and wrap it once it passes the size-based limit.
        if (reachesLimit(Animation.progress += constants[4],
                SharedState.width
                * constants[7] + constants[19])) {
            Animation.progress = constants[19];
        }
        if (isSet(SharedState.enabled
                ? 1 : 0)
                && exceedsThreshold(SharedState.width,
                constants[29])) {
            // Left and middle elements are placed at width / constants[0] minus their own offset,
            // the right element at that value plus its offset, and all three share one vertical
            // position of height minus constants[5].
            if (isPresent(leftElement)) {
                leftElement.x = SharedState.width
                        / constants[0] - constants[30];
                leftElement.y = SharedState.height
                        - constants[5];
            }
            if (isPresent(middleElement)) {
                middleElement.x = SharedState.width
                        / constants[0] - constants[31];
                middleElement.y = SharedState.height
                        - constants[5];
            }
            if (isPresent(rightElement)) {
                rightElement.x = SharedState.width
                        / constants[0] + constants[32];
                rightElement.y = SharedState.height
                        - constants[5];
            }
        }
        // The components are updated on every call, whether or not the positioning branch ran, and
        // always after it.
        if (isPresent(mainComponent)) {
            mainComponent.update();
        }
        if (isPresent(extraComponent)) {
            extraComponent.update();
        }
    }
}
