/*
 * Keeps one shared chat input box with confirm and cancel/back buttons, draws it only while
 * enabled, and turns button events into send and close calls on the stored ITimeoutCanceler.
 * getInstance builds the instance lazily and clears drops it, so the next call rebuilds it.
 * setPainter or setOutput enable the box; event 8000 sends the typed text at most once per second,
 * and 8001 deletes a character.
 */
package app.net11;

public final class ChatManager implements FrameListener
{
    public Snowfall snowfall;
    public ITimeoutCanceler chipWidth;
    public LoadRequest TaskBase;
    public LoadRequest offset;
    public LoadRequest outputLoad;
    public String outBuffer;
    /**
     * Milliseconds of the last accepted send; starting at zero lets the first send through.
     */
    private long bufferEnd;
    private static ChatManager groupName;
    public boolean enabled;

    protected ChatManager()
    {
        this.enabled = false;
        this.bufferEnd = 0L;
        // Button event ids 8000 and 8001 are handled in onEvent
        this.TaskBase = new LoadRequest(ButtonKind.CONFIRM, this, 8000, 1, Screen.height - Layout.barHeight + 1);
        this.offset = new LoadRequest(ButtonKind.CANCEL, this, 8001, Screen.width - 53, Screen.height - Layout.barHeight + 1);
        this.outputLoad = null;

        snowfall = new Snowfall();
        snowfall.name = "chat";
        snowfall.x = 16;
        snowfall.width = MainCanvas.instance.getViewWidth() - 32;
        snowfall.y = Layout.headerHeight + 2;
        snowfall.enabled = true;
        snowfall.setMaxLength(40);
    }

    public final void setPainter(final int a, final ITimeoutCanceler text, final String b)
    {
        offset.kind = ButtonKind.BACK;
        outBuffer = b;
        snowfall.setMode(a);
        // The handler is stored and the box enabled only when it already holds text and no dialog
        // is open; otherwise the previous handler is kept.
        if (!snowfall.getBuffer().equals("") && Screen.activeDialog == null)
        {
            chipWidth = text;
            enabled = true;
        }
        snowfall.outBuffer = b;
    }

    public final void setOutput(final String b)
    {
        offset.kind = ButtonKind.BACK;
        outBuffer = b;
        if (Screen.activeDialog == null)
        {
            enabled = true;
            if (Screen.autoOpenInput)
            {
                snowfall.open();
            }
        }
        snowfall.outBuffer = b;
    }

    public final void draw(final Renderer graphics)
    {
        if (enabled)
        {
            snowfall.draw(graphics);
        }
    }

    public final void onEvent(final int INDEX, final Object label)
    {
        switch (INDEX)
        {
            case 8000:
                if (chipWidth != null)
                {
                    final long time = System.currentTimeMillis();
                    // Example: sends at 5000 and 5600 give 600, so the second returns untouched;
                    // one at 6100 gives 1100, passes and sets bufferEnd to 6100.
                    final long timerAction = time - bufferEnd;
                    // Ignore sends less than a second apart
                    if (timerAction < 1000L)
                    {
                        return;
                    }
                    bufferEnd = time;
                    chipWidth.onSend(snowfall.getBuffer(), outBuffer);
                    // The buffer is read for onSend before it is cleared here.
                    snowfall.setOutput("");
                    offset.kind = ButtonKind.BACK;
                    return;
                }
                break;

            case 8001:
                snowfall.deleteChar();
                // The box closes only when the buffer is empty after deleting; otherwise this
                // event just removes one character.
                if (snowfall.getBuffer().equals(""))
                {
                    enabled = false;
                    if (chipWidth != null)
                    {
                        chipWidth.onClose();
                    }
                }
                break;

            default:
                break;
        }
    }

    public static ChatManager getInstance()
    {
        if (groupName == null)
        {
            // Later calls return this same object until clears resets it.
            return groupName = new ChatManager();
        }
        return groupName;
    }

    static
    {
        Static.regClass(117);
        cinitclone();
    }

    public static void cinitclone()
    {
        // No static tables to rebuild; all layout values are literals.
    }

    public static void clears()
    {
        groupName = null;
    }
}
