/*
 * When a line list is removed, rebuilds the request rows from the owner's remaining lines plus two
 * fixed rows, trims labels too wide for a row, then recomputes the static row values rowLimit,
 * rowMarker and outBuffer from the row count, rowKind and Screen.height; nothing happens unless
 * boundsCheckA accepts the offset.
 */
package app;

public final class LineListUpdater implements FrameListener {
    public boolean mode;
    public int count;
    private int rowKind;
    private static int rowMarker;
    private static int outBuffer;
    private static int rowLimit;

    private static int[] constants14;

    public final void onUpdate(int offset, Object newVal) {
        if (boundsCheckA(offset, constants14[14])) {
            LineList line = (LineList) newVal;

            // Cleared first so the rows are rebuilt from scratch rather than appended to stale
            // ones.
            requests.removeAllElements();
            TaskBase.getOwner().findKey(line.count);
            // Removed before the loop below, so the removed line gets no row; each remaining row
            // carries its index i as an Integer.
            TaskBase.getOwner().lines.removeElement(line);
            int i = constants14[0];
            // always false
            if (((0xef ^ 0xc6) & ~(0x63 ^ 0x4a)) >= " ".length() << (" ".length() << " ".length()))
                return;
            for (; !isDone(i, TaskBase.getOwner().lines.size()); i++) {
                LineList entry = (LineList) TaskBase.getOwner().lines.elementAt(i);
                requests.addElement(new LoadRequest(entry.count, null, constants14[25], new Integer(i)));
            }
            // These two fixed rows always come after the line rows.
            requests.addElement(new LoadRequest(Cell.itemA, null, constants14[26], null));
            requests.addElement(new LoadRequest(Cell.itemB, null, constants14[27], null));

            int j = constants14[0];
            // always false
            if (" ".length() <= 0)
                return;
            for (; !isDone(j, requests.size()); j++) {
                LoadRequest request = (LoadRequest) requests.elementAt(j);
                // The allowed width is rowKind minus constants14[5]; when exceeds holds, count
                // takes what fit returns for that width.
                if (exceeds(TextMetrics.font.measure(request.label), rowKind - constants14[5]))
                    request.count = TextMetrics.font.fit(request.label, rowKind - constants14[5]);
            }
            // Height of all rows minus the screen height; for example, 5 rows with rowKind 20 on
            // an 80-high screen give 20.
            if (flagSet(rowLimit = requests.size() * rowKind - Screen.height))
                rowLimit = constants14[0];
            // Derived from the row at index count, then capped at rowLimit and reset when flagSet
            // holds.
            if (exceeds(rowMarker = count * rowKind + rowKind - Screen.height / constants14[6], rowLimit))
                rowMarker = rowLimit;
            if (flagSet(rowMarker))
                rowMarker = constants14[0];
            if (inRange(count, requests.size() - constants14[2]) && !isZero(count))
                return;
            // Reached only when the inRange and isZero test does not return first.
            outBuffer = rowMarker;
        }
    }

}
