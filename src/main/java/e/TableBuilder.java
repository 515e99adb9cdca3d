/*
 * Lays out a list of load requests as rows on screen. fill resets the shared overlay and input
 * state, keeps the list, and shortens any entry text too wide for a row. It then works out the
 * layout from Screen's size: top offset, usable width, scroll range and visible height. The scroll
 * fields are static, so all instances share them.
 */
package e;

public final class TableBuilder implements TaskHandler
{
    private int offset;
    private int limit;
    private int outBuffer;
    private int groupName;
    private static int mask;
    private static int shift;
    private int size;
    private static int total;
    private static int pos;
    boolean ready;
    public int count;
    private int capacity;
    public boolean done;
    private static int[] constants;
    private ItemList items;
    
    /**
     * State is cleared before the empty check, so an empty list still resets Overlay and
     * InputState but keeps the old layout fields.
     */
    public final void fill(final ItemList vector) {
        this.ready = (TableBuilder.constants[0] != 0);
        Overlay.current = null;
        InputState.clear();
        if (!isNonZero(vector.size())) {
            return;
        }
        this.items = vector;
        int n = TableBuilder.constants[4];
        this.outBuffer = n;
        this.groupName = n;
        int i = TableBuilder.constants[0];
        "".length();
        if (" ".length() <= 0) {
            return;
        }
        for (; !isAtLeast(i, vector.size()); ++i) {
            final LoadRequest loadRequest = (LoadRequest)vector.elementAt(i);
            // Text wider than the row width minus a margin gets its kind replaced by
            // Fonts.standard.limit's result; narrower text is left unchanged.
            if (exceeds(Fonts.standard.measure(loadRequest.offset), this.outBuffer - TableBuilder.constants[5])) {
                loadRequest.kind = Fonts.standard.limit(loadRequest.offset, this.outBuffer - TableBuilder.constants[5]);
            }
        }
        // Spare screen height is divided to find the top offset, and a fixed value is used when
        // isTooSmall rejects it.
        this.offset = (Screen.height - vector.size() * this.outBuffer) / TableBuilder.constants[6];
        if (isTooSmall(this.offset)) {
            this.offset = TableBuilder.constants[2];
        }
        this.capacity = Screen.width - this.groupName - (Scrollbar.width + TableBuilder.constants[2]);
        if (isNonZero(Screen.compact ? 1 : 0)) {
            this.capacity -= TableBuilder.constants[3];
        }
        this.limit = this.capacity;
        this.done = (TableBuilder.constants[2] != 0);
        this.count = TableBuilder.constants[0];
        // mask is how far the rows overflow the screen, clamped when negative: ten rows of 20 on a
        // 150-high screen give 50.
        if (isNegative(TableBuilder.mask = this.items.size() * this.outBuffer - Screen.height)) {
            TableBuilder.mask = TableBuilder.constants[0];
        }
        TableBuilder.shift = TableBuilder.constants[0];
        TableBuilder.pos = TableBuilder.constants[0];
        TableBuilder.total = TableBuilder.constants[7];
        // Visible height is the rows' total height, capped to the screen height minus a margin.
        this.size = vector.size() * this.outBuffer - TableBuilder.constants[2];
        if (exceeds(this.size, Screen.height - TableBuilder.constants[6])) {
            this.size = Screen.height - TableBuilder.constants[6];
        }
        if (isNonZero(Screen.compact ? 1 : 0)) {
            this.count = TableBuilder.constants[8];
        }
    }
}
