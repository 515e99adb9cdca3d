/*
 * Shows a two-field input screen: a wrapped description panel on top, two labelled SpriteGroup
 * fields below it, and up to three soft buttons. The required call order is construction, then put
 * to lay out the fields, then drawSprite to fill in texts and become Screen.current. After that,
 * update and render run each frame. The count field chooses which field has focus, and setLayer,
 * update and the right button follow that choice. All layout offsets come from the shared
 * constants11 table built in the static block.
 */
package app.codec4;

public final class SnowScene extends FlagHolder implements FrameListener {
    private String[] labels;

    /**
     * Horizontal margin in pixels, set in put. It is replaced on narrow screens and reused for
     * field placement, wrap width and panel width.
     */
    private int kind;

    /**
     * Focus selector: zero focuses group, and any other value focuses drawable.
     */
    private int count;

    /**
     * Number of lines the description splits into. It sizes the panel in render.
     */
    private int outBuffer;

    /**
     * Width of the label column, which is the pixel width of the wider of the two labels.
     */
    private int groupName;

    public SpriteGroup group;

    public SpriteGroup drawable;

    /**
     * Layout table indexed throughout the class. It is filled by initConstants and set to null by
     * clears.
     */
    private static int[] constants11;

    static {
        // Registers the class and fills the table before any instance can read it.
        Static.regClass(35);
        initStatics();
    }

    /**
     * Both groups exist from construction, so put and drawSprite can configure them without null
     * checks.
     */
    public SnowScene() {
        new Sprite2("", constants11[0], null);
        group = new SpriteGroup();
        drawable = new SpriteGroup();
    }

    public final void put(String desc, String cicada) {
        // label column is as wide as the longer of the two labels
        int width;
        // The comparison is strict, so equal widths take the second label's width, which is the
        // same number anyway. For example, widths 40 and 55 give 55.
        if (greater(Font.DEFAULT.stringWidth(desc), Font.DEFAULT.stringWidth(cicada))) {
            width = Font.DEFAULT.stringWidth(desc);
        } else {
            width = Font.DEFAULT.stringWidth(cicada);
        }
        this.groupName = width;
        this.kind = constants11[1];
        this.count = constants11[2];
        // On screens whose width is at or below the threshold, the margin switches to a different
        // table value.
        if (lessOrEqual(Screen.width, constants11[3])) {
            this.kind = constants11[4];
        }
        // The field starts after the margin and the label column, so its label can be drawn to its
        // left.
        group.count = this.kind + this.groupName + constants11[4];
        // Both fields are placed relative to the screen bottom in multiples of lineHeight, so they
        // move with the font size.
        group.offset = Screen.height - constants11[5] * Metrics.lineHeight
                - constants11[6];
        group.labels = Screen.width - constants11[5] * this.kind
                - this.groupName - constants11[7];
        group.kind = Metrics.lineHeight + constants11[5];
        group.flag = constants11[8] != 0;
        group.name = desc;
        drawable.count = this.kind + this.groupName + constants11[4];
        drawable.offset = Screen.height - Metrics.lineHeight - constants11[9];
        drawable.labels = Screen.width - constants11[5] * this.kind
                - this.groupName - constants11[7];
        drawable.kind = Metrics.lineHeight + constants11[5];
        drawable.name = cicada;
        // This is only the starting right button; update re-points it to the focused field's
        // button every frame.
        this.rightButton = group.button;
    }

    /**
     * Must follow put, because the wrap width reads kind. The fields are reset to empty text and
     * given their int values before the screen becomes current.
     */
    public final void drawSprite(String desc, Sprite2 left, Sprite2 middle,
            int kind, int cicada) {
        this.group.put("");
        this.group.add(kind);
        this.drawable.put("");
        this.drawable.add(cicada);
        // wrap and split use the same width, so outBuffer counts lines of the same layout that
        // labels holds.
        this.labels = Font.DEFAULT.wrap(desc, Screen.width - this.kind
                * constants11[10]);
        this.outBuffer = Font.DEFAULT.split(desc, Screen.width - this.kind
                * constants11[10]).size();
        this.leftButton = left;
        this.middleButton = middle;
        Screen.current = this;
    }

    public final void render(Painter tree) {
        // Each description line raises the panel top by constants11[12] and adds the same amount
        // to its height, so the bottom edge stays fixed as text grows.
        Panel.draw(tree, this.kind, Screen.height - constants11[11] - Metrics.barHeight
                - this.outBuffer * constants11[12],
                Screen.width - (this.kind << constants11[8]),
                constants11[13] + this.outBuffer * constants11[12],
                this.labels);
        // Draws the label followed by ": " to the left of the field, starting groupName plus a gap
        // before the field's own position.
        Font.DEFAULT.drawString(tree,
                new StringBuffer(String.valueOf(this.group.name)).append(": ").toString(),
                this.group.count - this.groupName - constants11[14],
                this.group.offset + constants11[14], constants11[2]);
        this.group.render(tree);
        // Resets the clip to the whole screen so any clip left by the first field does not cut the
        // second label.
        tree.setClip(constants11[2], constants11[2], Screen.width, Screen.height);
        Font.DEFAULT.drawString(tree,
                new StringBuffer(String.valueOf(this.drawable.name)).append(": ").toString(),
                this.drawable.count - this.groupName - constants11[14],
                this.drawable.offset + constants11[14], constants11[2]);
        this.drawable.render(tree);
        // The base class draws last, so its output lies on top.
        super.render(tree);
    }

