/*
 * Builds a screen that shows word-wrapped text above a sharedInstance effect panel, with up to
 * three buttons in a row along the bottom, and makes itself the current display when loaded. The
 * static block fills the constants table before any instance exists, because the offset field and
 * every layout value read from it. The constructor sizes the effect, load wraps the text and
 * places the buttons, and paint draws the text, then the effect, then the parent's content.
 */
package r;

public final class SnowSceneRegister extends FlagRegister {
    public sharedInstance effect;
    private static int[] constants;
    private String[] names;
    /**
     * Default side margin of 40, replaced by 10 in the constructor on narrow displays.
     */
    private int offset = constants[0];

    static {
        Static.regClass(109);
        cinitclone();
    }

    public SnowSceneRegister() {
        // narrow screens get a smaller margin
        if (lessOrEqual(Display.width, constants[1])) {
            offset = constants[2];
        }
        effect = new sharedInstance();
        effect.x = offset + constants[2];
        effect.height = Display.height - Layout.topHeight - constants[3];
        effect.width = Display.width - constants[4] * (offset + constants[2]);
        effect.y = Layout.topHeight + constants[4];
        effect.enabled = constants[5] != 0;
        // The effect's button becomes the parent's extra button so load can place it beside the
        // others.
        extraButton = effect.button;
    }

    public final void load(String nw, Sprite2 nwColliding, int nwEvent) {
        try {
            effect.reset("");
            effect.select(nwEvent);
            // Offset shifted left by 1 doubles it, leaving the margin on both sides; a 240-wide
            // display with offset 40 wraps at 160.
            names = Fonts.regular.wrap(nw, Display.width - (offset << constants[5]));
            okButton = new Sprite2(Resources.okLabel, Display.getInstance(), constants[6], null);
            first = nwColliding;
            // place the buttons along the bottom edge
            if (notNull(okButton)) {
                // All buttons share y = height - 26; ok sits 160 left of centre, first 35 left of
                // centre and extra 88 right of it.
                okButton.x = Display.width / constants[4] - constants[7];
                okButton.y = Display.height - constants[8];
            }
            if (notNull(first)) {
                first.x = Display.width / constants[4] - constants[9];
                first.y = Display.height - constants[8];
            }
            if (notNull(extraButton)) {
                extraButton.x = Display.width / constants[4] + constants[10];
                extraButton.y = Display.height - constants[8];
            }
            Display.current = this;
        } catch (Exception e) {
            // A failure is printed and load returns before Display.current is set, so the screen
            // is not made current.
            e.printStackTrace();
            return;
        }
        "".length();
        if (-(0x9d ^ 0x98) >= 0) {
            return;
        }
    }

    public final void paint(Painter g) {
        // Uses the same wrap width as load, starting 77 plus the bottom bar height above the
        // bottom edge.
        TextRenderer.drawLines(g, offset, Display.height - constants[11] - Layout.bottomHeight,
                Display.width - (offset << constants[5]), constants[12], names);
        effect.update(g);
        super.paint(g);
    }

    public final void setIndex(int i) {
        // The effect gets the index before the parent does.
        effect.setIndex(i);
        "".length();
        super.setIndex(i);
    }

    public final void reset() {
        effect.clear();
        super.reset();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = 40;
        constants[1] = 176;
        constants[2] = 10;
        constants[3] = 43;
        constants[4] = 2;
        constants[5] = 1;
        constants[6] = 8882;
        constants[7] = 160;
        constants[8] = 26;
        constants[9] = 35;
        constants[10] = 88;
        constants[11] = 77;
        constants[12] = 69;
    }

    private static boolean lessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    /**
     * Call only once no more instances will be built, since the offset initializer reads this
     * table.
     */
    public static void clears() {
        constants = null;
    }
}
