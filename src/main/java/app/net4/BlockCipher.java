/*
 * Lays out and draws a message box anchored to the bottom of the screen, with up to three optional
 * buttons. The setup method wraps the message text into lines that fit the screen width, stores
 * the buttons in the inherited source, target and count fields, places them along the bottom edge
 * and works out the box height. Then paint draws the box, an optional marker and the centred
 * lines, and then delegates to the parent class. The update method counts down remaining and calls
 * Drawable.reset when the count lands on a set value. All sizes come from the shared constants17
 * table, which is filled when the class loads.
 */
package app.net4;

public final class BlockCipher
        extends FlagHolder {
    /**
     * Wrapped lines produced by setup; paint reads its length, so setup must run before paint.
     */
    private String[] offset;
    /**
     * Side margin in pixels; the box's x position, with its width being screen width minus this
     * margin shifted left by a table entry.
     */
    private int groupName = constants17[0];
    public int remaining;
    public boolean flag;
    /**
     * Box height in pixels, computed in setup from the wrapped line count.
     */
    private int outBuffer;
    private static int[] constants17;
    static {
        Static.regClass(72);
        cinitclone();
    }

    public BlockCipher() {
        // Screens at or below a table threshold width get a different margin.
        if (isAtMost(Drawable.width, constants17[1])) {
            this.groupName = constants17[2];
        }
    }

    public final void initialize() {
        // Lays out with no buttons before registering this instance in Drawable.owner.
        this.setup(Messages.groupName, null, null, null);
        Drawable.owner = this;
    }

    // Splits the text into lines and positions the optional buttons.
    public final void setup(String groupName, LoadRequest sender, LoadRequest receipt, LoadRequest connect) {
        // Wrap width is the screen width minus both margins and an extra padding entry.
        this.offset = Fonts.table.split(groupName, Drawable.width - ((this.groupName << constants17[3]) + constants17[4]));
        this.source = sender;
        this.target = receipt;
        this.count = connect;
        // With a receipt button, it sits near the centre and the others are offset either side;
        // without it, sender and connect use other offsets. All share one y above the bottom edge.
        if (isNotNull(receipt)) {
            this.target.x = Drawable.width / constants17[5] - constants17[6];
            this.target.y = Drawable.size - constants17[7];
            if (isNotNull(sender)) {
                this.source.x = Drawable.width / constants17[5] - constants17[8];
                this.source.y = Drawable.size - constants17[7];
            }

            if (isNotNull(connect)) {
                this.count.x = Drawable.width / constants17[5] + constants17[9];
                this.count.y = Drawable.size - constants17[7];
                "".length();
                if (-" ".length() >= 0) {
                    return;
                }
            }
        } else {
            if (isNotNull(sender)) {
                this.source.x = Drawable.width / constants17[5] - constants17[10];
                this.source.y = Drawable.size - constants17[7];
            }

            if (isNotNull(connect)) {
                this.count.x = Drawable.width / constants17[5] + constants17[2];
                this.count.y = Drawable.size - constants17[7];
            }
        }

        this.flag = (constants17[11] != 0);
        this.outBuffer = constants17[10];
        // The height grows with the line count only once the count reaches a threshold; shorter
        // texts keep the default height.
        if (isAtLeast(this.offset.length, constants17[12])) {
            this.outBuffer = this.offset.length * Fonts.table.length() + constants17[13];
        }

    }

    public final void paint(SpriteDrawer out) {
        // The box bottom sits a fixed gap above Drawable.size.
        int y = Drawable.size - this.outBuffer - constants17[14];
        BoxRenderer.draw(this.groupName, y, Drawable.width - (this.groupName << constants17[3]), this.outBuffer, out);
        // Starts the text at half the spare height inside the box, minus a small offset, so the
        // block is vertically centred.
        y += (this.outBuffer - this.offset.length * Fonts.table.length()) / constants17[5] - constants17[5];
        // When flag is set, the text moves down 8 pixels and a Drawable is drawn above it at
        // centerX.
        if (isNonZero(this.flag ? 1 : 0)) {
            y += 8;
            Drawable.draw(Drawable.centerX, y - constants17[15], out);
        }

        int line = constants17[11];
        "".length();
        if (4 < 3) {
            throw null;
        } else {
            // Draws each line centred on centerX, stepping y by the font's line height.
            while (!isAtLeast(line, this.offset.length)) {
                Fonts.table.draw(out, this.offset[line], Drawable.centerX, y, constants17[5]);
                ++line;
                y += Fonts.table.length();
            }

            // The inherited painting runs last, so anything it draws lands over the box and text.
            super.paint(out);
        }
    }

    public final void update() {
        // A non-positive count means no countdown is running.
        if (isPositive(this.remaining)) {
            this.remaining -= constants17[3];
            // On reaching this value, Drawable.reset fires once and the counter is set to a table
            // value.
            if (isEqual(this.remaining, constants17[3])) {
                Drawable.reset();
                this.remaining = constants17[11];
            }
        }

        super.update();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Must be filled before any instance exists, since the field initializer for groupName
        // reads entry 0.
        constants17 = new int[16];
        constants17[0] = ((0x48 ^ 0x59) ^ (0x2F ^ 0x20) << " ".length()) << " ".length();
        constants17[1] = ((123 + 97 - 64 + 25 ^ (0x22 ^ 0x7D) << " ".length()) << (" ".length() << (" ".length() << " ".length())));
        constants17[2] = 12 ^ 3 << " ".length();
        constants17[3] = " ".length();
        constants17[4] = (0x1B ^ 0x1E) << "   ".length();
        constants17[5] = " ".length() << " ".length();
        constants17[6] = 0x2E ^ 0xD;
        constants17[7] = (0x8D ^ 0x80) << " ".length();
        constants17[8] = ("   ".length() ^ (0x1B ^ 0x1C) << (" ".length() << (" ".length() << " ".length())));
        constants17[9] = 0x14 ^ 0x39;
        constants17[10] = (" ".length() << 5 ^ 32 ^ 5) << (" ".length() << (" ".length() << " ".length()));
        constants17[11] = ((0x49 ^ 0x18) << " ".length() ^ 151 + 93 - 189 + 120) << (" ".length() << " ".length()) & ((0xE9 ^ 0xC2 ^ (0x7B ^ 0x68) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
        constants17[12] = (130 + 177 - 190 + 74 ^ (0x35 ^ 0x68) << " ".length());
        constants17[13] = (0xDF ^ 0xAA ^ (0xB2 ^ 0xB5) << (" ".length() << (" ".length() << " ".length()))) << " ".length() << " ".length();
        constants17[14] = ((0x87 ^ 0x80) << "   ".length() ^ (0x15 ^ 0x3E)) << " ".length();
        constants17[15] = "   ".length() << (" ".length() << " ".length());
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    public static void clears() {
        // After this, creating an instance or calling the constructor, setup, paint or update
        // throws NullPointerException because each indexes the table.
        constants17 = null;
    }
}
