/*
 * Lays out a list of load requests for display when the frame listener callback delivers them.
 * load first resets shared list and input state. For a non-empty list it then shortens over-wide
 * labels with the shared font and derives spacing, horizontal offset, overflow and height values
 * from the screen size. Some results go into static fields, so each non-empty load overwrites them
 * for every instance.
 */
package i;

public final class LoadBatch implements FrameListener {

    public boolean started;

    public int total;

    private int count;

    private int offset;

    private int outBuffer;

    private int groupName;

    private int limit;

    private static int base;

    private static int step;

    private static int mark;

    private static int capacity;

    boolean done;

    private int sizeHint;

    private static int[] constants14;

    @Override
    public final void load(RequestList items) {

        // Runs before the size check, so an empty list still resets the flag, the current list
        // state and the input queue.
        done = constants14[0] != 0;
        ListState.current = null;
        InputQueue.clear();

        if (isNonZero(items.size())) {
            taskBase = items;

            outBuffer = constants14[4];
            groupName = constants14[4];

            int index = constants14[0];
            "".length();
            if (" ".length() <= 0)
                return;

            // shorten labels that are too wide for a row
            for (; !isAtLeast(index, items.size()); index++) {

                LoadRequest item = (LoadRequest) items.elementAt(index);

                if (isGreater(Resources.font.width(item.label), outBuffer - constants14[5])) {

                    item.visibleLabel = Resources.font.fit(item.label, outBuffer - constants14[5]);
                }
            }

            // Screen height left below all rows, scaled down; a result of zero or less means the
            // rows fill the screen, so it is replaced by a fixed value.
            count = (Screen.height - items.size() * outBuffer) / constants14[6];
            if (isNotPositive(count)) {

                count = constants14[2];
            }

            // In compact mode the offset is reduced by a further margin.
            offset = Screen.width - groupName -
                    (SideBar.width + constants14[2]);
            if (isNonZero(Screen.compactMode ? 1 : 0)) {

                offset = offset - constants14[3];
            }

            limit = offset;
            started = constants14[2] != 0;

            total = constants14[0];
            // How far the rows run past the screen bottom, e.g. 10 rows of 40 on a 300 high screen
            // gives 100; it is set to zero when everything fits.
            if (isNegative(mark = taskBase.size() * outBuffer - Screen.height)) {

                mark = constants14[0];
            }

            base = constants14[0];

            step = constants14[0];
            capacity = constants14[7];
            // Total row height, capped at the screen height minus a margin.
            sizeHint = items.size() * outBuffer - constants14[2];
            if (isGreater(sizeHint, Screen.height - constants14[6])) {

                sizeHint = Screen.height - constants14[6];
            }

            if (isNonZero(Screen.compactMode ? 1 : 0)) {

                total = constants14[8];
            }
            return;
        }
    }
}
