/*
 * Lays out a vertical menu of items against the viewport: setItems stores the list, wraps long
 * labels, then works out the menu's position, visible height, starting selection and scroll
 * bounds. The scroll fields are static, so all instances share one scroll state, and each setItems
 * call resets it.
 */
package app.state;

public final class MenuLayout implements FrameListener {
    public boolean enabled;
    public int selectedIndex;
    private int top;
    private int left;
    private int itemHeight;
    private int itemWidth;
    private int x;
    private static int scrollOffset;
    private static int scrollTarget;
    private static int maxScroll;
    private static int scrollSpeed;
    boolean pending;
    private int listHeight;
    private ItemList items;
    private static int[] constants;

    public final void setItems(ItemList list) {
        // These resets run on every call, even for an empty list, which otherwise changes nothing;
        // a null list throws at size().
        this.pending = constants[0] != 0;
        Tooltip.active = null;
        InputState.reset();
        if (MenuLayout.isNonZero(list.size())) {
            this.items = list;
            this.itemHeight = constants[4];
            this.itemWidth = constants[4];
            int i = constants[0];
            "".length();
            // never true
            if (" ".length() <= 0) {
                return;
            }
            // labels wider than the item are wrapped onto several lines
            while (!MenuLayout.isAtLeast(i, list.size())) {
                MenuItem item = (MenuItem) list.elementAt(i);
                // Wrap width is itemHeight minus constants[5], not itemWidth; only labels wider
                // than that get new lines, and others keep whatever lines they had.
                if (MenuLayout.isGreater(
                        TextRenderer.main.stringWidth(item.label), this.itemHeight - constants[5])) {
                    item.lines =
                            TextRenderer.main.wrap(item.label, this.itemHeight - constants[5]);
                }
                ++i;
            }
            // Free vertical space divided by constants[6]; a non-positive result, as when the
            // items overflow the viewport, falls back to constants[2].
            this.top = (Viewport.height - list.size() * this.itemHeight) / constants[6];
            if (MenuLayout.isNotPositive(this.top)) {
                this.top = constants[2];
            }
            this.left = Viewport.width - this.itemWidth - (ScrollIndicator.width + constants[2]);
            if (MenuLayout.isNonZero(Viewport.compactLayout ? 1 : 0)) {
                this.left -= constants[3];
            }
            this.x = this.left;
            this.enabled = constants[2] != 0;
            this.selectedIndex = constants[0];
            // maxScroll is assigned inside the test as content height minus viewport height, then
            // floored at constants[0] when the items fit.
            if (MenuLayout.isNegative(
                    MenuLayout.maxScroll = this.items.size() * this.itemHeight - Viewport.height)) {
                MenuLayout.maxScroll = constants[0];
            }
            MenuLayout.scrollOffset = constants[0];
            MenuLayout.scrollTarget = constants[0];
            MenuLayout.scrollSpeed = constants[7];
            this.listHeight = list.size() * this.itemHeight - constants[2];
            // Caps listHeight so it never exceeds the viewport height minus constants[6].
            if (MenuLayout.isGreater(this.listHeight, Viewport.height - constants[6])) {
                this.listHeight = Viewport.height - constants[6];
            }
            // Compact layout overrides the starting selection set above.
            if (MenuLayout.isNonZero(Viewport.compactLayout ? 1 : 0)) {
                this.selectedIndex = constants[8];
            }
            return;
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }
}
