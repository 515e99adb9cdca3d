/*
 * Handles one round of menu input: arrow-style keys move the selected row (Zone) through
 * MenuData.s with wraparound, and the row picked decides what else changes. One row refreshes the
 * preview, one cycles Cell through MenuData.t, and one cycles Frame through the first choice list.
 * A click in the menu strip resets the row, then the parent's note runs and input is cleared.
 */
package app.net9;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {

    /**
     * These static fields keep the menu selection between calls and are shared by every instance.
     */
    private static int Cell;
    private static int Frame;
    private static int Zone;

    private static int[] constants15;

    public final void note() {
        // Move the selected row, wrapping around at both ends.
        if (isNonZero(Input.keys[constants15[0]] ? 1 : 0)
                && isNegative(Zone -= constants15[4])) {
            // The step is applied inside the condition, so it happens only when the key test
            // passes, since && short-circuits.
            Zone = MenuData.s.length - constants15[4];
        }
        if (isNonZero(Input.keys[constants15[33]] ? 1 : 0)
                && isAtLeast(Zone += constants15[4], MenuData.s.length)) {
            Zone = constants15[1];
        }
        if (isZero(Zone)) {
            // The preview is taken from Preview.current and refreshed on every call while row zero
            // is selected.
            preview = Preview.current;
            Preview.refresh();
        }
        if (isEqual(Zone, constants15[4])) {
            // Cycle the value of this row through the entries of MenuData.t.
            if (isNonZero(Input.keys[constants15[2]] ? 1 : 0)
                    && isNegative(Cell -= constants15[4])) {
                Cell = MenuData.t.length - constants15[4];
            }
            if (isNonZero(Input.keys[constants15[34]] ? 1 : 0)
                    && isGreater(Cell += constants15[4], MenuData.t.length - constants15[4])) {
                Cell = constants15[1];
            }
            // While this row is selected, no preview is shown.
            preview = null;
        }
        if (isEqual(Zone, constants15[0])) {
            // Cycle the value of this row through the first choice list.
            if (isNonZero(Input.keys[constants15[2]] ? 1 : 0)
                    && isNegative(Frame -= constants15[4])) {
                Frame = MenuData.choices[constants15[1]].length - constants15[4];
            }
            if (isNonZero(Input.keys[constants15[34]] ? 1 : 0)
                    && isGreater(Frame += constants15[4],
                    MenuData.choices[constants15[1]].length - constants15[4])) {
                Frame = constants15[1];
            }
        }
        // A click inside the menu area resets the selected row.
        if (isNonZero(Input.mouseDown ? 1 : 0)
                && isNonZero(Input.isMouseOver(Layout.left + constants15[35],
                Layout.top + constants15[36],
                Layout.width - constants15[35],
                FullScreenApp.lineHeight) ? 1 : 0)) {
            Zone = constants15[1];
        }
        // Input is cleared only after super.note, so the parent still sees this call's keys and
        // mouse state.
        super.note();
        Input.clearKeys();
        Input.clearMouse();
    }
}
