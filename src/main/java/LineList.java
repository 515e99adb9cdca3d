import java.util.Vector;

public final class LineList {

    public int mode;
    public String label;
    public SyncVector slots = new SyncVector();
    public long count = 0;
    /** Where the chat bar sends what is typed in this channel. */
    public ChatTarget target = new ChatTarget();
    private static int[] limits;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public LineList(String label, int mode) {
        this.label = label;
        this.mode = mode;
    }

    public final void addEntries(String name, String text) {
        // Captured before appending: the view is at the bottom only if it selected the last
        // existing line.
        int atBottom = limits[0];
        // remember whether the open view was showing the last line of this list
        if (ChatPanel.isOpen && ChatPanel.getView().getActiveList() == this && ChatPanel.selectedLine == this.slots.size() - limits[1]) {
            atBottom = limits[1];
        }
        this.slots.addElement("c3@" + name);
        Vector wrapped = Fonts.normal.splitLines(text, limits[2]);
        int j = limits[0];
        while (j < wrapped.size()) {
            this.slots.addElement("c0" + wrapped.elementAt(j));
            ++j;
        }
        // Trimming comes before scrolling, so the view lands on the last line that stays; the
        // header and wrapped lines all count toward the 50-line cap.
        trimEntries();
        if (atBottom != 0) {
            ChatPanel.getView().scrollToBottom();
        }
    }

    // drops the oldest lines after the first one until at most limits[3] remain
    private void trimEntries() {
        while (this.slots.size() > limits[3]) {
            this.slots.removeElementAt(limits[1]);
        }
    }

    public final void addLines(String text) {
        int atBottom = limits[0];
        // remember whether the open view was showing the last line of this list
        if (ChatPanel.isOpen && ChatPanel.getView().getActiveList() == this && ChatPanel.selectedLine == this.slots.size() - limits[1]) {
            atBottom = limits[1];
        }
        Vector wrapped = Fonts.normal.splitLines(text, limits[2]);
        int j = limits[0];
        while (j < wrapped.size()) {
            this.slots.addElement(wrapped.elementAt(j));
            ++j;
        }
        this.trimEntries();
        if (atBottom != 0) {
            ChatPanel.getView().scrollToBottom();
        }
    }

    public static void cinitclone() {
        LineList.initConstants();
    }

    private static void initConstants() {
        // Indexes 0 and 1 serve as zero and one; 160 goes to splitLines, 50 caps the list.
        limits = new int[4];
        limits[0] = 0;
        limits[1] = 1;
        limits[2] = 160;
        limits[3] = 50;
    }

    /**
     * After this, limits is null, so both add methods throw NullPointerException until cinitclone
     * runs again.
     */
    public static void clears() {
        limits = null;
    }

}
