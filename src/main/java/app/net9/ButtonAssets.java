package app.net9;

public final class ButtonAssets implements FrameListener {
    public int width;

    public boolean visible;

    private int cursor;
    private int offset;

    private int outBuffer;

    private int groupName;

    private int kind;

    private static int count;
    private static int sizeLimit;

    private static int base;

    private static int step;
    boolean ready;
    private int pending;
    private LoadRequestList requests;
    private static int[] constants14;

    /**
     * Resets the selection and the scene even for an empty list. ready is true only when
     * constants14[0] is nonzero.
     */
    public final void load(LoadRequestList items) {
        ready = constants14[0] != 0;
        Selection.current = null;
        SnowScene.reset();
        // An empty list keeps the previous requests, sizes, cursor and offset.
        if (isNonZero(items.size())) {
            requests = items;
            outBuffer = constants14[4];
            groupName = constants14[4];
            // Texts wider than one item are replaced by a fitted version.
            for (int i = constants14[0]; !isAtLeast(i, items.size()); i++) {
                LoadRequest request = (LoadRequest) items.elementAt(i);
                // The test and the fit share one limit, outBuffer minus constants14[5], so a
                // fitted text stays within that limit.
                if (isGreater(TextMetrics.current.widthOf(request.id),
                        outBuffer - constants14[5])) {
                    request.value = TextMetrics.current.fit(request.id,
                            outBuffer - constants14[5]);
                }
            }
            // Screen width left after placing all items side by side, then divided; for example,
            // width 240 with 3 items of 60 leaves 60 before division.
            cursor = (Screen.width - items.size() * outBuffer) /
                    constants14[6];
            // Items that fill or overflow the screen leave zero or less, so a fixed fallback is
            // used.
            if (isNotPositive(cursor)) {
                cursor = constants14[2];
            }
            offset = Screen.width2() ;
        }
    }
}
