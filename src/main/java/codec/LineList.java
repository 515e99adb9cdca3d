/*
 * Keeps a bounded list of chat lines for one list. addEntries and addLines wrap text through
 * Fonts.normal.splitLines, append the pieces and trim the list to 50 entries. They then scroll the
 * chat screen to the end, but only if the user was on this list's last line before the new text
 * came in. Every method reads the shared isNull4 constant table, which the static block builds;
 * clears drops it and cinitclone rebuilds it.
 */
package codec;


public final class LineList {
    public SkillEffItem items = new SkillEffItem();
    public String          title;
    public int             lineType;
    public long            timestamp = 0L;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public LineList(final String title, final int lineType) {
        this.title = title;
        this.lineType = lineType;
    }

    private static int[] isNull4;

    public final void addEntries(final String header,
            final String rawEntry) {
        // Starts at 0, meaning no scroll. The check runs before anything is appended, because
        // items.size() grows afterwards.
        int lineStartIndex = isNull4[0];
        // Keep following the newest line when this list is shown and already at its end
        if (isNonZero(ChatScreen.isOpen ? 1 : 0) &&
                isSame(ChatManager.getInstance().getActiveList(), this)) {
            // isNull4[1] is 1, so this compares the selection to the last index; with 12 items, a
            // selection of 11 sets the scroll flag.
            if (isEqual(ChatScreen.selectedLine, items.size() - isNull4[1])) {
                lineStartIndex = isNull4[1];
            }
        }

        // The header gets a "c3@" prefix and each wrapped piece a "c0" prefix.
        items.addElement(new StringBuffer("c3@").append(header).toString());
        final SkillEffItem entries = Fonts.normal.splitLines(rawEntry, isNull4[2]);
        for (int i = isNull4[0]; !isAtLeast(i, entries.size()); ++i) {
            items.addElement(new StringBuffer("c0").append(entries.elementAt(i)).toString());
        }

        trimEntries();

        if (isNonZero(lineStartIndex)) {
            ChatScreen.getInstance().scrollToEnd();
        }
    }

    // Removes the entries right after the first one until at most isNull4[3] remain
    private void trimEntries() {
        // With 50 entries, one header and 3 pieces make 54, so four passes delete index 1 and
        // entry 0 always stays.
        while (!isAtMost(items.size(), isNull4[3])) {
            items.removeElementAt(isNull4[1]);
        }
    }


    public final void addLines(final String text) {
        int lineStartIndex = isNull4[0];
        if (isNonZero(ChatScreen.isOpen ? 1 : 0) && isSame(ChatManager.getInstance().getActiveList(), this) && isEqual(ChatScreen.selectedLine, items.size()
                        - isNull4[1])) {
            lineStartIndex = isNull4[1];
        }

        final SkillEffItem entries = Fonts.normal.splitLines(text, isNull4[2]);
        for (int i = isNull4[0]; !isAtLeast(i, entries.size()); ++i) {
            // Unlike addEntries, pieces go in without a prefix or header.
            items.addElement(entries.elementAt(i));
        }

        trimEntries();

        if (isNonZero(lineStartIndex)) {
            ChatScreen.getInstance().scrollToEnd();
        }
    }

    private static void initTable() {
        isNull4 = new int[4];
        isNull4[0] = 0;
        // The length of a one-character string, so this entry is 1; it is both the last-index
        // offset and the removal index.
        isNull4[1] = " ".length();
        // wrap width for new lines
        isNull4[2] = 160;
        // maximum number of entries kept
        isNull4[3] = 50;
    }

    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    private static boolean isAtLeast(final int value, final int limit) {
        return value >= limit;
    }

    private static boolean isAtMost(final int value, final int limit) {
        return value <= limit;
    }

    private static boolean isSame(final Object first, final Object second) {
        return first == second;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    public static void cinitclone() {
        initTable();
    }

    public static void clears() {
        isNull4 = null;
    }

}
