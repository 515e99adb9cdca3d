/*
 * Per-frame input handler that reads key flags from Board.bits at indices taken from constants14
 * and moves three shared static positions, in steps of constants14[4], over Cell.s, Cell.t and the
 * Cell.pages entry at constants14[1]. leftScroll decides whether the same key pair also moves
 * leftCursor and rightScroll. After input it calls the superclass update, then Board.step and
 * Board.clear.
 */
package i;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {

    private static int[] constants14;
    private static int leftScroll;
    private static int leftCursor;
    private static int rightScroll;

    public final void update() {
        // Keys 0 and 33 step through Cell.s, wrapping at both ends.
        if (isSet(Board.bits[constants14[0]] ? 1 : 0)) {
            leftScroll -= constants14[4];
            if (canStepBack(leftScroll)) { leftScroll = Cell.s.length - constants14[4]; }
        }
        if (isSet(Board.bits[constants14[33]] ? 1 : 0)) {
            leftScroll += constants14[4];
            if (isWithin(leftScroll, Cell.s.length)) { leftScroll = constants14[1]; }
        }
        // pending is set to Owner.slots before Owner.update is called; the leftCursor block below
        // may set it back to null in the same frame.
        if (isEmpty(leftScroll)) {
            pending = Owner.slots;
            Owner.update();
        }

        // Keys 2 and 34 drive this block and the next one, so when both leftScroll checks hold,
        // one press moves leftCursor and rightScroll together.
        if (isBelow(leftScroll, constants14[4])) {
            if (isSet(Board.bits[constants14[2]] ? 1 : 0)) {
                leftCursor -= constants14[4];
                if (canStepBack(leftCursor)) { leftCursor = Cell.t.length - constants14[4]; }
            }
            if (isSet(Board.bits[constants14[34]] ? 1 : 0)) {
                leftCursor += constants14[4];
                if (spans(leftCursor, Cell.t.length - constants14[4])) { leftCursor = constants14[1]; }
            }
            pending = null;
        }
        if (isBelow(leftScroll, constants14[0])) {
            if (isSet(Board.bits[constants14[2]] ? 1 : 0)) {
                rightScroll -= constants14[4];
                if (canStepBack(rightScroll)) { rightScroll = Cell.pages[constants14[1]].length - constants14[4]; }
            }
            if (isSet(Board.bits[constants14[34]] ? 1 : 0)) {
                rightScroll += constants14[4];
                if (spans(rightScroll, Cell.pages[constants14[1]].length - constants14[4])) { rightScroll = constants14[1]; }
            }
        }

        // A press inside the panel area resets the selection.
        if (isSet(Board.pointerDown ? 1 : 0)
                && isSet(Board.hitTest(Panel.x + constants14[35], Panel.y + constants14[36],
                        Panel.width - constants14[35], FullScreenApp.height) ? 1 : 0)) {
            leftScroll = constants14[1];
        }

        // All Board.bits reads above happen before Board.clear runs at the end of the frame.
        super.update();
        Board.step();
        Board.clear();
    }
}
