/*
 * Advances a scroll offset that wraps at a bound derived from buffer capacity, lays out three
 * optional panels against the buffer's size, and flushes the cursor and caret on each trimTail
 * call. reset stores two remainders of the buffer position in static fields, which all instances
 * share.
 */
package app;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
    private static int SlotTable;
    private static int TaskBase;
    private static int[] constants;

    /**
     * Forwards the count to the trimmer; the empty-string length call changes no state.
     */
    public final void trimTo(int i) {
        trimmer.trimTail(i);
        "".length();
    }
    public final void trimTail() {
        // advance the scroll offset and wrap it back once it passes the limit
        if (checkRange(scroll.offset += constants[4],
                buffer.capacity
                        * constants[7]
                        + constants[19]))
            scroll.offset = constants[19];
        // Panel layout runs only while the buffer is active and its capacity passes checkBound.
        boolean notBeyondScreen =
                isNonZero(buffer.active
                        ? 1 : 0)
                        && checkBound(buffer.capacity,
                        constants[29]);
        if (notBeyondScreen) {
            // position each panel relative to the buffer's dimensions
            if (isSet(ihostname)) {
                // Each panel gets its own vertical offset from the same scaled capacity, but all
                // three share one horizontal offset from limit.
                ihostname.cursorY = buffer.capacity
                        / constants[0] - constants[30];
                ihostname.cursorX = buffer.limit
                        - constants[5];
            }
            if (isSet(centerPanel)) {
                centerPanel.cursorY = buffer.capacity
                        / constants[0] - constants[31];
                centerPanel.cursorX = buffer.limit - constants[5];
            }
            if (isSet(rightPanel)) {
                rightPanel.cursorY = buffer.capacity
                        / constants[0] + constants[32];
                rightPanel.cursorX = buffer.limit - constants[5];
            }
        }
        // The cursor and caret are flushed even when layout is skipped.
        if (isSet(cursor)) cursor.flush();
        if (isSet(caret)) caret.flush();
    }
    public final void reset() {
        // Both statics are set before the superclass reset runs.
        SlotTable = buffer.position
                % constants[0];
        TaskBase = buffer.position
                % constants[2];
        super.reset();
    }
}
