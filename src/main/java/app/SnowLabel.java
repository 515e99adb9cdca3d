/*
 * Shows a message above two labelled text fields, one of which has focus at a time. The two-string
 * setPair lays the fields out along the bottom of the screen, with a caption column as wide as the
 * wider label. The five-argument setPair then wraps the message, sizes the fields, sets the soft
 * keys and assigns this instance to Screen.current. It relies on outBuffer from the first call, so
 * the first call must come first. normalize reads keys and taps to move focus, and draw paints the
 * message, the captions and the fields.
 */
package app;

public final class SnowLabel extends FlagHolder implements FrameListener {

    public Drawable scene;
    public Drawable drawable;
    private String[] labels;
    private int count;
    /**
     * Zero means scene has focus; any other value means drawable has focus. setLevel and normalize
     * branch on it.
     */
    private int offset;
    private int kind;
    /**
     * Horizontal margin, chosen in setPair. Also used for the field widths, the message wrap width
     * and the panel width.
     */
    private int outBuffer;


    public SnowLabel() {
        new SoftKey("", constants[0], null);
        scene = new Drawable();
        drawable = new Drawable();
    }

    public final void setPair(String snowLabel, String drawableLabel) {
        // count is the wider of the two label widths; labels measuring 40 and 30 give 40. Both
        // field x positions add it, so the fields line up after the captions.
        this.count = Fonts.regular.measure(snowLabel) > Fonts.regular.measure(drawableLabel) ? Fonts.regular.measure(snowLabel) : Fonts.regular.measure(drawableLabel);
        this.outBuffer = constants[1];
        this.offset = constants[2];
        // Narrow screens replace the default margin before any position is derived from it.
        if (Screen.width <= constants[3]) {
            this.outBuffer = constants[4];
        }
        scene.x = this.outBuffer + this.count + constants[4];
        scene.y = Screen.height - constants[5] * Metrics.lineHeight - constants[6];
        scene.width = Screen.width - constants[5] * this.outBuffer - this.count - constants[7];
        scene.height = Metrics.lineHeight + constants[5];
        scene.flag = constants[8] != 0;
        scene.text = snowLabel;
        drawable.x = this.outBuffer + this.count + constants[4];
        drawable.y = Screen.height - Metrics.lineHeight - constants[9];
        drawable.width = Screen.width - constants[5] * this.outBuffer - this.count - constants[7];
        drawable.height = Metrics.lineHeight + constants[5];
        drawable.text = drawableLabel;
        // Focus starts on scene, so the center key starts as scene's key.
        this.centerKey = scene.softKey;
    }

    public final void setPair(String text, SoftKey label1, SoftKey label2, int width1, int width2) {
        scene.setText("");
        scene.setSize(width1);
        drawable.setText("");
        drawable.setSize(width2);
        this.labels = Fonts.regular.splitLines(text, Screen.width - this.outBuffer * constants[10]);
        // kind takes the size of insert's result at the same wrap width. draw grows the message
        // panel's height, and moves its top up, by a fixed step per unit of kind.
        this.kind = Fonts.regular.insert(text, Screen.width - this.outBuffer * constants[10]).size();

        this.leftKey = label1;
        this.rightKey = label2;
        Screen.current = this;
    }

    public final void draw(Painter il) {
        TextPanel.drawLines(il, this.outBuffer, Screen.height - constants[11] - Metrics.barHeight - this.kind * constants[12],
                Screen.width - (this.outBuffer << constants[8]), constants[13] + this.kind * constants[12], this.labels);
        // The caption is the field's text plus ": ". It is drawn left of the field, inside the
        // count-wide column.
        Fonts.regular.drawString(il, new StringBuffer(String.valueOf(scene.text)).append(": ").toString(), scene.x - this.count - constants[14], scene.y + constants[14], constants[2]);
        scene.draw(il);
        Fonts.regular.drawString(il, new StringBuffer(String.valueOf(drawable.text)).append(": ").toString(), drawable.x - this.count - constants[14], drawable.y + constants[14], constants[2]);
        drawable.draw(il);
        super.draw(il);
    }

