/*
 * A dialog with two text fields, each beside its own label. The four-argument addEntry lays out
 * the two Drawable input boxes and sizes them from the wider label. The five-argument addEntry
 * clears the fields, caps their lengths, wraps a message and installs this object as
 * Client.dialog. refresh picks the focused field from keys or clicks and places up to three
 * buttons along the bottom, setLimit paints everything, and setCount sends typed keys to the
 * focused field. The layout addEntry must run first, because the message wrap width depends on the
 * outBuffer margin it sets.
 */
package ui;

public final class RangeFormatter extends FlagHolder
        implements FrameListener {
    /**
     * Wrapped message lines from splitLines, painted by setLimit in one text panel.
     */
    private String[] offset;
    public Drawable scene;
    public Drawable drawable;
    /**
     * Horizontal margin in pixels, replaced by constants11[4] when the client is no wider than
     * constants11[3].
     */
    private int outBuffer;
    /**
     * Focus selector: zero sends keys and ticks to scene, any other value to drawable.
     */
    private int count;
    /**
     * Number of wrapped message lines; each line makes the message panel taller by
     * constants11[12].
     */
    private int kind;
    /**
     * Pixel width of the wider label, so both fields start at the same x and the labels line up.
     */
    private int limit;
    private static int[] constants11;

    static {
        Static.regClass(35);
        cinitclone();
    }

    public RangeFormatter() {
        new LoadRequest("", constants11[0], null);
        scene = new Drawable();
        drawable = new Drawable();
    }

    public final void addEntry(String firstLabel, String secondLabel) {
        int labelWidth;
        // Takes the larger of the two label widths; on a tie secondLabel's width is used, which is
        // the same value.
        if (greaterThan(Fonts.standard.stringWidth(firstLabel), Fonts.standard.stringWidth(secondLabel))) {
            labelWidth = Fonts.standard.stringWidth(firstLabel);
            "".length();
            if (" ".length() << (" ".length() << " ".length()) <= 0) {
                return;
            }
        } else {
            labelWidth = Fonts.standard.stringWidth(secondLabel);
        }
        limit = labelWidth;
        outBuffer = constants11[1];
        count = constants11[2];
        if (lessOrEqual(Client.width, constants11[3])) {
            outBuffer = constants11[4];
        }
        // Both fields share x and width: the width is the client width minus twice the margin
        // (constants11[5] is 2), the label width and a constants11[7] gap.
        scene.x = outBuffer + limit + constants11[4];
        // scene sits one line above drawable, so the first field is always drawn higher than the
        // second.
        scene.y = Client.height - constants11[5] * Metrics.lineHeight - constants11[6];
        scene.width = Client.width - constants11[5] * outBuffer - limit - constants11[7];
        scene.height = Metrics.lineHeight + constants11[5];
        scene.focused = constants11[8] != 0;
        scene.label = firstLabel;
        drawable.x = outBuffer + limit + constants11[4];
        drawable.y = Client.height - Metrics.lineHeight - constants11[9];
        drawable.width = Client.width - constants11[5] * outBuffer - limit - constants11[7];
        drawable.height = Metrics.lineHeight + constants11[5];
        drawable.label = secondLabel;
        // thirdButton follows the focused field's button; refresh switches it when focus moves.
        thirdButton = scene.button;
    }

    public final void addEntry(String message, LoadRequest firstRequest, LoadRequest secondRequest, int firstMaxLength,
                               int secondMaxLength) {
        scene.setText("");
        scene.setMaxLength(firstMaxLength);
        drawable.setText("");
        drawable.setMaxLength(secondMaxLength);
        // The wrap width is the client width less three margins (constants11[10] is 3), and kind
        // is taken from wrapLines at that same width.
        offset = Fonts.standard.splitLines(message, Client.width - outBuffer * constants11[10]);
        kind = Fonts.standard.wrapLines(message, Client.width - outBuffer * constants11[10]).size();
        firstButton = firstRequest;
        secondButton = secondRequest;
        // The dialog is published only after its fields and buttons are set.
        Client.dialog = this;
    }

    public final void setLimit(Painter painter) {
        // Both the panel's top and its height shift by kind times constants11[12], so the bottom
        // edge stays put as lines are added.
        Panels.drawText(painter, outBuffer,
                Client.height - constants11[11] - Metrics.bottomInset - kind * constants11[12],
                Client.width - (outBuffer << constants11[8]),
                constants11[13] + kind * constants11[12],
                offset);
        // The label x is the field x minus limit and a fixed gap, so it reduces to the margin plus
        // a constant and is the same for both labels.
        Fonts.standard.drawString(painter, new StringBuffer(String.valueOf(scene.label)).append(": ").toString(),
                scene.x - limit - constants11[14], scene.y + constants11[14], constants11[2]);
        scene.draw(painter);
        // The clip is reset to the full client area, so the second label and field are not cut by
        // any clip left after scene is drawn.
        painter.setClip(constants11[2], constants11[2], Client.width, Client.height);
        Fonts.standard.drawString(painter, new StringBuffer(String.valueOf(drawable.label)).append(": ").toString(),
                drawable.x - limit - constants11[14], drawable.y + constants11[14], constants11[2]);
        drawable.draw(painter);
        super.setLimit(painter);
    }

    public final void setCount(int key) {
        if (isZero(count)) {
            // Only one field receives the key, and the superclass sees it afterwards in both
            // branches.
            scene.keyTyped(key);
            "".length();
            "".length();
            if (-"   ".length() > 0) {
                return;
            }
        } else {
            drawable.keyTyped(key);
            "".length();
        }
        super.setCount(key);
    }

    public final void refresh() {
        // Key index constants11[5] (2) and key index constants11[15] (8) switch focus; if both
        // keys are held, the second check wins.
        if (isNonZero(Client.keys[constants11[5]] ? 1 : 0)) {
            count = constants11[2];
        }
        if (isNonZero(Client.keys[constants11[15]] ? 1 : 0)) {
            count = constants11[8];
        }
        if (isZero(count)) {
            scene.focused = constants11[8] != 0;
            drawable.focused = constants11[2] != 0;
            thirdButton = scene.button;
            scene.tick();
            "".length();
            if (" ".length() < 0) {
                return;
            }
        } else {
            scene.focused = constants11[2] != 0;
            drawable.focused = constants11[8] != 0;
            thirdButton = drawable.button;
            drawable.tick();
        }
        // Focus moves only when the click, mouse-down and mouse-inside flags are all set; a point
        // inside both boxes gives focus to drawable because it is checked last.
        if (isNonZero(Client.clicked ? 1 : 0) && isNonZero(Client.mouseDown ? 1 : 0)
                && isNonZero(Client.mouseInside ? 1 : 0)) {
            if (isNonZero(Client.isMouseOver(scene.x, scene.y, scene.width, scene.height) ? 1 : 0)) {
                count = constants11[2];
            }
            if (isNonZero(Client.isMouseOver(drawable.x, drawable.y, drawable.width, drawable.height) ? 1 : 0)) {
                count = constants11[8];
            }
        }
        if (isNotNull(firstButton)) {
            // Buttons are offset from half the client width, all at constants11[17] above the
            // bottom edge; a null button is skipped.
            firstButton.x = Client.width / constants11[5] - constants11[16];
            firstButton.y = Client.height - constants11[17];
        }
        if (isNotNull(secondButton)) {
            secondButton.x = Client.width / constants11[5] - constants11[18];
            secondButton.y = Client.height - constants11[17];
        }
        if (isNotNull(thirdButton)) {
            thirdButton.x = Client.width / constants11[5] + constants11[19];
            thirdButton.y = Client.height - constants11[17];
        }
        super.refresh();
    }

    public final void update(int id, Object source) {
    }

    /**
     * Public entry point that rebuilds the constant table, for example after clears has set it to
     * null.
     */
    public static void cinitclone() {
        fillConstants();
    }

    // Layout numbers used by the methods above
    private static void fillConstants() {
        // All 20 slots are filled here; any method reading constants11 after clears throws until
        // this runs again.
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

    /**
     * Comparison wrappers that return exactly the plain operator's result.
     */
    private static boolean lessOrEqual(int left, int right) {
        return left <= right;
    }

    private static boolean greaterThan(int left, int right) {
        return left > right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public static void clears() {
        constants11 = null;
    }
}
