/*
 * Handles one frame of menu input: some keys step a row index, indent, through Options.s with
 * wraparound, and on later rows other keys step start through Options.t or mark through the first
 * Options.choices entry. The row also sets or clears the preview, and a click in the item area
 * moves indent back before the superclass runs.
 */
package game;

public final class DelimiterTrimmer
	extends FullScreenApp
	implements FrameListener {
    /**
     * Static, so these indices persist from frame to frame.
     */
    private static int start;
    private static int mark;
    private static int indent;
    private static int[] constants15;

    // Reads this frame's input for the selected row and its value, then lets the superclass update.
    public final void trim() {
        // Stepping below zero wraps indent to the last row of Options.s.
        if (isSet(Input.keys[constants15[0]] ? 1 : 0) && !isNonNegative(indent -= constants15[4])) {
            indent = Options.s.length - constants15[4];
        }
        if (isSet(Input.keys[constants15[33]] ? 1 : 0) && !inRange(indent += constants15[4], Options.s.length)) {
            indent = constants15[1];
        }
        if (isPositive(indent)) {
            preview = Preview.current;
            Preview.refresh();
        }
        if (atLeast(indent, constants15[4])) {
            if (isSet(Input.keys[constants15[2]] ? 1 : 0) && !isNonNegative(start -= constants15[4])) {
                start = Options.t.length - constants15[4];
            }
            if (isSet(Input.keys[constants15[34]] ? 1 : 0) && !fitsWithin(start += constants15[4], Options.t.length - constants15[4])) {
                start = constants15[1];
            }
            // This runs after the preview block above, so on these rows any preview just set is
            // dropped.
            preview = null;
        }
        if (atLeast(indent, constants15[0])) {
            if (isSet(Input.keys[constants15[2]] ? 1 : 0) && !isNonNegative(mark -= constants15[4])) {
                mark = Options.choices[constants15[1]].length
                        - constants15[4];
            }
            if (isSet(Input.keys[constants15[34]] ? 1 : 0) && !fitsWithin(mark += constants15[4], Options.choices[constants15[1]].length - constants15[4])) {
                mark = constants15[1];
            }
        }
        // A click inside the area resets the selection
        if (isSet(Input.toCovert ? 1 : 0) && isSet(Input.isInside(Layout.x + constants15[35], Layout.y + constants15[36], Layout.width - constants15[35], FullScreenApp.itemHeight) ? 1 : 0)) {
            indent = constants15[1];
        }
        super.trim();
        // Input is reset only after super.trim, so the superclass still sees this frame's keys.
        Input.resetKeys();
        Input.reset();
    }


}
