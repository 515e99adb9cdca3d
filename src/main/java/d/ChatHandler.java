/*
 * Runs a chat input box. A lazily created singleton owns a SnowScene that holds the typed text,
 * plus two LoadRequest chips, and it reacts to frame events. The update methods record the
 * outgoing text and set the handler active when no popup is open. The three-argument update also
 * keeps a SlotTable as the send target. onFrame code 8000 passes the scene text and outBuffer to
 * that table at most once per second. Code 8001 resets the scene and, if it is then empty, resets
 * the table.
 */
package d;

public final class ChatHandler
        implements FrameListener {
    private static ChatHandler groupName;
    public SnowScene scene;
    public LoadRequest sender;
    public LoadRequest loader;
    public boolean active;
    public SlotTable slots;
    private long lastCallMillis;
    public LoadRequest request;
    public String outBuffer;
    private static int[] constants50;

    /**
     * Returns the shared instance and builds it on the first call. After clears(), the next call
     * builds a fresh one.
     */
    public static ChatHandler getInstance() {
        ChatHandler n;
        if (groupName == null) {
            n = groupName = new ChatHandler();
            "".length();
            if (" ".length() << " ".length() != " ".length() << " ".length()) {
                return null;
            }
        } else {
            n = groupName;
        }
        return n;
    }

    /**
     * Reads constants50 throughout, so it throws a NullPointerException if clears() ran and
     * cinitclone() was not called again before construction.
     */
    protected ChatHandler() {
        sender = new LoadRequest(Snow.chipWidth,
                this,
                constants50[1],
                constants50[2],
                Screen.height - Layout.barHeight + constants50[2]);
        loader = new LoadRequest(Snow.chipInput,
                this,
                constants50[3],
                Screen.width - constants50[4],
                Screen.height - Layout.barHeight + constants50[2]);
        active = (constants50[0] != 0);
        lastCallMillis = 0L;
        request = null;
        scene = new SnowScene();
        scene.chat = "chat";
        scene.count = constants50[5];
        scene.width = ChatSink.instance.getSlots() - constants50[6];
        scene.position = Layout.leftMargin + constants50[7];
        scene.active = (constants50[2] != 0);
        scene.spawn(constants50[8]);
    }

    public final void update(int n,
                             SlotTable table,
                             String text) {
        // Each new keystroke puts the loader chip back to its idle style before the text is
        // stored.
        loader.style = Snow.chipIdle;
        outBuffer = text;
        scene.append(n);
        "".length();
        // only take over the target when there is typed text and no popup is open
        if (isUnset(scene.getSlots()
                .equals("") ? 1 : 0)
                && isNull(Screen.popup)) {
            // Reached when the scene text is non-empty, because isUnset checks that the equals("")
            // flag is 0. Since constants50[2] is 1, active becomes true.
            slots = table;
            active = (constants50[2] != 0);
        }
        scene.outBuffer = text;
    }

    public final void update(String text) {
        loader.style = Snow.chipIdle;
        outBuffer = text;
        if (isNull(Screen.popup)) {
            active = (constants50[2] != 0);
            if (isSet(Screen.focusInput ? 1 : 0)) {
                scene.update();
            }
        }
        scene.outBuffer = text;
    }

    public final void spawn(Painter params) {
        // Drawing is forwarded to the scene only while the handler is active.
        if (isSet(active ? 1 : 0)) {
            scene.spawn(params);
        }
    }

    @Override
    public final void onFrame(int n,
                              Object s) {
        switch (n) {
            case 8001: {
                scene.reset();
                if (isSet(scene.getSlots()
                        .equals("") ? 1 : 0)) {
                    // When the scene is empty after the reset, the active flag is reset as well,
                    // and so is any captured table.
                    active = (constants50[0] != 0);
                    if (isNotNull(slots)) {
                        slots.reset();
                    }
                }
                break;
            }
            case 8000: {
                if (isNotNull(slots)) {
                    long currentTimeMillis;
                    // at most one send per second
                    if (isNegative(compare((currentTimeMillis = System.currentTimeMillis()) - lastCallMillis,
                            1000L))) {
                        // With lastCallMillis at 5000 and the clock at 5600, the gap is 600,
                        // compare returns -1, and the send is dropped. At 6000 the gap equals
                        // 1000, compare returns 0, and the send goes ahead.
                        return;
                    }
                    lastCallMillis = currentTimeMillis;
                    // Passes the scene text and the latest outBuffer to the captured table. It
                    // then hands the scene an empty string and sets the loader chip back to idle.
                    slots.update(scene.getSlots(),
                            outBuffer);
                    scene.update("");
                    loader.style = Snow.chipIdle;
                    return;
                }
                break;
            }
        }
    }

    private static boolean isNotNull(Object groupName) {
        return groupName != null;
    }

    private static boolean isNull(Object groups) {
        return groups == null;
    }

    private static boolean isSet(int n) {
        return n != 0;
    }

    private static boolean isUnset(int k) {
        return k == 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Three-way comparison of two longs that returns -1, 0 or 1, so the caller only checks the
     * sign.
     */
    private static int compare(long lhs, long rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    /**
     * Drops both the singleton and the constant table. cinitclone() must run again before
     * getInstance() can build a new instance.
     */
    public static void clears() {
        ChatHandler.groupName = null;
        ChatHandler.constants50 = null;
    }

    static {
        Static.regClass(117);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Fills the nine-entry table that the constructor and the active-flag assignments read.
     */
    private static void initConstants() {
        ChatHandler.constants50 = new int[9];
        ChatHandler.constants50[0] = (210 + 129 - 137 + 31 ^ (0xb4 ^ 0xa1) << "   ".length())
                & (170 + 182 - 158 + 37 ^ (0x1f ^ 0x4c) << " ".length() ^ -" ".length());
        ChatHandler.constants50[1] = (0x63 ^ 0x1e) << ("   ".length() << " ".length());
        ChatHandler.constants50[2] = " ".length();
        ChatHandler.constants50[3] = 5241 + 4469 - 1923 + 214;
        ChatHandler.constants50[4] = (0x7a ^ 0x4f) << " ".length() ^ (0xf7 ^ 0xa8);
        ChatHandler.constants50[5] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        ChatHandler.constants50[6] = " ".length() << ((0x51 ^ 0x7c) << (" ".length() << " ".length()) ^ 68 + 113 - 94 + 90);
        ChatHandler.constants50[7] = " ".length() << " ".length();
        ChatHandler.constants50[8] = (0x9d ^ 0xaa ^ (0xbd ^ 0xa4) << " ".length()) << "   ".length();
    }
}
