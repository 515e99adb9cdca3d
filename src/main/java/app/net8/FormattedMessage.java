/*
 * Shows a screen with a wrapped message panel above two labelled single-line text boxes, each
 * label drawn to the left of its box. fill sizes and places both boxes from the label widths and
 * the screen size. It must run before render, because render wraps the message using the margin
 * fill sets. render clears the boxes, stores the message lines and two soft buttons, and makes
 * this the current screen. refresh then picks the focused box from keys or touch and lays out the
 * buttons, setIndex sends typed keys to the focused box, and drawTo paints it all, with every
 * layout number read from the constants3 table.
 */
package app.net8;

public final class FormattedMessage extends Body
implements FrameListener {
    /**
     * Layout and state numbers read by every method; built by initConstants when the class loads
     * and set to null by clears.
     */
    private static int[] constants3;
    public TextBox scene;
    public TextBox canvas;
    // message text wrapped to the screen width
    private String[] offset;
    // horizontal margin
    private int outBuffer;
    // width of the wider of the two labels
    private int count;
    // index of the focused box: 0 = first, 1 = second
    private int kind;
    // number of message lines
    private int phase;

    static {
        Static.regClass(35);
        // The table must exist before any instance is built, since the constructor reads entry 0.
        cinitclone();
    }

    public FormattedMessage() {
        new Button("", FormattedMessage.constants3[0], null);
        this.scene = new TextBox();
        this.canvas = new TextBox();
    }

    public final void fill(String strA1, String strA2) {
        int i;
        // On a tie the second label's width is taken, which is the same value, so count is always
        // the wider width.
        if (greater(Fonts.main.stringWidth(strA1), Fonts.main.stringWidth(strA2))) {
            i = Fonts.main.stringWidth(strA1);
        } else {
            i = Fonts.main.stringWidth(strA2);
        }
        this.count = i;
        this.outBuffer = FormattedMessage.constants3[1];
        this.kind = FormattedMessage.constants3[2];
        // narrow screens get a smaller margin
        if (lessOrEqual(Game.width, FormattedMessage.constants3[3])) {
            this.outBuffer = FormattedMessage.constants3[4];
        }
        // Both boxes start just right of the widest label: on a 240-wide screen with margin 40 and
        // labels 30 and 50 wide, x = 40+50+10 = 100 and width = 240-80-50-20 = 90, so each box
        // ends 10 pixels inside the right margin.
        this.scene.x = this.outBuffer + this.count + FormattedMessage.constants3[4];
        // The first box sits one line height plus 7 above the second (2 lines + 50 against 1 line
        // + 43); with box height line + 2 this leaves a 5 pixel gap.
        this.scene.y = Game.height - FormattedMessage.constants3[5] * Metrics.lineHeight - FormattedMessage.constants3[6];
        this.scene.width = Game.width - FormattedMessage.constants3[5] * this.outBuffer - this.count - FormattedMessage.constants3[7];
        this.scene.height = Metrics.lineHeight + FormattedMessage.constants3[5];
        this.scene.focused = FormattedMessage.constants3[8] != 0;
        this.scene.label = strA1;
        this.canvas.x = this.outBuffer + this.count + FormattedMessage.constants3[4];
        this.canvas.y = Game.height - Metrics.lineHeight - FormattedMessage.constants3[9];
        this.canvas.width = Game.width - FormattedMessage.constants3[5] * this.outBuffer - this.count - FormattedMessage.constants3[7];
        this.canvas.height = Metrics.lineHeight + FormattedMessage.constants3[5];
        this.canvas.label = strA2;
        // Starts with the first box's button as the field button, matching kind 0.
        this.fieldButton = this.scene.button;
    }

    public final void render(String strA1, Button frameA1, Button frameA2, int phaseA3, int nA4) {
        // Both boxes are emptied on each call, so earlier input is not carried over; phaseA3 and
        // nA4 cap their lengths.
        this.scene.setText("");
        this.scene.setMaxLength(phaseA3);
        this.canvas.setText("");
        this.canvas.setMaxLength(nA4);
        // Wrap width is the screen minus three margins, e.g. 240 - 120 = 120 with margin 40, so
        // outBuffer must already be set by fill.
        this.offset = Fonts.main.wrap(strA1, Game.width - this.outBuffer * FormattedMessage.constants3[10]);
        // The line count comes from splitLines at the same width and sets the panel height in
        // drawTo.
        this.phase = Fonts.main.splitLines(strA1, Game.width - this.outBuffer * FormattedMessage.constants3[10]).size();
        this.leftButton = frameA1;
        this.centerButton = frameA2;
        Game.currentScreen = this;
    }

    public final void drawTo(Graphics scene) {
        // The panel spans the screen minus both margins and is 80 plus 13 per line tall, its top
        // rising 13 per line so its bottom stays at height - 5 - bottomMargin: with 3 lines it is
        // 119 high.
        TextPanel.draw(scene, this.outBuffer, Game.height - FormattedMessage.constants3[11] - Metrics.bottomMargin - this.phase * FormattedMessage.constants3[12], Game.width - (this.outBuffer << FormattedMessage.constants3[8]), FormattedMessage.constants3[13] + this.phase * FormattedMessage.constants3[12], this.offset);
        // The label starts at outBuffer + 5, inside the column reserved by count, and 5 pixels
        // below the box top.
        Fonts.main.drawString(scene, this.scene.label + ": ", this.scene.x - this.count - FormattedMessage.constants3[14], this.scene.y + FormattedMessage.constants3[14], FormattedMessage.constants3[2]);
        this.scene.draw(scene);
        // Resets the clip to the whole screen before the second label, so no clip left from
        // drawing the first box limits it.
        scene.setClip(FormattedMessage.constants3[2], FormattedMessage.constants3[2], Game.width, Game.height);
        Fonts.main.drawString(scene, this.canvas.label + ": ", this.canvas.x - this.count - FormattedMessage.constants3[14], this.canvas.y + FormattedMessage.constants3[14], FormattedMessage.constants3[2]);
        this.canvas.draw(scene);
        super.drawTo(scene);

    }

    public final void setIndex(int indexA1) {
        // Keys go only to the focused box; the superclass still sees every key afterward.
        if (isZero(this.kind)) {
            this.scene.keyTyped(indexA1);
        } else {
            this.canvas.keyTyped(indexA1);

        }
        super.setIndex(indexA1);
    }

    public final void refresh() {
        // keys[2] selects the first box and keys[8] the second; when both are set, the later check
        // wins and the second box gets focus.
        if (nonZero(Game.keys[FormattedMessage.constants3[5]] ? 1 : 0)) {
            this.kind = FormattedMessage.constants3[2];
        }
        if (nonZero(Game.keys[FormattedMessage.constants3[15]] ? 1 : 0)) {
            this.kind = FormattedMessage.constants3[8];
        }
        // Only the focused box is updated, and fieldButton follows it.
        if (isZero(this.kind)) {
            this.scene.focused = FormattedMessage.constants3[8] != 0;
            this.canvas.focused = FormattedMessage.constants3[2] != 0;
            this.fieldButton = this.scene.button;
            this.scene.update();
        } else {
            this.scene.focused = FormattedMessage.constants3[2] != 0;
            this.canvas.focused = FormattedMessage.constants3[8] != 0;
            this.fieldButton = this.canvas.button;
            this.canvas.update();

        }
        // A tap inside a box changes kind only after focus was applied above, so the new focus
        // shows on the next refresh.
        if (nonZero(Game.touchEnabled ? 1 : 0) && nonZero(Game.pressed ? 1 : 0) && nonZero(Game.released ? 1 : 0)) {
            if (nonZero(Game.isPointerIn(this.scene.x, this.scene.y, this.scene.width, this.scene.height) ? 1 : 0)) {
                this.kind = FormattedMessage.constants3[2];
            }
            if (nonZero(Game.isPointerIn(this.canvas.x, this.canvas.y, this.canvas.width, this.canvas.height) ? 1 : 0)) {
                this.kind = FormattedMessage.constants3[8];

            }
        }
        // Buttons are placed each refresh 26 pixels above the bottom, relative to the screen
        // centre: left at centre - 160, centre at centre - 35, field button at centre + 88.
        if (notNull(this.leftButton)) {
            this.leftButton.x = Game.width / FormattedMessage.constants3[5] - FormattedMessage.constants3[16];
            this.leftButton.y = Game.height - FormattedMessage.constants3[17];
        }
        if (notNull(this.centerButton)) {
            this.centerButton.x = Game.width / FormattedMessage.constants3[5] - FormattedMessage.constants3[18];
            this.centerButton.y = Game.height - FormattedMessage.constants3[17];
        }
        if (notNull(this.fieldButton)) {
            this.fieldButton.x = Game.width / FormattedMessage.constants3[5] + FormattedMessage.constants3[19];
            this.fieldButton.y = Game.height - FormattedMessage.constants3[17];
        }
        super.refresh();
    }

    public final void notify(int i, Object object) {
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Entries are positional and some serve several roles, e.g. index 5 is both the multiplier
        // 2 and a key index.
        FormattedMessage.constants3 = new int[20];
        FormattedMessage.constants3[0] = 1000;
        FormattedMessage.constants3[1] = 40;
        FormattedMessage.constants3[2] = 0;
        FormattedMessage.constants3[3] = 176;
        FormattedMessage.constants3[4] = 10;
        FormattedMessage.constants3[5] = 2;
        FormattedMessage.constants3[6] = 50;
        FormattedMessage.constants3[7] = 20;
        FormattedMessage.constants3[8] = 1;
        FormattedMessage.constants3[9] = 43;
        FormattedMessage.constants3[10] = 3;
        FormattedMessage.constants3[11] = 85;
        FormattedMessage.constants3[12] = 13;
        FormattedMessage.constants3[13] = 80;
        FormattedMessage.constants3[14] = 5;
        FormattedMessage.constants3[15] = 8;
        FormattedMessage.constants3[16] = 160;
        FormattedMessage.constants3[17] = 26;
        FormattedMessage.constants3[18] = 35;
        FormattedMessage.constants3[19] = 88;
    }

    private static boolean lessOrEqual(int n1, int n2) {
        return n1 <= n2;
    }

    private static boolean greater(int n1, int n2) {
        return n1 > n2;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean nonZero(int n1) {
        return n1 != 0;
    }

    private static boolean isZero(int n1) {
        return n1 == 0;
    }

    public static void clears() {
        // After this, every method reading the table throws a NullPointerException until
        // cinitclone rebuilds it.
        FormattedMessage.constants3 = null;
    }
}
