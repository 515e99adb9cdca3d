/*
 * Runs a chat input line with two LoadRequest buttons as a FrameListener, reached through a lazily
 * created shared instance. The text-taking update overloads record an outgoing string and may show
 * the InputField or bind it to a SlotTable. The Painter overload draws the field only while
 * enabled is true, and the id overload handles the erase (8001) and send (8000) events. A send
 * hands the typed text and outBuffer to the bound SlotTable. Sends are spaced at least one second
 * apart by comparing the clock with lastTime.
 */
package app.codec6;

public final class ChatHandler implements FrameListener
{
    /**
     * Holds the typed chat line. The constructor configures it, and the update overloads draw,
     * clear and reset it.
     */
    public InputField chatHandler;
    /**
     * Receives sent text. Only update(int, SlotTable, String) binds it, and both event cases use
     * it.
     */
    public SlotTable slotTable;
    /**
     * Clock time in milliseconds of the last accepted send. Its starting value of zero lets the
     * first send through.
     */
    private long lastTime = 0;
    /**
     * These initializers read constants. The static block fills that table during class
     * initialization, before any instance can be built.
     */
    public LoadRequest request = new LoadRequest(ButtonStyle.PRIMARY, this, constants[1], constants[2], Screen.height - Layout.barHeight + constants[2]);
    public LoadRequest request2 = new LoadRequest(ButtonStyle.SECONDARY, this, constants[3], Screen.width - constants[4], Screen.height - Layout.barHeight + constants[2]);
    public LoadRequest painter = null;
    public boolean enabled = (constants[0] != 0);
    /**
     * Passed to SlotTable.update together with the typed text. Both text overloads refresh it and
     * copy it into the field.
     */
    public String outBuffer;
    private static ChatHandler AutoFight;
    private static int[] constants;
    
    static {
        Static.regClass(117);
        cinitclone();
    }
    
    public static ChatHandler getInstance() {
        ChatHandler result;
        // Creates the shared instance on the first call. Later calls return that same object until
        // clears drops it.
        if (isNull(ChatHandler.AutoFight)) {
            result = ChatHandler.AutoFight = new ChatHandler();
            "".length();
            if (" ".length() << " ".length() != " ".length() << " ".length()) {
                return null;
            }
        }
        else {
            result = ChatHandler.AutoFight;
        }
        return result;
    }
    
    protected ChatHandler() {
        (this.chatHandler = new InputField()).kind = "chat";
        this.chatHandler.offset = ChatHandler.constants[5];
        // The width is taken from the display once, at construction.
        this.chatHandler.count = SharedInstances.display.getWidth() - ChatHandler.constants[6];
        this.chatHandler.height = Layout.lineHeight + ChatHandler.constants[7];
        this.chatHandler.enabled = (ChatHandler.constants[2] != 0);
        this.chatHandler.setMaxLength(ChatHandler.constants[8]);
    }
    
    public final void update(final int mode, final SlotTable target, final String text) {
        this.request2.style = ButtonStyle.HIGHLIGHT;
        this.outBuffer = text;
        this.chatHandler.update(mode);
        "".length();
        // A non-empty draft or an open dialog leaves the previous target and visibility unchanged,
        // so unsent text is never moved to a new target.
        if (isNonZero(this.chatHandler.getText().equals("") ? 1 : 0) && isNull(Screen.dialog)) {
            this.slotTable = target;
            this.enabled = (ChatHandler.constants[2] != 0);
        }
        this.chatHandler.outBuffer = text;
    }
    
    public final void update(final String text) {
        this.request2.style = ButtonStyle.HIGHLIGHT;
        this.outBuffer = text;
        // With a dialog open, the text is still recorded, but the field is neither shown nor
        // reset.
        if (isNull(Screen.dialog)) {
            this.enabled = (ChatHandler.constants[2] != 0);
            if (isNonZero(Screen.autoFocus ? 1 : 0)) {
                this.chatHandler.reset();
            }
        }
        this.chatHandler.outBuffer = text;
    }
    
    public final void update(final Painter painter) {
        if (isNonZero(this.enabled ? 1 : 0)) {
            this.chatHandler.draw(painter);
        }
    }
    
    public final void update(final int id, final Object source) {
        switch (id) {
            case 8001: {
                this.chatHandler.eraseChar();
                // Erasing the last character sets enabled from constants[0] again and resets the
                // bound slot table.
                if (isNonZero(this.chatHandler.getText().equals("") ? 1 : 0)) {
                    this.enabled = (ChatHandler.constants[0] != 0);
                    this.slotTable.reset();
                    break;
                }
                break;
            }
            case 8000: {
                if (notNull(this.slotTable)) {
                    // Example: a gap of 400 ms makes compareLong return -1, so the send is dropped
                    // and lastTime keeps its old value. A gap of exactly 1000 ms returns 0, so the
                    // send goes through.
                    final long currentTimeMillis = System.currentTimeMillis();
                    // at most one message per second
                    if (isNegative(compareLong(currentTimeMillis - this.lastTime, 1000L))) {
                        return;
                    }
                    this.lastTime = currentTimeMillis;
                    this.slotTable.update(this.chatHandler.getText(), this.outBuffer);
                    // Clearing the field after the hand-off stops a repeated event from sending
                    // the same text twice.
                    this.chatHandler.update("");
                    this.request2.style = ButtonStyle.HIGHLIGHT;
                    return;
                }
                // Without a bound slot table, the send event does nothing.
                break;
            }
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        constants = new int[9];
        ChatHandler.constants[0] = (210 + 129 - 137 + 31 ^ (0xb4 ^ 0xa1) << "   ".length())
                & (170 + 182 - 158 + 37 ^ (0x1f ^ 0x4c) << " ".length() ^ -" ".length());
        ChatHandler.constants[1] = (0x63 ^ 0x1e) << ("   ".length() << " ".length());
        ChatHandler.constants[2] = " ".length();
        ChatHandler.constants[3] = 5241 + 4469 - 1923 + 214;
        ChatHandler.constants[4] = (0x7a ^ 0x4f) << " ".length() ^ (0xf7 ^ 0xa8);
        ChatHandler.constants[5] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        ChatHandler.constants[6] = " ".length() << ((0x51 ^ 0x7c) << (" ".length() << " ".length()) ^ 68 + 113 - 94 + 90);
        ChatHandler.constants[7] = " ".length() << " ".length();
        ChatHandler.constants[8] = (0x9d ^ 0xaa ^ (0xbd ^ 0xa4) << " ".length()) << "   ".length();
    }
    
    private static boolean notNull(final Object value) {
        return value != null;
    }
    
    private static boolean isNull(final Object value) {
        return value == null;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    /**
     * Three-way comparison that returns -1, 0 or 1, the same results as Long.compare.
     */
    private static int compareLong(final long left, final long right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }
    
    /**
     * Drops both the shared instance and the constants table.
     */
    public static void clears() {
        ChatHandler.AutoFight = null;
        ChatHandler.constants = null;
    }
}
