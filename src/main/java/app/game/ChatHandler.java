/*
 * Keeps one shared chat input state, which Painter creates on first use. The constructor builds a
 * SlotTable text field and two LoadRequest soft keys whose ids are 8000 and 8001. open and show
 * turn input on, and processInput passes keys to the SlotTable only while it is on. groupName
 * handles the two ids: 8001 deletes a character and closes the chat when the text empties, and
 * 8000 sends the text through the ChatListener at most once per second. The constants table must
 * be filled by the static initializer before the constructor reads it.
 */
package app.game;

public final class ChatHandler implements FrameListener
{
    private static ChatHandler instance;

    public SlotTable slots;
    public boolean enabled;
    public ChatListener offsetY;
    /**
     * Time of the last send in milliseconds; it starts at 0, so the first send always passes the
     * one-second check.
     */
    private long limit;
    public LoadRequest dispatch;
    public LoadRequest paintBottomEff;
    public LoadRequest ChatManager;
    public String outBuffer;
    /**
     * Filled by initConstants; for example index 1 is 8000 and index 3 is 8001, matching the cases
     * in groupName, index 0 is 0 and index 2 is 1.
     */
    private static int[] constants;

    static
    {
        Static.regClass(117);
        cinitclone();
    }

    public static ChatHandler Painter()
    {
        if(instance == null) instance = new ChatHandler();
        return instance;
    }

    protected ChatHandler()
    {
        this.limit = 0L;
        this.ChatManager = null;

        // constants[0] is 0, so input starts off until open or show turns it on.
        this.enabled = constants[0] != 0;
        this.dispatch = new LoadRequest(InstanceHolder.chipWidth, this, constants[1], constants[2], GameScreen.height - ScreenMetrics.softKeyHeight + constants[2]);
        this.paintBottomEff = new LoadRequest(InstanceHolder.rightChip, this, constants[3], GameScreen.width - constants[4], GameScreen.height - ScreenMetrics.softKeyHeight + constants[2]);
        this.slots = new SlotTable();

        this.slots.sequence = "chat";
        this.slots.kind = constants[5];
        this.slots.count = GameView.current.getWidth() - constants[6];
        this.slots.offset = ScreenMetrics.headerHeight + constants[7];

        this.slots.enabled = constants[2] != 0;
        this.slots.getPages(constants[8]);
    }

    public final void open(int i, ChatListener il, String s)
    {
        this.paintBottomEff.outBuffer = InstanceHolder.deleteChip;

        this.outBuffer = s;
        this.slots.setSlot(i);

        // The listener is stored and input turned on only when the selected slot already has text
        // and no popup is showing.
        if(!this.slots.getText().equals("") && GameScreen.popup == null)
        {
            this.offsetY = il;
            this.enabled = constants[2] != 0;
        }
        this.slots.outBuffer = s;
    }

    public final void show(String s)
    {
        this.paintBottomEff.outBuffer = InstanceHolder.deleteChip;
        this.outBuffer = s;

        if(GameScreen.popup == null)
        {
            this.enabled = constants[2] != 0;
            if(GameScreen.touchScreen)
            {
                this.slots.Painter();
            }
        }
        this.slots.outBuffer = s;
    }

    public final void processInput(KeyInput il)
    {
        if(this.enabled)
        {
            this.slots.groupName(il);
        }
    }

    public final void groupName(int def, Object data)
    {
        switch(def)
        {
            case 8001:
                this.slots.deleteChar();
                // Deleting the last character turns input off and tells the listener through
                // chatClosed.
                if(this.slots.getText().equals(""))
                {
                    this.enabled = constants[0] != 0;
                    if(this.offsetY != null)
                    {
                        this.offsetY.chatClosed();
                    }
                }
                break;

            case 8000:
                if(this.offsetY != null)
                {
                    long time = System.currentTimeMillis();

                    // at most one message per second
                    if(time - this.limit < 1000L)
                    {
                        return;
                    }

                    // With a last send at 5000 ms, a request at 5800 is dropped because 800 is
                    // below 1000, while one at 6000 passes and becomes the new limit.
                    this.limit = time;
                    this.offsetY.send(this.slots.getText(), this.outBuffer);
                    this.slots.setText("");
                    this.paintBottomEff.outBuffer = InstanceHolder.deleteChip;
                    return;
                }
                break;

            default:
                break;
        }
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[] { 0, 8000, 1, 8001, 53, 16, 32, 2, 40 };
    }

    public static void clears()
    {
        instance = null;
        constants = null;
    }
}
