/*
 * Keeps a capped list of word-wrapped text lines for the log view. Both add methods first note
 * whether the open LogView shows this list at its last line. They then append the wrapped pieces,
 * trim to 50 lines, and scroll down only in that case. The shared table holds the start index 0,
 * the offset 1, the wrap width 160 and the cap 50, and cinitclone fills it from the static
 * initializer. After clears nulls the table, no add may run until cinitclone runs again.
 */
package app.net3;

public final class LineList
{
    public String title;
    public int mode;
    public SkillEffItem effect;
    public long offset;
    /**
     * Shared constants read by every method; null after clears.
     */
    private static int[] table;
    
    static
    {
        Static.regClass(83);
        cinitclone();
    }
    
    public LineList(final String title, final int mode) {
        this.effect = new SkillEffItem();
        this.offset = 0L;
        this.title = title;
        this.mode = mode;
    }
    
    public final void addEntries(final String text, final String title) {
        // Follow the new lines only if this list is shown and already scrolled to its last line
        int n = LineList.table[0];
        // With 10 lines, a lineIndex of 9 means the view is on the last line, so n becomes 1.
        if (isNonZero(LogView.open ? 1 : 0) && isSame(Screens.current().getShownList(), this) && isEqual(LogView.lineIndex, this.effect.size() - LineList.table[1])) {
            n = LineList.table[1];
        }
        // The entry's text goes in as one unwrapped line with a c3@ prefix, ahead of its wrapped
        // body lines prefixed c0.
        this.effect.addElement(new StringBuffer("c3@").append(text).toString());
        final SkillEffItem list = TextFormat.defaultFont.wordList(title, LineList.table[2]);
        for (int i = LineList.table[0]; !isAtLeast(i, list.size()); ++i) {
            this.effect.addElement(new StringBuffer("c0").append(list.elementAt(i)).toString());
        }
        this.trimEntries();
        if (isNonZero(n)) {
            LogView.get().scrollDown();
        }
    }
    
    // Drops lines from index 1 until at most table[3] remain
    private void trimEntries() {
        while (!isAtMost(this.effect.size(), LineList.table[3])) {
            this.effect.removeElementAt(LineList.table[1]);
        }
    }
    
    public final void addLines(final String line) {
        int n = LineList.table[0];
        if (isNonZero(LogView.open ? 1 : 0) && isSame(Screens.current().getShownList(), this) && isEqual(LogView.lineIndex, this.effect.size() - LineList.table[1])) {
            n = LineList.table[1];
        }
        final SkillEffItem list = TextFormat.defaultFont.wordList(line, LineList.table[2]);
        for (int i = LineList.table[0]; !isAtLeast(i, list.size()); ++i) {
            this.effect.addElement(list.elementAt(i));
        }
        this.trimEntries();
        if (isNonZero(n)) {
            LogView.get().scrollDown();
        }
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    private static void initTable() {
        table = new int[4];
        LineList.table[0] = 0;
        LineList.table[1] = 1;
        LineList.table[2] = 160;
        LineList.table[3] = 50;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    public static void clears() {
        LineList.table = null;
    }
}