    /**
     * Layer changes reach only the focused field, then the base class.
     */
    public final void setLayer(int i) {
        if (isZero(this.count)) {
            group.setLayer(i);
        } else {
            drawable.setLayer(i);
        }
        super.setLayer(i);
    }

    public final void update() {
        // If both focus keys are down in one frame, the second check wins.
        if (nonZero(Screen.keys[constants11[5]] ? 1 : 0)) {
            this.count = constants11[2];
        }
        if (nonZero(Screen.keys[constants11[15]] ? 1 : 0)) {
            this.count = constants11[8];
        }
        if (isZero(this.count)) {
            this.group.flag = constants11[8] != 0;
            this.drawable.flag = constants11[2] != 0;
            this.rightButton = this.group.button;
            this.group.update();
        } else {
            this.group.flag = constants11[2] != 0;
            this.drawable.flag = constants11[8] != 0;
            this.rightButton = this.drawable.button;
            this.drawable.update();
        }
        // A tap counts only when pointer input is enabled and the pointer is both pressed and
        // released. The drawable area is tested second, so it wins where the areas overlap.
        if (nonZero(Screen.pointerEnabled ? 1 : 0)
                && nonZero(Screen.pointerPressed ? 1 : 0)
                && nonZero(Screen.pointerReleased ? 1 : 0)) {
            if (nonZero(Screen.isPointerIn(this.group.count, this.group.offset,
                    this.group.labels, this.group.kind) ? 1 : 0)) {
                this.count = constants11[2];
            }
            if (nonZero(Screen.isPointerIn(this.drawable.count, this.drawable.offset,
                    this.drawable.labels, this.drawable.kind) ? 1 : 0)) {
                this.count = constants11[8];
            }
        }
        // Buttons are repositioned every frame around the horizontal centre on one shared row, and
        // null buttons are skipped.
        if (isNotNull(this.leftButton)) {
            this.leftButton.x = Screen.width / constants11[5]
                    - constants11[16];
            this.leftButton.y = Screen.height - constants11[17];
        }
        if (isNotNull(this.middleButton)) {
            this.middleButton.x = Screen.width / constants11[5]
                    - constants11[18];
            this.middleButton.y = Screen.height - constants11[17];
        }
        if (isNotNull(this.rightButton)) {
            this.rightButton.x = Screen.width / constants11[5]
                    + constants11[19];
            this.rightButton.y = Screen.height - constants11[17];
        }
        super.update();
    }

    /**
     * Events are ignored; this screen reacts only by polling input in update.
     */
    public final void onEvent(int i, Object o) {
    }

    public static void initStatics() {
        initConstants();
    }

    /**
     * Builds the 20-entry table. Changing any entry moves every layout use of that index.
     */
    private static void initConstants() {
        constants11 = new int[20];
        constants11[0] = (0x72 ^ 0xf) << "   ".length();
        constants11[1] = (0x6d ^ 0x2e ^ (0x4f ^ 0x6c) << " ".length()) << "   ".length();
        constants11[2] = (0x67 ^ 4) & ~(0xce ^ 0xad);
        constants11[3] = ((0x34 ^ 0x25) << "   ".length() ^ 18 + 12 - -11 + 90)
                << (" ".length() << (" ".length() << " ".length()));
        constants11[4] = (101 + 9 - 25 + 78 ^ (0x7c ^ 0x2f) << " ".length()) << " ".length();
        constants11[5] = " ".length() << " ".length();
        constants11[6] = (25 + 160 - 163 + 165 ^ (0x47 ^ 0x16) << " ".length()) << " ".length();
        constants11[7] = (0x9a ^ 0x9f) << (" ".length() << " ".length());
        constants11[8] = " ".length();
        constants11[9] = (0x32 ^ 0x29) << (" ".length() << " ".length()) ^ (0x78 ^ 0x3f);
        constants11[10] = "   ".length();
        constants11[11] = 0xc7 ^ 0x92;
        constants11[12] = 0x86 ^ 0x8b;
        constants11[13] = (0xb8 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()));
        constants11[14] = 0x48 ^ 0x4d;
        constants11[15] = " ".length() << "   ".length();
        constants11[16] = ((0x2f ^ 0x64) << " ".length() ^ 93 + 9 - 61 + 106)
                << ((0x6f ^ 0xe) << " ".length() ^ 168 + 193 - 286 + 124);
        constants11[17] = (0x74 ^ 0x79) << " ".length();
        constants11[18] = (0x59 ^ 0x76) << " ".length() ^ (0x53 ^ 0x2e);
        constants11[19] = (0x29 ^ 0x22) << "   ".length();
    }

    private static boolean lessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean greater(int i, int i1) {
        return i > i1;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean nonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * After this call, construction, put, render and update throw NullPointerException until
     * initStatics rebuilds the table.
     */
    public static void clears() {
        constants11 = null;
    }
}
