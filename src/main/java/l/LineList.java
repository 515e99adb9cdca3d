/*
 * Keeps a capped buffer of text lines for one view. Each message is wrapped to width 160,
 * appended, and the buffer is trimmed to 50 entries. The scroller jumps to the bottom only if it
 * was already on this list's last line. The constants live in a static table that the static
 * initializer builds through cinitclone and that clears discards.
 */
package l;

public final class LineList {
    public CachedFrame buffer = new CachedFrame();
    public String      Drawable = null;
    public int         mode = 0;
    public long TaskBase = 0;
    public LineList(String Img, int m) {
        this.Drawable = Img;
        this.mode = m;
    }
    public final void addObj(String tag, String text) {
        // The flag is set before anything is appended, because the test compares the line index
        // with the old last index and would fail once the size grows.
        int atEnd = isNull4[0];
        // Follow the newest line if this list is shown and its last line is selected
        if (isNonZero(ScrollState.autoScroll ? 1 : 0)
                && isSame(Screens.current().getActiveList(), this)
                && isEqual(ScrollState.lineIndex, buffer.size() - isNull4[1])) {
            atEnd = isNull4[1];
        }
        // A tagged header entry goes first, then each wrapped line with its own prefix, so a text
        // that wraps into three lines adds four entries.
        buffer.addElement("c3@" + tag);
        CachedFrame Msg = TextWrap.instance.wrap(text, isNull4[2]);
        for (int j = isNull4[0]; !isAtLeast(j, Msg.size()); j++) {
            buffer.addElement("c0" + Msg.elementAt(j));
        }
        LIFO();
        if (isNonZero(atEnd)) {
            ScrollState.getScroller().scrollToBottom();
        }
    }

    // Drops the oldest lines after the first entry until the list fits the maximum size
    private void LIFO() {
        // With 52 entries, the entries at index 1 are removed twice, leaving 50 with entry 0 kept.
        while (!isAtMost(buffer.size(), isNull4[3])) {
            this.buffer.removeElementAt(isNull4[1]);
        }
    }

    /**
     * Follows the same flow as addObj, but adds no header and no prefixes to the wrapped lines.
     */
    public final void addLine2(String Msgs) {
        int atEnd = isNull4[0];
        if (isNonZero(ScrollState.autoScroll ? 1 : 0)
                && isSame(Screens.current().getActiveList(), this)
                && isEqual(ScrollState.lineIndex, buffer.size() - isNull4[1])) {
            atEnd = isNull4[1];
        }
        CachedFrame Ship = TextWrap.instance.wrap(Msgs, isNull4[2]);
        int pos = isNull4[0];
        for (; !isAtLeast(pos, Ship.size()); pos++) {
            buffer.addElement(Ship.elementAt(pos));
        }
        LIFO();
        if (isNonZero(atEnd)) {
            ScrollState.getScroller().scrollToBottom();
        }
    }
    
    public static void cinitclone() {
        initTable();
    }

    private static int[] isNull4;

    private static void initTable() {
        isNull4 = new int[4];
        isNull4[0] = 0x0 ^ 0x0;
        isNull4[1] = 0x0 ^ 0x1;
        isNull4[2] = 160;
        isNull4[3] = 50;
    }

    private static boolean isEqual(int left,
            int right) {
        return left == right;
    }

    private static boolean isAtLeast(int left,
            int right) {
        return left >= right;
    }

    private static boolean isAtMost(int left,
            int right) {
        return left <= right;
    }

    private static boolean isSame(Object left,
            Object right) {
        return left == right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public static void clears() {
        // After this, addObj and addLine2 cannot run until cinitclone builds the table again.
        isNull4 = null;
    }
    
    static {
        Static.regClass(83);
        cinitclone();
    }
}
