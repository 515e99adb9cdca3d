/*
 * Lays out a text page screen. The constructor sizes a ChatListener from SizeTable and SlotTable
 * dimensions and keeps its attached state as linkedState. read then splits a string into labels
 * that fit the page width, places up to three BitFlagState objects along the bottom, and makes
 * this page SizeTable.current. paint draws the labels, then the listener, then the superclass.
 * Every layout value comes from the static constants table, which must be filled before any
 * instance is built.
 */
package app.task;

public final class TextPageReader extends AbstractCipher {

    private static int[] constants;
    public ChatListener listener;
    /**
     * Horizontal margin, read from the table at construction, so the table must be filled first or
     * this throws NullPointerException.
     */
    private int offset = TextPageReader.constants[0];
    private String[] labels;

    public TextPageReader() {
        // On screens no wider than constants[1], the margin is replaced by constants[2].
        if (lessOrEqual(SizeTable.width, TextPageReader.constants[1])) {
            this.offset = TextPageReader.constants[2];
        }
        this.listener = new ChatListener();
        this.listener.size = this.offset + TextPageReader.constants[2];
        this.listener.height = SizeTable.height - SlotTable.count - TextPageReader.constants[3];
        // The listener's width is derived from the same margin that sets its size, so both stay
        // consistent if the margin changes.
        this.listener.width = SizeTable.width - TextPageReader.constants[4] * (this.offset + TextPageReader.constants[2]);
        this.listener.x = SlotTable.count + TextPageReader.constants[4];
        this.listener.enabled = (TextPageReader.constants[5] != 0);
        // Taken from the listener once it exists, so read can position it next to the other two
        // states.
        this.linkedState = this.listener.attachedState;
    }

    public final void read(final String s, final BitFlagState state, final int spacing) {
        try {
            this.listener.setText("");
            this.listener.setSpacing(spacing);
            // This width must match the one paint passes to SnowScene.draw, so the wrapped labels
            // fit the drawn strip.
            this.labels = BlockCipher.instance.readBytes(s, SizeTable.width - (this.offset << TextPageReader.constants[5]));
            // A new default state is built on every call, replacing the previous one.
            this.defaultState = new BitFlagState(SnowField.reader, SizeTable.caption(), TextPageReader.constants[6], null);
            this.state = state;
            // All three states share one y; only their x offsets from the horizontal centre
            // differ.
            if (isNotNull(this.defaultState)) {
                this.defaultState.x = SizeTable.width / TextPageReader.constants[4] - TextPageReader.constants[7];
                this.defaultState.y = SizeTable.height - TextPageReader.constants[8];
            }
            if (isNotNull(this.state)) {
                this.state.x = SizeTable.width / TextPageReader.constants[4] - TextPageReader.constants[9];
                this.state.y = SizeTable.height - TextPageReader.constants[8];
            }
            if (isNotNull(this.linkedState)) {
                this.linkedState.x = SizeTable.width / TextPageReader.constants[4] + TextPageReader.constants[10];
                this.linkedState.y = SizeTable.height - TextPageReader.constants[8];
            }
            // Reached only if every step above succeeded; on an exception the fields already
            // assigned stay changed, but the page is not made current.
            SizeTable.current = this;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        "".length();
        if (-(0x9d ^ 0x98) >= 0) {
            return;
        }
    }

    public final void paint(final Painter painter) {
        SnowScene.draw(painter, this.offset, SizeTable.height - TextPageReader.constants[11] - SlotTable.footer, SizeTable.width - (this.offset << TextPageReader.constants[5]), TextPageReader.constants[12], this.labels);
        this.listener.render(painter);
        // The superclass draws last, so its output lies on top of the labels and the listener.
        super.paint(painter);
    }

    @Override
    public final void seek(final int spacing) {
        // The listener scrolls before the superclass handles the same spacing.
        this.listener.scroll(spacing);
        "".length();
        super.seek(spacing);
    }

    @Override
    public final void reset() {
        this.listener.refresh();
        super.reset();
    }

    public static void cinitclone() {
        // Must run before any instance is created, because field initializers read the table.
        fillConstants();
    }

    // Fills the constant table used for layout values.
    private static void fillConstants() {
        // Thirteen slots cover indices 0 through 12, the highest index used.
        TextPageReader.constants = new int[13];
        TextPageReader.constants[0] = ((9 ^ 0x1a) << " ".length() ^ (0xb5 ^ 0x96)) << "   ".length();
        TextPageReader.constants[1] = (0x66 ^ 0x6d) << (" ".length() << (" ".length() << " ".length()));
        TextPageReader.constants[2] = ((0x24 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ (0x2f ^ 0x5a)) << " ".length();
        TextPageReader.constants[3] = 0x30 ^ 0x65 ^ (0xbd ^ 0x82) << " ".length();
        TextPageReader.constants[4] = " ".length() << " ".length();
        TextPageReader.constants[5] = " ".length();
        TextPageReader.constants[6] = 2612 + 2654 - 3652 + 1221 + (1437 + 2761 - 2587 + 1212)
                - (679 + 63 - 194 + 707 << (" ".length() << " ".length())) + (2625 + 3754 - 4532 + 1956) << " ".length();
        TextPageReader.constants[7] = (0xa4 ^ 0xa9 ^ " ".length() << "   ".length())
                << ((0x4c ^ 0x41) << (" ".length() << " ".length()) ^ (0x64 ^ 0x55));
        TextPageReader.constants[8] = (0x67 ^ 0x6a) << " ".length();
        TextPageReader.constants[9] = (0x34 ^ 0x3f) << (" ".length() << " ".length()) ^ (0x44 ^ 0x4b);
        TextPageReader.constants[10] = (0xd7 ^ 0x88 ^ (0x15 ^ 0) << (" ".length() << " ".length())) << "   ".length();
        TextPageReader.constants[11] = 0x10 ^ 0x2b ^ (0xad ^ 0x96) << " ".length();
        TextPageReader.constants[12] = 0xcf ^ 0x8a;
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public static void clears() {
        // After this, constructing or painting a page throws NullPointerException until the table
        // is filled again.
        TextPageReader.constants = null;
    }

    static {
        Static.regClass(109);
        cinitclone();
    }
}
