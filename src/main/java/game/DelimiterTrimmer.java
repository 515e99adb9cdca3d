/*
 * Moves three static cursors, kept between calls, according to Board flag entries: count over
 * Cell.head, SlotTable over Cell.tail, and TaskBase over Cell.slots[constants15[1]]. When a helper
 * check on the moved value passes, a cursor is reset to a table value or to its table length minus
 * one step. After the cursor updates, the superclass version runs, then Board.reset and then
 * Board.finish.
 */
package game;

public final class DelimiterTrimmer
        extends FullScreenApp
        implements FrameListener {
    private static int SlotTable;
    private static int TaskBase;
    private static int count;
    private static int[] constants15;

    public final void trimDelimiters() {
        // Step the index and wrap it around at both ends.
        if (((isSet((Board.flags[((constants15[0]))]) ? 1 : 0)) && canStep(count -= (constants15[4])))) {
            count = (((Cell.head.length)) - (constants15[4]));
        }
        if (((isSet((Board.flags[((constants15[33]))]) ? 1 : 0)) && fitsBefore(count += (constants15[4]), Cell.head.length))) {
            count = (constants15[1]);
        }
        if (hasSlot(count)) {
            current = Tracker.active;
            Tracker.refresh();
        }
        if (atLeast(count, (constants15[4]))) {
            if (((isSet((Board.flags[((constants15[2]))]) ? 1 : 0)) && canStep(SlotTable -= (constants15[4])))) {
                SlotTable = (((Cell.tail.length)) - (constants15[4]));
            }
            if (((isSet((Board.flags[((constants15[34]))]) ? 1 : 0)) && fitsAfter(SlotTable += (constants15[4]), (((Cell.tail.length)) - (constants15[4]))))) {
                SlotTable = (constants15[1]);
            }
            // When hasSlot also held, this clears the current set just above in the same call.
            current = ((null));
        }
        if (atLeast(count, (constants15[0]))) {
            // This reads the same flag entries as the SlotTable block, so both cursors step
            // together.
            if (((isSet((Board.flags[((constants15[2]))]) ? 1 : 0)) && canStep(TaskBase -= (constants15[4])))) {
                TaskBase = (((Cell.slots[(constants15[1])].length)) - (constants15[4]));
            }
            if (((isSet((Board.flags[((constants15[34]))]) ? 1 : 0)) && fitsAfter(TaskBase += (constants15[4]), (((Cell.slots[(constants15[1])].length)) - (constants15[4]))))) {
                TaskBase = (constants15[1]);
            }
        }
        if (((isSet(((Board.pressed ? 1 : 0)))) && (isSet(((Board.indexOfRow((Layout.originX + (constants15[35])), (Layout.originY + (constants15[36])), (Layout.extent - (constants15[35])), FullScreenApp.mode) ? 1 : 0)))))) {
            count = (constants15[1]);
        }
        // The superclass runs only after all cursor updates.
        super.trimDelimiters();
        Board.reset();
        Board.finish();
    }
}
