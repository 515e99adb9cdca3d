/*
 * Handles the event that removes a cell: drops it from the registry by name and from the cell
 * list, rebuilds the buttons as one per remaining cell plus two fixed ones, fits over-wide labels,
 * and recomputes the static scroll limits, which all instances share.
 */
package t;

public final class ElementMerger implements FrameListener
{
    public boolean ready;
    public int total;
    private int outBuffer;
    private static int scrollOffset;
    private static int highMark;
    private static int maxScroll;
    private static int[] layoutOffsets;

    /**
     * Only the event type at layoutOffsets[14] is handled; other types do nothing.
     */
    public final void accepts(final int eventType, final Object data) {
        if (isEqual(eventType, layoutOffsets[14])) {
            final Cell removed = (Cell) data;
            // Cleared first so the old buttons, including the removed cell's, are not kept.
            label.removeAllElements();
            Registry.getInstance().removeByName(removed.name);
            Registry.getInstance().cells.removeElement(removed);
            // Rebuild the button list from the remaining cells
            for (int index = layoutOffsets[0]; !isAtLeast(index, Registry.getInstance().cells.size()); index++) {
                final Cell cell = (Cell) Registry.getInstance().cells.elementAt(index);
                // Each button keeps its cell's list index, which matches the rebuilt order.
                label.addElement(new ButtonCell(cell.name, null, layoutOffsets[25], new Integer(index)));
            }
            label.addElement(new ButtonCell(Vertex.firstExtraLabel, null, layoutOffsets[26], null));
            label.addElement(new ButtonCell(Vertex.secondExtraLabel, null, layoutOffsets[27], null));
            for (int index = layoutOffsets[0]; !isAtLeast(index, label.size()); index++) {
                final ButtonCell button = (ButtonCell) label.elementAt(index);
                if (isGreater(Metrics.current.measure(button.key), outBuffer - layoutOffsets[5])) {
                    // The fitted text goes into value while key keeps the full name.
                    button.value = Metrics.current.fit(button.key, outBuffer - layoutOffsets[5]);
                }
            }
            // Keep the scroll offset within the list's bounds
            if (isNegative(maxScroll = label.size() * outBuffer - Screen.height)) {
                maxScroll = layoutOffsets[0];
            }
            if (isGreater(scrollOffset = total * outBuffer + outBuffer - Screen.height / layoutOffsets[6], maxScroll)) {
                scrollOffset = maxScroll;
            }
            // This runs after the upper clamp: a selected row near the top gives a negative offset.
            if (isNegative(scrollOffset)) {
                scrollOffset = layoutOffsets[0];
            }
            // On this early return highMark keeps its previous value.
            if (isNotEqual(total, label.size() - layoutOffsets[2]) && !isNonZero(total)) {
                return;
            }
            highMark = scrollOffset;
            return;
        }
    }
}
