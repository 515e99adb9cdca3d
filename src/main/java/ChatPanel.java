import java.util.Vector;

/**
 * The chat channels and the open chat view: the list of channels
 * (LineList), the one the view shows, whether the view is open and which line it sits on.
 */
public final class ChatPanel {
    private static final ChatPanel view = new ChatPanel();

    public static boolean isOpen;
    public static int selectedLine;

    /** The channels, in the order the big-button list shows them. */
    public Vector channels = new SyncVector();
    public LineList activeList;
    /** The map's channel (mode 0: it cannot be closed), there from the start: the map's chat lines land in it. */
    public final LineList mapChannel = new LineList(Texts.mapChannelLabel, 0);

    private ChatPanel() {
        channels.addElement(mapChannel);
    }

    public static ChatPanel getView() {
        return view;
    }

    public LineList getActiveList() {
        return activeList;
    }

    /** Puts the view on the last line of the channel it shows. */
    public void scrollToBottom() {
        if (activeList != null) {
            selectedLine = activeList.slots.size() - 1;
        }
    }

    /** The channel an entry of the big-button list stands for (its Integer position), or null. */
    public LineList find(Object key) {
        if (key instanceof Integer && ((Integer) key).intValue() < channels.size()) {
            return (LineList) channels.elementAt(((Integer) key).intValue());
        }
        return null;
    }

    /** Forgets the channel of that name as the one the view shows. */
    public void removeByName(String name) {
        if (activeList != null && activeList.label.equals(name)) {
            activeList = null;
            isOpen = false;
        }
    }
}
