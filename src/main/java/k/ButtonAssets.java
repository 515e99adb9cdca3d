/*
 * Lays out a list of labelled items against the screen size held in BufferHolder. It trims labels
 * that are too wide, works out a vertical margin, a horizontal offset and a scroll range, and
 * resets the shared scroll state before the list is used.
 */
package k;

public final class ButtonAssets implements FrameListener {

    public boolean ready;
    public int position;
    private int index;
    private int offset;
    private int outBuffer;
    private int groupName;
    private int count;
    private static int cursor;
    private static int stride;
    private static int maxScroll;
    private static int limit;
    boolean dirty;
    private int curBuffer;
    private static int[] constants;
    private ItemList items;

    /**
     * A list is laid out only when isSet holds for its size. Otherwise only dirty, Overlay.current
     * and Keys are reset.
     */
    public final void accepts(ItemList items) {
        dirty = constants[0] != 0;
        Overlay.current = null;
        Keys.clear();

        if( isSet(items.size()) ) {
            this.items = items;

            this.outBuffer = constants[4];
            this.groupName = constants[4];

            int numBuffer = constants[0];
            "".length();
            if (" ".length() <= 0) {
                return;
            }
            // Each label that matchesRange reports as too wide for the row width minus a margin
            // gets an offset from fit, computed against that same width.
            for (; !dirtyCheck(numBuffer, items.size()); numBuffer++) {
                LoadRequest item = (LoadRequest) items.elementAt(numBuffer);
                if( matchesRange(ScreenFactory.buffers.measure(item.label), outBuffer - constants[5]) ) {
                    item.offset = ScreenFactory.buffers.fit(item.label, outBuffer - constants[5]);
                }
            }

            // Spare height left after all rows is divided by a constant to give the margin; a
            // value that needsFix rejects is replaced.
            this.index = (BufferHolder.size - items.size() * this.outBuffer) / constants[6];
            if( needsFix(index) ) {
                this.index = constants[2];
            }

            this.offset = BufferHolder.width - this.groupName - (Scrollbar.width + constants[2]);
            if( isSet(BufferHolder.compact ? 1 : 0) ) {
                this.offset -= constants[3];
            }

            this.count = this.offset;
            ready = constants[2] != 0;
            this.position = constants[0];

            // maxScroll is the total row height beyond the screen height; a negative result is
            // replaced, so a list that fits gets no negative range.
            if( isNegative(maxScroll = this.items.size() * outBuffer - BufferHolder.size) ) {
                maxScroll = constants[0];
            }
            // cursor, stride and limit are static, so every instance shares them and each accepts
            // call resets them.
            cursor = constants[0];
            stride = constants[0];
            limit = constants[7];

            // curBuffer is the total list height, capped to the screen height less a margin.
            this.curBuffer = items.size() * this.outBuffer - constants[2];
            if( matchesRange(this.curBuffer, BufferHolder.size - constants[6]) ) {
                this.curBuffer = BufferHolder.size - constants[6];
            }

            if( isSet(BufferHolder.compact ? 1 : 0) ) {
                this.position = constants[8];
            }
            return;
        }
    }
}
