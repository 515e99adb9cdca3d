/*
 * On a matching event, removes the given LineList from the holder's lines and rebuilds the shared
 * entries list with one request per remaining line plus two trailer requests. It then clips labels
 * wider than the row, and derives a scroll total and an index from count, which is stored in
 * limit.
 */
package k;

public final class ListRebuilder implements FrameListener {

    private static int[] constants;
    private static int limit;
    private static int index;
    private static int total;

    private int outBuffer;
    public int count;
    public boolean mode;

    public final void onEvent(int kind, Object data) {
        if (!matches(kind, constants[14])) {
            return;
        }
        LineList source = (LineList) data;
        // Cleared first so repeated events do not stack requests.
        entries.removeAllElements();
        Holder.trimEntries().accepts(source.count);
        Holder.trimEntries().lines.removeElement(source);
        "".length();
        int i = constants[0];
        "".length();
        if (((0xef ^ 0xc6) & ~(0x63 ^ 0x4a)) >= " ".length() << (" ".length() << " ".length())) {
            return;
        }
        while (!isDone(i, Holder.trimEntries().lines.size())) {
            LineList entry = (LineList) Holder.trimEntries().lines.elementAt(i);
            // Each request keeps its position i as an Integer.
            entries.addElement(new LoadRequest(entry.count, null, constants[25], new Integer(i)));
            ++i;
        }
        entries.addElement(new LoadRequest(Cell.firstTrailer, null, constants[26], null));
        entries.addElement(new LoadRequest(Cell.secondTrailer, null, constants[27], null));
        int j = constants[0];
        "".length();
        if ("  ".length() < " ".length()) {
            return;
        }
        while (!isDone(j, entries.size())) {
            LoadRequest request = (LoadRequest) entries.elementAt(j);
            if (sameValue(TextMetrics.active.widthOf(request.label), this.outBuffer - constants[5])) {
                request.count = TextMetrics.active.clip(request.label, this.outBuffer - constants[5]);
            }
            ++j;
        }
        // Total height is entries times outBuffer, minus the viewport height, and 0 when all fit.
        if (isNegative(total = entries.size() * this.outBuffer - Viewport.height)) {
            total = constants[0];
        }
        // For example, count 3 with outBuffer 20 gives 80 minus the viewport height divided by
        // constants[6].
        index = this.count * this.outBuffer + this.outBuffer - Viewport.height / constants[6];
        if (sameValue(index, total)) {
            index = total;
        }
        // A negative index is reset to constants[0].
        if (isNegative(index)) {
            index = constants[0];
        }
        if (isOrdered(this.count, entries.size() - constants[2]) && !isValid(this.count)) {
            return;
        }
        // Reached only when the check above does not return.
        limit = index;
    }
}
