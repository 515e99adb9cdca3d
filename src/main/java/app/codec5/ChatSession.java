/*
 * Keeps one chat-entry session that owns a SnowScene for typed text and two LoadRequests placed
 * along the screen's bottom bar. The scene is drawn only while ready is set. Message 8000 sends
 * the scene text and the stored message to the ChatClient, at most once per second. Message 8001
 * refreshes the scene, and if its text is then empty it hides the session and closes the client.
 * The static block fills constants16 first, because field initializers and the constructor index
 * it.
 */
package app.codec5;

public final class ChatSession
        implements FrameListener {
    /**
     * Created lazily by getInstance and dropped by clears.
     */
    private static ChatSession instance;
    public SnowScene scene;
    public boolean ready = constants16[0] != 0;
    public ChatClient client;
    /**
     * Starts at zero, so the first send always passes the one-second check.
     */
    private long lastTime = 0L;
    /**
     * The y position is Screen.height minus Theme.barHeight plus a table offset, which sets it on
     * the bottom bar.
     */
    public LoadRequest sendRequest = new LoadRequest(ChatHandler.mainGroup, this,
            constants16[1],
            constants16[2],
            Screen.height - Theme.barHeight + constants16[2]);
    /**
     * The x position is Screen.width minus a table offset, which sets it near the right edge.
     */
    public LoadRequest loaderA =
            new LoadRequest(ChatHandler.groupName, this, constants16[3],
                    Screen.width - constants16[4],
                    Screen.height - Theme.barHeight + constants16[2]);
    public LoadRequest loaderB = null;
    public String message;
    private static int[] constants16;

    static {
        Static.regClass(117);
        cinitclone();
    }

    /**
     * The first call builds the session, and later calls return that same object until clears()
     * runs.
     */
    public static ChatSession getInstance() {
        ChatSession session;
        if (isNull(instance)) {
            session = instance = new ChatSession();
        } else {
            session = instance;
        }
        return session;
    }

    protected ChatSession() {
        scene = new SnowScene();
        scene.tag = "chat";
        scene.state = constants16[5];
        scene.value = Stage.count.size() - constants16[6];
        scene.flag = Theme.level + constants16[7];
        scene.enabled = constants16[2] != 0;
        scene.load(constants16[8]);
    }

    /**
     * Client and ready are only taken when the scene text is non-empty and no Screen.target
     * exists. The message is always copied to the scene.
     */
    public final void load(int i, ChatClient chatClient, String s1) {
        loaderA.group = ChatHandler.defaultGroup;
        message = s1;
        scene.push(i);
        if (isZero(scene.text().equals("") ? 1 : 0) && isNull(Screen.target)) {
            client = chatClient;
            ready = constants16[2] != 0;
        }
        scene.message = s1;
    }

    /**
     * Unlike load, this never replaces client. It also wipes the scene when Screen.timeout is set.
     */
    public final void show(String s1) {
        loaderA.group = ChatHandler.defaultGroup;
        message = s1;
        if (isNull(Screen.target)) {
            ready = constants16[2] != 0;
            if (isNonZero(Screen.timeout ? 1 : 0)) scene.clear();
        }
        scene.message = s1;
    }

    public final void apply(Painter painter) {
        if (isNonZero(ready ? 1 : 0)) scene.apply(painter);
    }

    public final void onMessage(int i, Object o) {
        switch (i) {
            case 8000:
                if (isNotNull(client)) {
                    long currentTimeMillis;
                    // send at most once per second
                    if (isNegative(compareLong((currentTimeMillis = System.currentTimeMillis()) - lastTime,
                            1000L))) return;
                    // Updated only after a send goes through. Requests at 0, 400 and 1100 ms send
                    // at 0 and 1100 only.
                    lastTime = currentTimeMillis;
                    client.send(scene.text(), message);
                    // Emptying the text after sending means a following 8001 sees "" and closes
                    // the client.
                    scene.setText("");
                    loaderA.group = ChatHandler.defaultGroup;
                }
                break;
            case 8001:
                scene.refresh();
                if (isNonZero(scene.text().equals("") ? 1 : 0)) {
                    ready = constants16[0] != 0;
                    if (isNotNull(client)) client.close();
                }
                break;
        }
    }

    public static void cinitclone() {
        fillConstants();
    }

    private static void fillConstants() {
        constants16 = new int[9];
        constants16[0] = (210 + 129 - 137 + 31 ^ (0xb4 ^ 0xa1) << "   ".length()) & (170 + 182 - 158 + 37
                ^ (0x1f ^ 0x4c) << " ".length() ^ -" ".length());
        constants16[1] = (0x63 ^ 0x1e) << ("   ".length() << " ".length());
        constants16[2] = " ".length();
        constants16[3] = 5241 + 4469 - 1923 + 214;
        constants16[4] = (0x7a ^ 0x4f) << " ".length() ^ (0xf7 ^ 0xa8);
        constants16[5] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants16[6] = " ".length() << ((0x51 ^ 0x7c) << (" ".length() << " ".length())
                ^ 68 + 113 - 94 + 90);
        constants16[7] = " ".length() << " ".length();
        constants16[8] = (0x9d ^ 0xaa ^ (0xbd ^ 0xa4) << " ".length()) << "   ".length();
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    /**
     * Returns -1, 0 or 1 in the manner of Long.compare.
     */
    private static int compareLong(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * cinitclone must run again before getInstance, because construction reads constants16.
     */
    public static void clears() {
        instance = null;
        constants16 = null;
    }

}
