/*
 * Advances one frame of input handling: key states in Input.cells move three static cursors,
 * SlotTable over Board.s, count over Board.t and TaskBase over the row Board.rows[constants14[1]].
 * The count and TaskBase steps run only when hasRoom accepts SlotTable. A click inside a
 * Layout-relative area resets SlotTable. Input is cleared only after every read.
 */
package app.codec3;

public final class DelimiterTrimmer
        extends FullScreenApp
        implements FrameListener {
    /**
     * Supplies every key index, step and reset value used below, so it must be filled before
     * advance runs.
     */
    private static int[] constants14;

    /**
     * Static cursors keep their positions across frames and are shared by all instances.
     */
    private static int SlotTable;
    private static int TaskBase;
    private static int count;

    public final void advance() {
        boolean hasStuff;

        // Step SlotTable through Board.s, wrapping at both ends.
        hasStuff = isSet(Input.cells[constants14[0]] ? 1 : 0);
        if (hasStuff)
            if (isEmpty(SlotTable -= constants14[4])) {
                SlotTable = Board.s.length - constants14[4];
            }

        hasStuff = isSet(Input.cells[constants14[33]] ? 1 : 0);
        if (hasStuff) {
            if (canShiftRight(SlotTable += constants14[4], Board.s.length)) {
                SlotTable = constants14[1];
            }
        }


        // Panel.active is saved into secondaryScreen before activation replaces it.
        if (isBlank(SlotTable)) {
            secondaryScreen = Panel.active;
            Panel.activate();
        }

        // The count and TaskBase blocks read the same keys (constants14[2] and [34]), so both
        // cursors move in one frame if both hasRoom checks pass.
        if (hasRoom(SlotTable, constants14[4])) {
            // Step count through Board.t, wrapping at both ends.
            hasStuff = isSet(Input.cells[constants14[2]] ? 1 : 0);
            if (hasStuff) {
                if (isEmpty(count -= constants14[4])) {
                    count = Board.t.length - constants14[4];
                }
            }

            hasStuff = isSet(Input.cells[constants14[34]] ? 1 : 0);
            if (hasStuff)
                if (canAdvance(count += constants14[4], Board.t.length - constants14[4])) {
                    count = constants14[1];
                }
            // Cleared on every pass through this branch, whether or not a key moved count.
            secondaryScreen = null;


        }

        if (hasRoom(SlotTable, constants14[0])) {
            // Step TaskBase through the selected row of Board.rows, wrapping at both ends.
            hasStuff = isSet(Input.cells[constants14[2]] ? 1 : 0);
            if (hasStuff)
                if (isEmpty(TaskBase -= constants14[4])) {
                    TaskBase = Board.rows[constants14[1]].length - constants14[4];
                }
            hasStuff = isSet(Input.cells[constants14[34]] ? 1 : 0);
            if (hasStuff) {
                if (canAdvance(TaskBase += constants14[4], Board.rows[constants14[1]].length - constants14[4])) {
                    TaskBase = constants14[1];
                }
            }
        }

        if (isSet(Input.clicked ? 1 : 0)
                && isSet(Panel.contains(
                        Layout.x + constants14[35],
                        Layout.y + constants14[36],
                        Layout.width - constants14[35],
                        FullScreenApp.size) ? 1 : 0)) {
            SlotTable = constants14[1];
        }

        // Input is reset only after this, so every check in the frame reads the same input state.
        super.advance();
        Input.reset();
        Input.advanceState();
    }
}
