/*
 * A single shared chat input controller: it owns a SnowScene text area plus a send request and a
 * clear request, is shown through either send overload, and is painted by receive only while
 * active. Button events reach handle, where code 8000 passes the typed text and outBuffer to the
 * ChatHandler at most once per second and code 8001 cancels input, hiding the chat and calling
 * onClose once no text remains. All state is reached through the static instance, and the
 * constructor reads the static constants table filled when the class loads.
 */
package app.codec2;

public final class ChatManager implements FrameListener
{
    /**
     * Created lazily by getInstance and dropped by clears.
     */
    private static ChatManager instance;
    
    public SnowScene scene;
    public boolean active;
    public ChatHandler handler;
    /**
     * Milliseconds of the last forwarded message; starting at 0 lets the first send through.
     */
    private long lastSendTime;
    public LoadRequest drawable;
    public LoadRequest loadRequest;
    public LoadRequest load;
    public String outBuffer;
    /**
     * Filled by initConstants and read by the constructor and event setup; null after clears.
     */
    private static int[] constants;
    
    /**
     * Builds the manager on the first call and returns that same object until clears resets it.
     */
    public static ChatManager getInstance() {
        ChatManager manager;
        if (isNull(ChatManager.instance)) {
            manager = (ChatManager.instance = new ChatManager());
            "".length();
            if (" ".length() << " ".length() != " ".length() << " ".length()) {
                return null;
            }
        }
        else {
            manager = ChatManager.instance;
        }
        return manager;
    }
    
    protected ChatManager() {
        this.active = (ChatManager.constants[0] != 0);
        this.lastSendTime = 0L;
        // Both requests get this manager as their listener; their third arguments, constants[1]
        // and constants[3], are the 8000 and 8001 codes handle switches on.
        this.drawable = new LoadRequest(Skins.send, this, ChatManager.constants[1], ChatManager.constants[2], GameScreen.height - Layout.barHeight + ChatManager.constants[2]);
        // Placed back from the right screen edge by constants[4], at the same vertical position as
        // the send request.
        this.loadRequest = new LoadRequest(Skins.clear, this, ChatManager.constants[3], GameScreen.width - ChatManager.constants[4], GameScreen.height - Layout.barHeight + ChatManager.constants[2]);
        this.load = null;
        this.scene = new SnowScene();
        this.scene.kind = "chat";
        this.scene.groupName = ChatManager.constants[5];
        this.scene.count = MainCanvas.instance.getWidth() - ChatManager.constants[6];
        this.scene.offset = Layout.barTop + ChatManager.constants[7];
        // constants[2] is " ".length(), which is 1, so the scene starts active.
        this.scene.active = (ChatManager.constants[2] != 0);
        this.scene.refresh(ChatManager.constants[8]);
    }
    
    public final void send(final int n, final ChatHandler handler, final String outBuffer) {
        this.loadRequest.skin = Skins.idle;
        this.outBuffer = outBuffer;
        this.scene.send(n);
        "".length();
        // The handler is replaced and the chat shown only if the scene holds text after send(n)
        // and no popup is open; otherwise the previous handler stays.
        if (isFalse(this.scene.getText().equals("") ? 1 : 0) && isNull(GameScreen.popup)) {
            this.handler = handler;
            this.active = (ChatManager.constants[2] != 0);
        }
        this.scene.outBuffer = outBuffer;
    }
    
    public final void send(final String outBuffer) {
        this.loadRequest.skin = Skins.idle;
        this.outBuffer = outBuffer;
        // Unlike the other overload, this keeps the current handler and shows the chat even with
        // empty text; refresh runs only on touch screens.
        if (isNull(GameScreen.popup)) {
            this.active = (ChatManager.constants[2] != 0);
            if (isTrue(GameScreen.touchScreen ? 1 : 0)) {
                this.scene.refresh();
            }
        }
        this.scene.outBuffer = outBuffer;
    }
    
    public final void receive(final Painter painter) {
        // Nothing is painted while the chat is hidden.
        if (isTrue(this.active ? 1 : 0)) {
            this.scene.paint(painter);
        }
    }
    
    @Override
    public final void handle(final int n, final Object o) {
        switch (n) {
            case 8000: {
                if (isNotNull(this.handler)) {
                    final long currentTimeMillis;
                    // at most one message per second
                    if (isNegative(compare((currentTimeMillis = System.currentTimeMillis()) - this.lastSendTime, 1000L))) {
                        return;
                    }
                    // Example: last send at 5000 and now 5600 gives 600, below 1000, so the press
                    // is ignored and the text kept; at 6000 the difference is 1000, compare
                    // returns 0, and the message goes out.
                    this.lastSendTime = currentTimeMillis;
                    // Text is read before setText empties it.
                    this.handler.onSend(this.scene.getText(), this.outBuffer);
                    this.scene.setText("");
                    this.loadRequest.skin = Skins.idle;
                    return;
                }
                break;
            }
            case 8001: {
                this.scene.cancel();
                // Hides only if the text is empty after cancel; otherwise the chat stays open and
                // onClose is not called.
                if (isTrue(this.scene.getText().equals("") ? 1 : 0)) {
                    this.active = (ChatManager.constants[0] != 0);
                    if (isNotNull(this.handler)) {
                        this.handler.onClose();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    
    static {
        // Runs once at class load, so the table is filled before the first construction.
        Static.regClass(117);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    // Values: 0, 8000, 1, 8001, 53, 16, 32, 2, 40
    private static void initConstants() {
        (ChatManager.constants = new int[9])[0] = ((210 + 129 - 137 + 31 ^ (0xB4 ^ 0xA1) << "   ".length()) & (170 + 182 - 158 + 37 ^ (0x1F ^ 0x4C) << " ".length() ^ -" ".length()));
        ChatManager.constants[1] = (0x63 ^ 0x1E) << ("   ".length() << " ".length());
        ChatManager.constants[2] = " ".length();
        ChatManager.constants[3] = 5241 + 4469 - 1923 + 214;
        ChatManager.constants[4] = (0x7A ^ 0x4F) << " ".length() ^ (0xF7 ^ 0xA8);
        ChatManager.constants[5] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        ChatManager.constants[6] = " ".length() << ((0x51 ^ 0x7C) << (" ".length() << " ".length()) ^ 68 + 113 - 94 + 90);
        ChatManager.constants[7] = " ".length() << " ".length();
        ChatManager.constants[8] = (0x9D ^ 0xAA ^ (0xBD ^ 0xA4) << " ".length()) << "   ".length();
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isTrue(final int n) {
        return n != 0;
    }
    
    private static boolean isFalse(final int n) {
        return n == 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static int compare(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    /**
     * After this, cinitclone must run again before getInstance, because the constructor indexes
     * constants.
     */
    public static void clears() {
        ChatManager.instance = null;
        ChatManager.constants = null;
    }
}
