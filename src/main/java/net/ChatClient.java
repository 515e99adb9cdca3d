/*
 * Lazily creates and caches a single chat object that owns a SnowScene and two LoadRequest
 * objects, which report back to it through onEvent. start and end copy the given text into both
 * this object and the scene, and switch the Drawable flag that gates reset only when
 * AppState.chatListener is null. Event 8000 passes the scene's groupName and outBuffer to the
 * Painter held in chipWidth, at most once per second. Event 8001 removes the scene's last entry
 * and, once groupName is empty, resets Drawable from the table and closes that Painter.
 */
package net;

public final class ChatClient
implements FrameListener {

    public SnowScene scene;
    public boolean Drawable = constants50[0] != 0;
    public Painter chipWidth;
    /**
     * Time of the last accepted 8000 event in milliseconds; starting at 0 lets the first
     * submission through.
     */
    private long lastTime = 0L;
    public LoadRequest chipOffset = new LoadRequest(InstanceHolder.chatHandler, this, constants50[1], constants50[2], AppState.frameHeight - SlotTable.offset + constants50[2]);
    public LoadRequest cursor = new LoadRequest(InstanceHolder.cursorHandler, this, constants50[3], AppState.frameBottom - constants50[4], AppState.frameHeight - SlotTable.offset + constants50[2]);
    /**
     * Cached instance returned by instance(); clears() drops it so the next call builds a new one.
     */
    private static ChatClient groupName;
    public LoadRequest groupNameValue = null;
    public String outBuffer;
    private static int[] constants50;

    static {
        Static.regClass(117);
        // constants50 must be filled here, before any instance exists, because the field
        // initializers and the constructor index into it; after clears() it is null, and
        // constructing again would throw NullPointerException until initConstants runs.
        cinitclone();
    }

    public static ChatClient instance() {
        ChatClient cl;
        if (groupName == null) {
            cl = groupName = new ChatClient();
            "".length();
            if (" ".length() << " ".length() != " ".length() << " ".length()) {
                return null;
            }
        } else {
            cl = groupName;
        }
        return cl;
    }

    protected ChatClient() {
        this.scene = new SnowScene();
        this.scene.chatHandler = "chat";
        this.scene.slots = constants50[5];
        // The scene's count follows the current screen's width less a fixed amount, so
        // Screen.current must be non-null when the first instance is built.
        this.scene.count = Screen.current.width() - constants50[6];
        this.scene.offset = SlotTable.top + constants50[7];
        this.scene.flag = constants50[2] != 0;
        this.scene.clearFlag(constants50[8]);
    }

    public final void start(int n, Painter connectListener, String string) {
        this.cursor.state = InstanceHolder.readyState;
        this.outBuffer = string;
        this.scene.start(n);
        "".length();
        // The 0 == test holds only when the scene's groupName is non-empty; only then, and only
        // with no global chatListener, does the given Painter become the submit target and drawing
        // turn on.
        if (0 == (this.scene.groupName().equals("") ? 1 : 0) && AppState.chatListener == null) {
            this.chipWidth = connectListener;
            this.Drawable = constants50[2] != 0;
        }
        this.scene.outBuffer = string;
    }

    public final void end(String string) {
        this.cursor.state = InstanceHolder.readyState;
        this.outBuffer = string;
        // With a global chatListener present, end only stores the text; the scene is ended only if
        // autoClose is also set.
        if (AppState.chatListener == null) {
            this.Drawable = constants50[2] != 0;
            if (AppState.autoClose) {
                this.scene.end();
            }
        }
        this.scene.outBuffer = string;
    }

    public final void reset(DrawContext instance) {
        if (this.Drawable) {
            this.scene.reset(instance);
        }
    }

    // 8000 and 8001 are the ids given to chipOffset and cursor
    public final void onEvent(int n, Object object) {
        switch (n) {
            case 8000: {
                long l;
                if (this.chipWidth != null) {
                    // Rejects a submit arriving within 1000 ms of the last accepted one, e.g.
                    // lastTime 5000 and now 5600 returns without clearing the text, while now 6000
                    // submits.
                    if ((l = System.currentTimeMillis()) - this.lastTime < 1000L) {
                        return;
                    }
                    this.lastTime = l;
                    this.chipWidth.submit(this.scene.groupName(), this.outBuffer);
                    this.scene.setText("");
                    this.cursor.state = InstanceHolder.readyState;
                    return;
                }
                break;
            }
            case 8001: {
                this.scene.removeLast();
                if (this.scene.groupName().equals("")) {
                    this.Drawable = constants50[0] != 0;
                    // chipWidth is closed here but not set to null.
                    if (this.chipWidth != null) {
                        this.chipWidth.close();
                    }
                    break;
                }
                break;
            }
            default:
                break;
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants50 = new int[9];
        constants50[0] = (210 + 129 - 137 + 31 ^ (0xb4 ^ 0xa1) << "   ".length())
                & (170 + 182 - 158 + 37 ^ (0x1f ^ 0x4c) << " ".length() ^ -" ".length());
        constants50[1] = (0x63 ^ 0x1e) << ("   ".length() << " ".length());
        constants50[2] = " ".length();
        constants50[3] = 5241 + 4469 - 1923 + 214;
        constants50[4] = (0x7a ^ 0x4f) << " ".length() ^ (0xf7 ^ 0xa8);
        constants50[5] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants50[6] = " ".length() << ((0x51 ^ 0x7c) << (" ".length() << " ".length()) ^ 68 + 113 - 94 + 90);
        constants50[7] = " ".length() << " ".length();
        constants50[8] = (0x9d ^ 0xaa ^ (0xbd ^ 0xa4) << " ".length()) << "   ".length();
    }

    public static void clears() {
        // Drops both the instance and the constant table; see the static block for what this means
        // for a later instance().
        groupName = null;
        constants50 = null;
    }
}
