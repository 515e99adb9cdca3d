/*
 * Keeps one shared chat-entry controller that owns a text input (a Snowfall tagged "chat") and two
 * LoadRequest widgets. The setOutBuffer overloads open the input and record the outgoing buffer.
 * setPainter draws the input only while Drawable is set. onEvent handles code 8000 by passing the
 * input text and buffer to the attached ChatHandler, and code 8001 by flushing the input and
 * closing it when it is empty. The static initializer fills constants50 before any instance is
 * built, because the constructor reads it.
 */
package app.net10;

public final class entities
implements Bounded {
    public LoadRequest AutoFighter;
    public LoadRequest label;
    public LoadRequest ButtonCell;
    private long lastKeyCode = 0;
    public boolean Drawable;
    public ChatHandler kind;
    public Snowfall snowfall;
    public String outBuffer;
    /**
     * Created lazily by getInstance and dropped by clears.
     */
    private static entities groupName;
    /**
     * Values the constructor reads; initConstants fills them and clears nulls them.
     */
    private static int[] constants50;

    /**
     * Builds the instance on the first call and returns that same object on later calls until
     * clears runs.
     */
    public static entities getInstance() {
        if (entities.isNull(groupName)) {
            groupName = new entities();
            " ".length();
            if ("   ".length() > 3) {
                return null;
            }
        }
        return groupName;
    }

    protected entities() {
        // The starting visibility and the widget positions come from constants50. The widths
        // depend on Screen.width minus Layout.margin.
        this.Drawable = constants50[0] != 0;
        this.label = new LoadRequest(ButtonStyle.chipWidth, this, constants50[1], constants50[2], Screen.width - Layout.margin + constants50[2]);
        this.ButtonCell = new LoadRequest(ButtonStyle.plain, this, constants50[3], Screen.height - constants50[4], Screen.width - Layout.margin + constants50[2]);
        this.AutoFighter = null;
        this.snowfall = new Snowfall();
        snowfall.kind = "chat";
        snowfall.index = constants50[5];
        snowfall.Drawable = constants50[2] != 0;
        // The input width follows the host view's width at the moment of construction.
        snowfall.count = Host.view.getWidth() - constants50[6];
        snowfall.offset = Layout.rowHeight + constants50[7];
        snowfall.setMaxLength(constants50[8]);
    }

    public final void setOutBuffer(int n, ChatHandler handler, String outBuffer) {
        this.ButtonCell.style = ButtonStyle.highlighted;
        this.outBuffer = outBuffer;
        this.snowfall.flush(n);
        " ".length();
        // The handler is attached and the input is shown only when the flushed input still holds
        // text and no dialog is open. Otherwise the earlier handler stays in place.
        if (entities.isZero(this.snowfall.getKind().equals("") ? 1 : 0) && entities.isNull(Screen.dialog)) {
            this.kind = handler;
            this.Drawable = true;
        }
        this.snowfall.outBuffer = outBuffer;
    }

    public final void setOutBuffer(String outBuffer) {
        this.ButtonCell.style = ButtonStyle.highlighted;
        this.outBuffer = outBuffer;
        // Unlike the other overload, this one keeps the current handler. It only reopens the
        // input, and resets it under autoFocus, when no dialog is open.
        if (entities.isNull(Screen.dialog)) {
            this.Drawable = true;
            if (entities.isNonZero(Screen.autoFocus ? 1 : 0)) {
                this.snowfall.reset();
            }
        }
        this.snowfall.outBuffer = outBuffer;
    }

    public final void setPainter(Painter painter) {
        // Nothing is drawn while the input is hidden.
        if (entities.isNonZero(this.Drawable ? 1 : 0)) {
            this.snowfall.TaskBase(painter);
        }
    }

    @Override
    public final void onEvent(int n, Object object) {
        switch (n) {
            case 8001: {
                // After the flush, an empty input is hidden and its handler is reset.
                this.snowfall.flush();
                if (this.snowfall.getKind().equals("")) {
                    this.Drawable = false;
                    if (entities.isNotNull(this.kind)) {
                        this.kind.reset();
                    }
                    "   ".length();
                    if (null != null) {
                        return;
                    }
                }
                "  ".length();
                if (-" ".length() > 0) {
                    return;
                }
                break;
            }
            case 8000: {
                if (entities.isNotNull(this.kind)) {
                    long l = System.currentTimeMillis();
                    // sends less than a second apart are ignored
                    if (entities.isNegative(entities.compare(l - this.lastKeyCode, 1000L))) {
                        return;
                    }
                    // The time is stored only after a send passes the check, so ignored presses do
                    // not extend the wait. For example, a send at 5000 and a press at 5600 gives
                    // 600, which is less than 1000, so the press is dropped. Because the field
                    // starts at 0, the first send always passes.
                    this.lastKeyCode = l;
                    // The handler receives the input text and the buffer saved by setOutBuffer.
                    // The input is then cleared so the same text is not sent again.
                    this.kind.setOutBuffer(this.snowfall.getKind(), this.outBuffer);
                    this.snowfall.setOutBuffer("");
                    this.ButtonCell.style = ButtonStyle.highlighted;
                    "  ".length();
                    if ("   ".length() <= 0) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Returns -1, 0 or 1 for a long comparison; the send throttle uses it.
     */
    private static int compare(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    public static void cinitclone() {
        entities.initConstants();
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

    /**
     * Releases the instance and the constants. cinitclone must run again before getInstance next
     * builds an instance, because the constructor indexes constants50.
     */
    public static void clears() {
        groupName = null;
        constants50 = null;
    }

    static {
        // Registers the class with Static under 117, then fills the constants before first use.
        Static.regClass(117);
        entities.cinitclone();
    }
}
