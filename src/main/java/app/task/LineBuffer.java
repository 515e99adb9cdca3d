/*
 * Shows a dialog with a wrapped message above two labelled text fields, with buttons along the
 * bottom edge. The two-string append sets the label column width, side margin and field
 * rectangles. The five-argument append then clears the fields, wraps the message to a width based
 * on that margin and makes this the active view. The no-argument append runs selection, focus and
 * button placement, the int append routes keys to the selected field, and the Painter append
 * draws. Because wrapping reads outBuffer, the label setup should come before the message setup,
 * or the margin is still the int default of zero.
 */
package app.task;

// Dialog with a wrapped message, two labelled text fields and buttons along
// the bottom edge of the screen.
public final class LineBuffer
extends FlagHolder
implements FrameListener {
    // Layout values, filled by initConstants()
    private static int[] constants11;
    // Message wrapped to the dialog width
    private String[] parts;
    /**
     * Upper field: its y is two line heights above the bottom, against one for the lower field.
     */
    public TextField scene;
    public TextField drawable;
    private int outBuffer;     // side margin
    private int groupName;     // index of the selected field (0 or 1)
    private int kind;          // number of wrapped message lines
    private int count;         // width of the wider field label

    /**
     * The static block fills constants11 when the class is initialised, so the constructor can
     * read it.
     */
    public LineBuffer() {
        super();
        new Button("", constants11[0], null);
        this.scene = new TextField();
        this.drawable = new TextField();
    }

    /**
     * Sets the field labels and lays out both fields next to a label column
     * as wide as the wider label.
     */
    public final void append(String drawable1, String drawable2) {
        int width;
        // Picks the wider label; on a tie the second is used, which is the same width. For
        // example, widths 40 and 55 give count 55.
        if (LineBuffer.greaterThan(Fonts.renderer.width(drawable1), Fonts.renderer.width(drawable2))) {
            width = Fonts.renderer.width(drawable1);
        } else {
            width = Fonts.renderer.width(drawable2);
        }
        this.count = width;
        this.outBuffer = constants11[1];
        this.groupName = constants11[2];

        // Narrow screens get a smaller margin
        if (LineBuffer.lessOrEqual(Screen.width, constants11[3])) {
            this.outBuffer = constants11[4];
        }

        // Both fields share this x, so their left edges line up after the label column, and both
        // use the same width formula.
        this.scene.x = this.outBuffer + this.count + constants11[4];
        this.scene.y = Screen.height - constants11[5] * TextMetrics.lineHeight - constants11[6];
        // Width is the screen minus twice the margin (constants11[5] is 2), minus the label column
        // and a fixed amount.
        this.scene.width = Screen.width - constants11[5] * this.outBuffer - this.count - constants11[7];
        this.scene.height = TextMetrics.lineHeight + constants11[5];
        this.scene.focused = constants11[8] != 0;
        this.scene.label = drawable1;
        this.drawable.x = this.outBuffer + this.count + constants11[4];
        this.drawable.y = Screen.height - TextMetrics.lineHeight - constants11[9];
        this.drawable.width = Screen.width - constants11[5] * this.outBuffer - this.count - constants11[7];
        this.drawable.height = TextMetrics.lineHeight + constants11[5];
        this.drawable.label = drawable2;
        // The upper field's button is the starting active button, matching the upper field's
        // focus.
        this.activeButton = this.scene.button;
    }

    /**
     * Clears both fields, sets their length limits, wraps the message to the
     * dialog width and stores the two buttons.
     */
    public final void append(String string, Button painter, Button painter2, int n, int n2) {
        this.scene.setText("");
        this.scene.setMaxLength(n);
        this.drawable.setText("");
        this.drawable.setMaxLength(n2);
        // Wraps to the screen width minus three margins (constants11[10] is 3). split gives the
        // lines to draw and wrap gives their count, and both must use the same width so they
        // agree.
        this.parts = Fonts.renderer.split(string, Screen.width - this.outBuffer * constants11[10]);
        this.kind = Fonts.renderer.wrap(string, Screen.width - this.outBuffer * constants11[10]).size();
        this.firstButton = painter;
        this.secondButton = painter2;
        Screen.activeView = this;
    }

    /**
     * Draws the message box, then each field with its label in front of it.
     */
    public final void append(Painter painter) {
        // The box's top moves up by kind * constants11[12] while its height grows by the same
        // amount, so the bottom edge stays fixed however many lines wrap. The width subtracts
        // outBuffer << 1, the margin on both sides.
        MessageBox.draw(painter, this.outBuffer, Screen.height - constants11[11] - TextMetrics.padding - this.kind * constants11[12], Screen.width - (this.outBuffer << constants11[8]), constants11[13] + this.kind * constants11[12], this.parts);
        // The label ends to the left of the field, inside the label column. String.valueOf turns a
        // null label into the text "null".
        Fonts.renderer.draw(painter, new StringBuffer(String.valueOf(this.scene.label)).append(": ").toString(), this.scene.x - this.count - constants11[14], this.scene.y + constants11[14], constants11[2]);
        this.scene.draw(painter);
        // Resets the clip to the full screen so the second label is not cut by any clip left after
        // drawing the first field.
        painter.setClip(constants11[2], constants11[2], Screen.width, Screen.height);
        Fonts.renderer.draw(painter, new StringBuffer(String.valueOf(this.drawable.label)).append(": ").toString(), this.drawable.x - this.count - constants11[14], this.drawable.y + constants11[14], constants11[2]);
        this.drawable.draw(painter);
        // The base drawing runs last, so it paints over the message box and fields.
        super.append(painter);
    }

    // Forwards a key to the selected field
    public final void append(int n) {
        // Only the selected field gets the key: zero means the upper field, any other value the
        // lower one.
        if (LineBuffer.isZero(this.groupName)) {
            this.scene.keyPressed(n);
        } else {
            this.drawable.keyPressed(n);
        }
        super.append(n);
    }

    // Selects a field by key or mouse, focuses it and places the buttons
    // along the bottom edge.
    public final void append() {
        // Key indices 2 and 8 choose a field. Index 8 is checked second, so if both are held the
        // lower field wins.
        if (LineBuffer.nonZero(Screen.keys[constants11[5]] ? 1 : 0)) {
            this.groupName = constants11[2];
        }
        if (LineBuffer.nonZero(Screen.keys[constants11[15]] ? 1 : 0)) {
            this.groupName = constants11[8];
        }
        // Focus follows the selection made by keys in this same call. A mouse click below only
        // changes groupName, so its focus takes effect on the next call.
        if (LineBuffer.isZero(this.groupName)) {
            this.scene.focused = constants11[8] != 0;
            this.drawable.focused = constants11[2] != 0;
            this.activeButton = this.scene.button;
            this.scene.focus();
        } else {
            this.scene.focused = constants11[2] != 0;
            this.drawable.focused = constants11[8] != 0;
            this.activeButton = this.drawable.button;
            this.drawable.focus();
        }
        // A click counts only when mouse input is enabled, pressed and clicked at once.
        if (LineBuffer.nonZero(Screen.mouseEnabled ? 1 : 0)
         && LineBuffer.nonZero(Screen.mouseDown ? 1 : 0)
         && LineBuffer.nonZero(Screen.mouseClicked ? 1 : 0)) {
            if (LineBuffer.nonZero(Screen.mouseOver(this.scene.x, this.scene.y, this.scene.width, this.scene.height) ? 1 : 0)) {
                this.groupName = constants11[2];
            }
            // If both rectangles contain the pointer, the lower field wins because it is tested
            // last.
            if (LineBuffer.nonZero(Screen.mouseOver(this.drawable.x, this.drawable.y, this.drawable.width, this.drawable.height) ? 1 : 0)) {
                this.groupName = constants11[8];
            }
        }
        // Buttons are placed on every call from the current screen size, so they follow any change
        // in size. The two stored buttons go left of centre and the active field's button to the
        // right.
        if (LineBuffer.nonNull(this.firstButton)) {
            this.firstButton.x = Screen.width / constants11[5] - constants11[16];
            this.firstButton.y = Screen.height - constants11[17];
        }
        if (LineBuffer.nonNull(this.secondButton)) {
            this.secondButton.x = Screen.width / constants11[5] - constants11[18];
            this.secondButton.y = Screen.height - constants11[17];
        }
        if (LineBuffer.nonNull(this.activeButton)) {
            this.activeButton.x = Screen.width / constants11[5] + constants11[19];
            this.activeButton.y = Screen.height - constants11[17];
        }
        super.append();
    }

    // Nothing to handle here
    public final void append(int n, Object object) {}

    /**
     * Rebuilds the layout table. It is needed after clears(), since any method indexing
     * constants11 throws a NullPointerException while it is null.
     */
    public static void cinitclone() { LineBuffer.initConstants(); }
    private static void initConstants() {
        // Holds twenty entries, covering indices 0 to 19, which is every index read above.
        constants11 = new int[20];
        constants11[0] = (0x72 ^ 0xF) << 3;
        constants11[1] = (0x6D ^ 0x2E ^ (0x4F ^ 0x6C) << 1) << 3;
        constants11[2] = (0x67 ^ 4) & ~(0xCE ^ 0xAD);
        constants11[3] = ((0x34 ^ 0x25) << 3 ^ 0x12 + 0xC - -11 + 0x5A) << (1 << 1 << 1);
        constants11[4] = (101 + 9 - 25 + 78 ^ (0x7C ^ 0x2F) << 1) << 1;
        constants11[5] = 1 << 1;
        constants11[6] = (25 + 160 - 163 + 165 ^ (0x47 ^ 0x16) << 1) << 1;
        constants11[7] = (0x9A ^ 0x9F) << (1 << 1);
        constants11[8] = 1;
        constants11[9] = (0x32 ^ 0x29) << (1 << 1) ^ (0x78 ^ 0x3F);
        constants11[10] = 3;
        constants11[11] = 0xC7 ^ 0x92;
        constants11[12] = 0x86 ^ 0x8B;
        constants11[13] = (0xB8 ^ 0xBD) << (1 << 1 << 1);
        constants11[14] = 0x48 ^ 0x4D;
        constants11[15] = 1 << 3;
        constants11[16] = ((0x2F ^ 0x64) << 1 ^ 93 + 9 - 61 + 106) << ((0x6F ^ 0xE) << 1 ^ 168 + 193 - 286 + 124);
        constants11[17] = (0x74 ^ 0x79) << 1;
        constants11[18] = (0x59 ^ 0x76) << 1 ^ (0x53 ^ 0x2E);
        constants11[19] = (0x29 ^ 0x22) << 3;
    }

    /**
     * Single-comparison helpers used by the conditions above.
     */
    private static boolean nonZero(int n) { return n != 0; }
    private static boolean isZero(int n) { return n == 0; }
    private static boolean lessOrEqual(int n, int n2) { return n <= n2; }
    private static boolean greaterThan(int n, int n2) { return n > n2; }
    private static boolean nonNull(Object object) { return object != null; }
    static {
        // Runs when the class is loaded. The table is filled here, before any instance is made.
        Static.regClass(35);
        cinitclone();
    }

    public static void clears() {
        // Drops the table; cinitclone() must run again before the dialog is used.
        constants11 = null;
    }
}
