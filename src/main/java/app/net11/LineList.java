/*
 * Keeps a capped list of display lines. addEntries appends a "c3@"-prefixed tag line, then each
 * line returned by TextLayout.shared.lookup prefixed with "c0". addLines appends the looked-up
 * lines unprefixed. Both then trim old entries, and refresh the SlotTable view if it was showing
 * this list with its last line selected.
 */
package app.net11;

public final class LineList {
    /**
     * Set by initTable to start index 0, removal index 1, lookup argument 160 and cap 50; after
     * clears sets it null, any add fails with a NullPointerException.
     */
    private static int[] limits;

    public int mode;

    public String text;

    public SkillEffItem items = new SkillEffItem();

    public long count = 0L;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public LineList(final String text, final int mode) {
        this.text = text;
        this.mode = mode;
    }

    public final void addEntries(final String tag, final String resource) {
        // Remember whether the last line was selected so the view can follow the new lines
        boolean lowLevel = SlotTable.enabled && (ViewManager.current().owner() == this)
                && SlotTable.selectedIndex == items.size() - limits[1];
        items.addElement("c3@" + tag);
        SkillEffItem labels = TextLayout.shared.lookup(resource, limits[2]);
        for (int i = limits[0]; i < labels.size(); i++) {
            items.addElement("c0" + labels.elementAt(i));
        }
        trimEntries();
        if (lowLevel) {
            SlotTable.current().refresh();
        }
    }

    private void trimEntries() {
        // Removes at index 1, so the first entry is kept; with 49 entries, adding 3 gives 52, and
        // entries 1 and 2 are dropped to reach 50.
        while (items.size() > limits[3]) {
            items.removeElementAt(limits[1]);
        }
    }

    public final void addLines(final String resource) {
        // Remember whether the last line was selected so the view can follow the new lines
        boolean lowLevel = SlotTable.enabled && (ViewManager.current().owner() == this)
                && SlotTable.selectedIndex == items.size() - limits[1];
        SkillEffItem labels = TextLayout.shared.lookup(resource, limits[2]);
        for (int i = limits[0]; i < labels.size(); i++) {
            items.addElement(labels.elementAt(i));
        }
        trimEntries();
        if (lowLevel) {
            SlotTable.current().refresh();
        }
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        limits = new int[0x4];
        limits[0] = 0x0;
        limits[1] = 0x1;
        limits[2] = 0xa0;
        limits[3] = 0x32;
    }

    public static void clears() {
        limits = null;
    }
}
