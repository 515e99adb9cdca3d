package codec;

public final class EntryListSync implements FrameListener {
    public boolean enabled;
    public int cursor;
    private int itemHeight;
    private static int scrollOffset;
    private static int savedScrollOffset;
    private static int maxScroll;
    private static int[] entertainment;

    public final void accept(int n, final Object o) {
        if (validateIdentity(n, entertainment[14])) {
            final LineList lineList = (LineList) o;
            entries.removeAllElements();
            EntryList.getInstance().removeByKey(lineList.key);
            EntryList.getInstance().entries.removeElement(lineList);
            // Rebuild the menu from the remaining entries, then the two fixed items
            for (int i = entertainment[0]; !isAtLeast(i, EntryList.getInstance().entries.size()); i++) {
                final LineList line = (LineList) EntryList.getInstance().entries.elementAt(i);
                // Indices shift after the removal above, so every item is recreated with its
                // current index.
                entries.addElement(new MenuItem(line.key, null, entertainment[25], new Integer(i)));
            }
            entries.addElement(new MenuItem(Texts.firstExtraLabel, null, entertainment[26], null));
            entries.addElement(new MenuItem(Texts.secondExtraLabel, null, entertainment[27], null));
            // Shorten labels that are too wide to be shown
            for (int i = entertainment[0]; !isAtLeast(i, entries.size()); i++) {
                final MenuItem item = (MenuItem) entries.elementAt(i);
                if (isGreater(Fonts.current.stringWidth(item.label), itemHeight - entertainment[5])) {
                    item.shownLabel = Fonts.current.truncate(item.label, itemHeight - entertainment[5]);
                }
            }
            // maxScroll is 0 when all entries fit on screen; e.g. 10 items of height 20 on a
            // 160-high screen give 40.
            if (isNegative(maxScroll = entries.size() * itemHeight - Screen.height)) {
                maxScroll = entertainment[0];
            }
            if (isGreater(scrollOffset = cursor * itemHeight + itemHeight - Screen.height / entertainment[6],
                    maxScroll)) {
                scrollOffset = maxScroll;
            }
            // This check runs after the maxScroll clamp: a cursor near the top gives a negative offset.
            if (isNegative(scrollOffset)) {
                scrollOffset = entertainment[0];
            }
            // Only a zero cursor or one not below entries.size() - entertainment[2] updates
            // savedScrollOffset; otherwise the old value stays.
            if (isLess(cursor, entries.size() - entertainment[2]) && !isZero(cursor)) {
                return;
            }
            savedScrollOffset = scrollOffset;
            return;
        }
    }
}
