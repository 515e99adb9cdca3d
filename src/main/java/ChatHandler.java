/**
 * Manages one chat text box shared through a single instance. getInstance creates the handler on
 * first use. open attaches a ChatTarget and a prefix, paint draws the input only while enabled,
 * and onEvent serves the send key (event 8000) and the delete key (event 8001), both built with
 * this handler as their listener. The static initializer fills constants50, which the constructor
 * reads, so after clears, cinitclone must run before getInstance can build a new handler.
 */
public final class ChatHandler implements FrameListener
{
    /**
     * Shared handler, created by getInstance and reset to null by clears.
     */
    private static ChatHandler instance;
    public boolean enabled;
    public ChatTarget target;
    public LoadRequest sendKey;
    public LoadRequest deleteKey;
    /**
     * Time in milliseconds of the last accepted send; starting at 0 lets the first send through
     * the one-second check.
     */
    private long lastTime;
    public TextInput input;
    public LoadRequest pendingRequest;
    public String prefix;
    /**
     * Filled by initConstants when the class loads and read by the constructor and onEvent; clears
     * sets it to null.
     */
    private static int[] constants50;

    protected ChatHandler()
    {
        // Uses the same test that onEvent applies when deleting the last character, so a fresh
        // handler starts in the closed state.
        this.enabled = constants50[0] != 0;
        // button 8000 at the left of the bottom bar, button 8001 at its right end
        this.sendKey = new LoadRequest(Texts.sendLabel, this, constants50[1], constants50[2], Engine.screenHeight - TileDrawer.barHeight + constants50[2]);
        // The delete key is placed from the right edge of the screen, on the same row as the send
        // key.
        this.deleteKey = new LoadRequest(Texts.deleteLabel, this, constants50[3], Engine.screenWidth - constants50[4], Engine.screenHeight - TileDrawer.barHeight + constants50[2]);
        this.lastTime = 0L;
        this.pendingRequest = null;
        this.input = new TextInput();
        this.input.label = "chat";
        this.input.x = constants50[5];
        // The input width follows the canvas width less a fixed margin.
        this.input.width = Launcher.canvas.getWidth() - constants50[6];
        this.input.y = Fonts.normal.getHeight() + constants50[7];
        this.input.focused = constants50[2] != 0;
        this.input.setMaxLength(constants50[8]);
    }

    public static ChatHandler getInstance()
    {
        ChatHandler handler;
        if (isNull(instance))
        {
            handler = instance = new ChatHandler();
            "".length();
            if (" ".length() << " ".length() != " ".length() << " ".length())
            {
                return null;
            }
        }
        else
        {
            handler = instance;
        }
        return handler;
    }

    public final void open(final int level, final ChatTarget target, final String prefix)
    {
        // Each open relabels the delete key with the back label, and each accepted send relabels
        // it again.
        this.deleteKey.name = Texts.backLabel;
        this.prefix = prefix;
        this.input.setInputMode(level);
        "".length();
        // A new target is adopted only while the input is empty and no dialog is open, so typed
        // text stays with its current target.
        if (isNonZero(this.input.getText().equals("") ? 1 : 0) && isNull(Engine.dialog))
        {
            this.target = target;
            this.enabled = constants50[2] != 0;
        }
        // The prefix reaches the input even when the new target was rejected.
        this.input.prefix = prefix;
    }

    public final void open(final String prefix)
    {
        this.deleteKey.name = Texts.backLabel;
        this.prefix = prefix;
        // This overload never changes the target, so the box keeps sending to the last adopted
        // one.
        if (isNull(Engine.dialog))
        {
            this.enabled = (constants50[2] != 0);
            // On a touch screen the phone's text box opens at once.
            if (isNonZero(Engine.touchMode ? 1 : 0))
            {
                this.input.open();
            }
        }
        this.input.prefix = prefix;
    }

    public final void paint(final Painter painter)
    {
        // While disabled, nothing is drawn, though the input keeps its text.
        if (isNonZero(this.enabled ? 1 : 0))
        {
            this.input.paint(painter);
        }
    }

    public final void onEvent(final int i, final Object o)
    {
        switch (i)
        {
            case 8000:
            {
                if (isNotNull(this.target))
                {
                    long currentTimeMillis;
                    // at most one message per second
                    if (isNegative(compareLong((currentTimeMillis = System.currentTimeMillis()) - this.lastTime, 1000L)))
                    {
                        return;
                    }
                    // Only accepted sends move the timestamp, so ignored presses don't extend the
                    // wait.
                    this.lastTime = currentTimeMillis;
                    this.target.send(this.input.getText(), this.prefix);
                    // Clearing the text after sending lets a later open(level, target, prefix)
                    // adopt a new target.
                    this.input.setText("");
                    this.deleteKey.name = Texts.backLabel;
                    return;
                }
                // With no target, event 8000 leaves the text and state unchanged.
                break;
            }
            case 8001:
            {
                this.input.deleteChar();
                // The target is closed only if the text is empty after the delete.
                if (isNonZero(this.input.getText().equals("") ? 1 : 0))
                {
                    // Disabling here is undone only by a later open.
                    this.enabled = (constants50[0] != 0);
                    if (isNotNull(this.target))
                    {
                        this.target.close();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    static {
        // Runs when the class loads, so constants50 is ready before the constructor first runs.
        Static.regClass(117);
        cinitclone();
    }

    /**
     * Public entry that rebuilds constants50, needed again after clears.
     */
    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        (constants50 = new int[9])[0] = ((210 + 129 - 137 + 31 ^ (0xB4 ^ 0xA1) << "   ".length()) & (170 + 182 - 158 + 37 ^ (0x1F ^ 0x4C) << " ".length() ^ -" ".length()));
        ChatHandler.constants50[1] = (0x63 ^ 0x1E) << ("   ".length() << " ".length());
        ChatHandler.constants50[2] = " ".length();
        ChatHandler.constants50[3] = 5241 + 4469 - 1923 + 214;
        ChatHandler.constants50[4] = ((0x7A ^ 0x4F) << " ".length() ^ (0xF7 ^ 0xA8));
        ChatHandler.constants50[5] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        ChatHandler.constants50[6] = " ".length() << ((0x51 ^ 0x7C) << (" ".length() << " ".length()) ^ 68 + 113 - 94 + 90);
        ChatHandler.constants50[7] = " ".length() << " ".length();
        ChatHandler.constants50[8] = (0x9D ^ 0xAA ^ (0xBD ^ 0xA4) << " ".length()) << "   ".length();
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean isNegative(final int n)
    {
        return n < 0;
    }

    /**
     * Returns -1, 0 or 1 by the sign of n minus n2, used for the send throttle.
     */
    private static int compareLong(final long n, final long n2)
    {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * Drops the shared handler and the constants; a later getInstance would fail in the
     * constructor unless cinitclone runs first.
     */
    public static void clears()
    {
        ChatHandler.instance = null;
        ChatHandler.constants50 = null;
    }
}
