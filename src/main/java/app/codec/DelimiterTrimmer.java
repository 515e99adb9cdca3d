/*
 * Per-frame menu input: flags in Buffer step a menu index, and, depending on that index, an option
 * index over Cell.t and a variant index over the first row of Cell.table, each put back at an end
 * value when the helper checks pass. A press inside the bounds then resets the menu index before
 * the parent update and the Buffer cleanup.
 */
package app.codec;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {

    private static int optionIndex;
    private static int variantIndex;
    private static int menuIndex;
    private static int[] constants;

    @Override
    public final void update() {
        // move the menu selection, wrapping around at both ends
        if (isSet(Buffer.flags[constants[0]] ? 1 : 0)
                && stepBack(menuIndex -= constants[4])) {
            // The decrement happens inside the condition, so menuIndex has already moved even when
            // this wrap branch does not run.
            menuIndex = Cell.s.length - constants[4];
        }
        if (isSet(Buffer.flags[constants[33]] ? 1 : 0)
                && fits(menuIndex += constants[4], Cell.s.length)) {
            menuIndex = constants[1];
        }

        if (isEmpty(menuIndex)) {
            // Anchor.nextNode is read before Anchor.reset runs.
            activeNode = Anchor.nextNode;
            Anchor.reset();
        }

        if (lessThan(menuIndex, constants[4])) {
            if (isSet(Buffer.flags[constants[2]] ? 1 : 0)
                    && stepBack(optionIndex -= constants[4])) {
                optionIndex = Cell.t.length - constants[4];
            }
            if (isSet(Buffer.flags[constants[34]] ? 1 : 0)
                    && exceeds(optionIndex += constants[4], Cell.t.length - constants[4])) {
                optionIndex = constants[1];
            }
            // This runs after the Anchor branch above, so when both apply, activeNode ends up
            // null.
            activeNode = null;
        }

        if (lessThan(menuIndex, constants[0])) {
            // These are the same flags as the option step, so one press moves both indices when
            // both menu checks pass.
            if (isSet(Buffer.flags[constants[2]] ? 1 : 0)
                    && stepBack(variantIndex -= constants[4])) {
                variantIndex = Cell.table[constants[1]].length - constants[4];
            }
            if (isSet(Buffer.flags[constants[34]] ? 1 : 0)
                    && exceeds(variantIndex += constants[4], Cell.table[constants[1]].length - constants[4])) {
                variantIndex = constants[1];
            }
        }

        // a click inside the area resets the menu selection
        if (isSet(Buffer.pressed ? 1 : 0)
                && isSet(Buffer.isInside(Bounds.x + constants[35],
                        Bounds.y + constants[36],
                        Bounds.width - constants[35],
                        FullScreenApp.lineHeight) ? 1 : 0)) {
            menuIndex = constants[1];
        }
        super.update();
        // Buffer is cleaned up only after super.update, so the parent update still runs before
        // this frame's input is cleared.
        Buffer.normalize();
        Buffer.clear();
    }
}
