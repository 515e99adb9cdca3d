/*
 * A full-screen app whose reset seeds two static counters from the screen tick count. Its apply
 * forwards a value to Slots, and its adjust step moves a shared scroll offset, lays out up to
 * three widgets and updates any present handlers. Every size and divisor comes from the static
 * constants table.
 */
package n;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
    private static int level;
    private static int ticker;
    private static int[] constants;

    public final void reset() {
        // Taking remainders keeps level and ticker below their divisor constants, and both are set
        // before the superclass reset runs.
        level = Screen.ticks % constants[0];
        ticker = Screen.ticks % constants[2];

        super.reset();
    }

    public final void apply(final int value) {
        Slots.apply(value);
        "".length();
    }

    public final void adjust() {
        // advance the scroll offset and wrap it once it runs past the screen width
        if (isAbove(Scroller.offset += constants[4], Screen.width * constants[7] + constants[19])) {
            // The wrapped offset restarts at constants[19], the same value added into the wrap
            // bound.
            Scroller.offset = constants[19];
        }

        // place the three widgets relative to the screen size
        if (isSet(Screen.active ? 1 : 0) && isAtLeast(Screen.width, constants[29])) {
            if (isPresent(firstWidget)) {
                // The anchor for all three widgets is the screen width divided by constants[0].
                // The first two sit left of it, the third sits right of it, and all share one
                // height-based y.
                firstWidget.x = Screen.width / constants[0] - constants[30];
                firstWidget.y = Screen.height - constants[5];
            }

            if (isPresent(secondWidget)) {
                secondWidget.x = Screen.width / constants[0] - constants[31];
                secondWidget.y = Screen.height - constants[5];
            }

            if (isPresent(thirdWidget)) {
                thirdWidget.x = Screen.width / constants[0] + constants[32];
                thirdWidget.y = Screen.height - constants[5];
            }
        }

        // The handlers update on every call, whether or not the layout branch ran.
        if (isPresent(firstHandler)) {
            firstHandler.update();
        }

        if (isPresent(secondHandler)) {
            secondHandler.update();
        }
    }
}
