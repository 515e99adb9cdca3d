/*
 * Per-frame input handler that moves three static selection indexes: count over Menu.s, length
 * over Menu.t and column over Menu.cells[constants[1]]. Each index steps by constants[4] when a
 * key is pressed and is replaced by a bound when a helper check passes. The superclass update,
 * then render, then reset run afterwards.
 */
package q;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
    private static int length;
    private static int column;
    private static int count;
    /**
     * Shared lookup table: constants[4] is both the step size and the bound offset, and
     * constants[1] is both the reset value and a row index.
     */
    private static int[] constants;

    public final void update() {
        // cycle the top-level selection through the entries of Menu.s
        if (isOpen(Controls.keys[constants[0]] ? 1 : 0)
                && canStepBack(count -= constants[4])) {
            count = Menu.s.length - constants[4];
        }

        if (isOpen(Controls.keys[constants[33]] ? 1 : 0)
                && !isBelowLimit(count += constants[4], Menu.s.length)) {
            count = constants[1];
        }

        if (isEmpty(count)) {
            // runState is assigned before Session.refresh is called.
            runState = Session.current;
            Session.refresh();
        }

        if (isBelow(count, constants[4])) {
            if (isOpen(Controls.keys[constants[2]] ? 1 : 0)
                    && canStepBack(length -= constants[4])) {
                length = Menu.t.length - constants[4];
            }
            if (isOpen(Controls.keys[constants[34]] ? 1 : 0)
                    && fitsIn(length += constants[4],
                            Menu.t.length - constants[4])) {
                length = constants[1];
            }
            // This clears any runState set above in the same frame.
            runState = null;
        }

        if (isBelow(count, constants[0])) {
            // These are the same keys as length's, so both indexes can move in one frame.
            if (isOpen(Controls.keys[constants[2]] ? 1 : 0)
                    && canStepBack(column -= constants[4])) {
                column = Menu.cells[constants[1]].length - constants[4];
            }
            if (isOpen(Controls.keys[constants[34]] ? 1 : 0)
                    && fitsIn(column += constants[4],
                            Menu.cells[constants[1]].length - constants[4])) {
                column = constants[1];
            }
        }

        // a click inside the screen area resets the selection
        if (isOpen(Controls.clicked ? 1 : 0)
                && isOpen(Controls.isInside(Screen.x + constants[35],
                        Screen.y + constants[36],
                        Screen.width - constants[35],
                        FullScreenApp.height)
                        ? 1 : 0)) {
            count = constants[1];
        }

        super.update();
        Controls.render();
        // Key state is cleared only after this frame's reads and rendering.
        Controls.resetState();
    }
}