    public final void setLevel(int level) {
        // Only the focused field gets the level; the superclass always gets it too.
        if (this.offset == 0) scene.setLevel(level);
        else drawable.setLevel(level);
        super.setLevel(level);
    }

    public final void normalize() {
        if (Screen.keys[constants[5]]) {
            this.offset = constants[2];
        }
        if (Screen.keys[constants[15]]) {
            this.offset = constants[8];
        }
        // Flags and centerKey follow offset as it stands after the key checks. A tap handled below
        // changes offset only, so it shows on the next call.
        if (this.offset == 0) {
            scene.flag = constants[8] != 0;
            drawable.flag = constants[2] != 0;
            this.centerKey = scene.softKey;
            scene.reset();
        } else {
            scene.flag = constants[2] != 0;
            drawable.flag = constants[8] != 0;
            this.centerKey = drawable.softKey;
            drawable.reset();
        }
        // a tap on a field moves the focus to it
        if (Screen.hasPointer && Screen.pointerDown && Screen.pointerReleased) {
            if (Screen.hitTest(scene.x, scene.y, scene.width, scene.height)) {
                this.offset = constants[2];
            }
            if (Screen.hitTest(drawable.x, drawable.y, drawable.width, drawable.height)) {
                this.offset = constants[8];
            }
        }

        // soft keys sit along the bottom edge of the screen
        if (this.leftKey != null) {
            // Each key is placed from the screen's horizontal middle with its own fixed offset, at
            // one shared height above the bottom.
            this.leftKey.x = Screen.width / constants[5] - constants[16];
            this.leftKey.y = Screen.height - constants[17];
        }
        if (this.rightKey != null) {
            this.rightKey.x = Screen.width / constants[5] - constants[18];
            this.rightKey.y = Screen.height - constants[17];
        }
        if (this.centerKey != null) {
            this.centerKey.x = Screen.width / constants[5] + constants[19];
            this.centerKey.y = Screen.height - constants[17];
        }
        super.normalize();
    }

    public static void clears() {
        // After this, any method that indexes constants throws NullPointerException until
        // cinitclone refills the array.
        constants = null;
    }

    public final void onEvent(int i, Object o) {
    }

    private static int[] constants;


    static {
        Static.regClass(35);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Fills the layout, key-index and flag values that every instance method reads.
     */
    private static void initConstants() {
        constants = new int[20];
        constants[0] = (0x72 ^ 0xF) << 3;
        constants[1] = (0x6D ^ 0x2E ^ (0x4F ^ 0x6C) << 1) << 3;
        constants[2] = (0x67 ^ 4) & ~(0xCE ^ 0xAD);
        constants[3] = ((0x34 ^ 0x25) << 3 ^ 18 + 12 - -11 + 90)
                << (1 << (1 << 1));
        constants[4] = (101 + 9 - 25 + 78 ^ (0x7C ^ 0x2F) << 1) << 1;
        constants[5] = 1 << 1;
        constants[6] = (25 + 160 - 163 + 165 ^ (0x47 ^ 0x16) << 1) << 1;
        constants[7] = (0x9A ^ 0x9F) << (1 << 1);
        constants[8] = 1;
        constants[9] = (0x32 ^ 0x29) << (1 << 1) ^ (0x78 ^ 0x3F);
        constants[10] = 3;
        constants[11] = 0xC7 ^ 0x92;
        constants[12] = 0x86 ^ 0x8B;
        constants[13] = (0xB8 ^ 0xBD) << (1 << (1 << 1));
        constants[14] = 0x48 ^ 0x4D;
        constants[15] = 1 << 3;
        constants[16] = ((0x2F ^ 0x64) << 1 ^ 93 + 9 - 61 + 106)
                << ((0x6F ^ 0xE) << 1 ^ 168 + 193 - 286 + 124);
        constants[17] = (0x74 ^ 0x79) << 1;
        constants[18] = (0x59 ^ 0x76) << 1 ^ (0x53 ^ 0x2E);
        constants[19] = (0x29 ^ 0x22) << 3;
    }
}
