/*
 * Keeps a named, capped list of text lines that two append methods fill by word-wrapping incoming
 * text. Before adding, each append checks whether the view is following this list's tail, and if
 * so scrolls the panel to the end after trimming. The static table isNull4 supplies the start
 * values, wrap width and cap, so cinitclone must have run since the last clears.
 */
package app.core;

public final class LineList {

    public int mode;
    public String name;
    public SkillEffItem entries = new SkillEffItem();
    public long offset = 0L;
    private static int[] isNull4;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public LineList(String s, int i) {
        name = s;
        mode = i;
    }

    public final void addEntries(String s, String s1) {
        // Set before adding, since the new lines would change the size the check compares against.
        int i = isNull4[0];
        // follow the end of the list when its last line is the selected one
        if(LineView.visible && Client.getInstance().getCurrentList() == this && LineView.selectedIndex == entries.size() - isNull4[1]) {
            i = isNull4[1];
        }
        // One header entry for s, then each line wrapped from s1, prefixed c0.
        entries.addElement((new StringBuffer("c3@")).append(s).toString());
        SkillEffItem list = TextUtil.defaultFont.wrapLines(s1, isNull4[2]);
        for(int j = isNull4[0]; j < list.size(); j++) {
            entries.addElement((new StringBuffer("c0")).append(list.elementAt(j)).toString());
        }

        // Trim first so scrolling reaches the end of the capped list.
        trimEntries();
        if(i != 0) {
            LineView.getPanel().scrollToEnd();
        }
    }

    /**
     * Removes index 1 until at most 50 remain, so index 0 is kept; 52 entries lose two.
     */
    private void trimEntries() {
        while(entries.size() > isNull4[3]) {
            entries.removeElementAt(isNull4[1]);
        }
    }

    public final void addLines(String s) {
        int i = isNull4[0];
        // follow the end of the list when its last line is the selected one
        if(LineView.visible && Client.getInstance().getCurrentList() == this && LineView.selectedIndex == entries.size() - isNull4[1]) {
            i = isNull4[1];
        }
        // Unlike addEntries, wrapped lines are stored unprefixed, with no header.
        SkillEffItem list = TextUtil.defaultFont.wrapLines(s, isNull4[2]);
        for(int j = isNull4[0]; j < list.size(); j++) {
            entries.addElement(list.elementAt(j));
        }

        trimEntries();
        if(i != 0) {
            LineView.getPanel().scrollToEnd();
        }
    }

    public static void cinitclone() {
        isNull4 = new int[4];
        isNull4[0] = 0;
        isNull4[1] = 1;
        isNull4[2] = 160;
        isNull4[3] = 50;
    }

    public static void clears() {
        isNull4 = null;
    }
}
