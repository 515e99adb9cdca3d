/*
 * Lays out a vertical list of load requests on screen. accepts stores the list and shortens any
 * entry text wider than the row. It then derives a top start, a bottom position, an overflow
 * amount and a capped visible height from the screen size and the layoutParams table. Every offset
 * and default comes from layoutParams, so that table must be filled before accepts runs. The
 * static fields are shared by all instances and reset on each call.
 */
package app.codec6;

public final class ButtonImages
        implements FrameListener {
    public boolean ready;
    public int index;
    private int start;
    private int position;
    private int offset;
    private int margin;
    private int bottom;
    private static int baseIndex;
    private static int stride;
    private static int limitValue;
    private static int threshold;
    boolean pending;
    private int listHeight;
    private static int[] layoutParams;

    /** Takes the given entries, fits their text to the row width and recomputes the layout. */
    public final void accepts(RequestList requests) {
        pending = layoutParams[0] != 0;
        TaskContext.active = null;
        Tables.buildTables();
        // An empty list returns at once and leaves every field unchanged.
        if (isNonZero(requests.size())) {
            items = requests;
            offset = layoutParams[4];
            margin = layoutParams[4];
            int i = layoutParams[0];
            "".length();
            if (" ".length() <= 0) {
                return;
            }
            for (; !isGreaterOrEqual(i, requests.size()); i++) {
                LoadRequest request = (LoadRequest) requests.elementAt(i);
                // Only entries wider than offset minus layoutParams[5] get a fitted displayText;
                // narrower ones are left untouched.
                if (isGreater(TextMetrics.font.measure(request.text),
                        offset - layoutParams[5])) {
                    request.displayText = TextMetrics.font.fit(request.text,
                            offset - layoutParams[5]);
                }
            }
            // Spare vertical space split by layoutParams[6]; with height 320 and 5 rows of 40, the
            // 120 spare pixels are divided.
            start = (Screen.height - requests.size() * offset) / layoutParams[6];
            // A list taller than the screen gives zero or less, so a fixed default is used.
            if (isNonPositive(start)) {
                start = layoutParams[2];
            }
            position = Screen.baseline - margin - (TitleBar.height + layoutParams[2]);
            if (isNonZero(Screen.compact ? 1 : 0)) {
                position -= layoutParams[3];
            }
            bottom = position;
            ready = layoutParams[2] != 0;
            index = layoutParams[0];
            // how far the list overflows the screen, never below zero
            if (isNegative(limitValue = items.size() * offset - Screen.height)) {
                limitValue = layoutParams[0];
            }
            baseIndex = layoutParams[0];
            stride = layoutParams[0];
            threshold = layoutParams[7];
            listHeight = requests.size() * offset - layoutParams[2];
            // The visible height is capped at screen height minus layoutParams[6].
            if (isGreater(listHeight, Screen.height - layoutParams[6])) {
                listHeight = Screen.height - layoutParams[6];
            }
            if (isNonZero(Screen.compact ? 1 : 0)) {
                index = layoutParams[8];
            }
            return;
        }
    }
}
