/*
 * Shows a dialog that lets the user pick one of the Texts.languageNames entries and then applies
 * that choice. init sets the background, renderer state, dialog geometry and soft buttons. paint
 * draws the list and highlights the row at index count. tick scrolls the tiled background, and
 * handleInput moves the highlight with keys or picks a row by tap. The tap path and the left
 * button both end in onCommand, which turns count into a language index, stores and saves it, and
 * reloads texts and the menu. All layout numbers, colours, key indices and ids come from the
 * static constants52 table, which must be filled before any instance method runs.
 */
package c;

public final class ScreenPainter
        extends FullScreenApp
        implements FrameListener {
    // dialog width and height
    private int state;
    private int timer;
    // dialog left and top edge
    private int scrollX;
    private int lineHeight;
    // highlighted entry, -1 for none
    private int count = constants52[0];

    /**
     * Sets the device background before calling super.init and does everything else after it;
     * paint and handleInput read the geometry fields set here without checks, so init must run
     * first.
     */
    public final void init() {
        TileRenderer.height = Device.height;
        // On the platform matching constants52[1] the background is forced to constants52[2];
        // elsewhere it uses the id held in Session, which the code below then replaces.
        if (isEqual(Device.platform, constants52[1])) {
            Device.setBackground(constants52[2]);
            "".length();
            if (null != null) {
                return;
            }
        } else {
            Device.setBackground(Session.backgroundId);
        }
        super.init();
        if (isNotNull(TileRenderer.layer)) {
            TileRenderer.layer = null;
        }
        // pick a random background for the next start, never 5 or 6
        if (!isNotEqual(Session.backgroundId = (byte) (int) (System.currentTimeMillis()
                % 9L), constants52[3])
                || isEqual(Session.backgroundId, constants52[4])) {
            // Reached when the clock value, 0 to 8 because currentTimeMillis is non-negative,
            // equals constants52[3] or constants52[4]; the id chosen here only matters to a later
            // setBackground call, since this screen's call already ran above.
            Session.backgroundId = (byte) constants52[5];
        }
        TileRenderer.setEnabled(constants52[6]
                != 0);
        // The scroll offset starts at constants52[7], the same value tick wraps back to.
        TileRenderer.offset = constants52[7];
        // Default dialog size; the alternate size below applies when the screen width equals
        // constants52[10] or the height is at most constants52[11].
        state = constants52[8];
        timer = constants52[9];
        if (!isNotEqual(Device.width, constants52[10])
                || isAtMost(Device.height, constants52[11])) {
            state = constants52[12];
            timer = constants52[13];
        }
        // Each edge is the screen size divided by constants52[1] minus the dialog size divided by
        // constants52[1], so a larger dialog moves its edge left or up by a fraction of the
        // growth.
        scrollX = Device.width
                / constants52[1]
                - state
                / constants52[1];
        lineHeight = Device.height
                / constants52[1]
                - timer
                / constants52[1];
        // On short screens the dialog is raised by constants52[15].
        if (isAtMost(Device.height, constants52[14])) {
            lineHeight -= constants52[15];
        }
        // Touch devices get an empty label on the left button because rows are picked by tapping;
        // other devices show Texts.okLabel.
        String leftLabel;
        if (isNonZero(Device.touch
                ? 1 : 0)) {
            leftLabel = "";
            "".length();
            if (null != null) {
                return;
            }
        } else {
            leftLabel = Texts.okLabel;
        }
        // The left button reports to this screen with command constants52[16], the same id
        // handleInput passes on a tap; the right button reports to Device.app.
        leftButton = new SoftButton(leftLabel,
                this, constants52[16], null);
        rightButton = new SoftButton(Texts.exitLabel,
                Device.app,
                constants52[17], null);
        // count is reset on every init: touch devices start at constants52[0], others at
        // constants52[2], a value the key toggle in handleInput moves away from.
        count = constants52[0];
        if (isZero(Device.touch
                ? 1 : 0)) {
            count = constants52[2];
        }
        // On touch screens at least constants52[18] wide, the two buttons are placed on either
        // side of the width divided by constants52[1], constants52[21] above the bottom edge.
        if (isNonZero(Device.touch
                ? 1 : 0)
                && isAtLeast(Device.width,
                constants52[18])) {
            leftButton.x = Device.width
                    / constants52[1] - constants52[19];
            rightButton.x = Device.width
                    / constants52[1] + constants52[20];
            leftButton.y = rightButton.y = Device.height
                    - constants52[21];
        }
    }

    /**
     * Draws back to front: a full-screen fill, the background, the dialog panel, the title box,
     * the rows, then the parent's content and the buttons, so later items cover earlier ones.
     */
    public final void paint(Painter painter) {
        painter.setColor(constants52[2]);
        painter.fillRect(constants52[2],
                constants52[2],
                Device.width,
                Device.height);
        Device.paintBackground(painter);
        Widgets.drawPanel(scrollX,
                lineHeight,
                state,
                timer,
                painter);
        painter.setColor(Widgets.panelColor);
        // The title box width follows the title's measured width, so a longer translation widens
        // it; the fill and the outline below take identical arguments, so the outline frames the
        // fill exactly.
        painter.fillRoundRect(Device.centerX
                - Fonts.titleFont.stringWidth(Texts.title)
                / constants52[1] - constants52[22],
                lineHeight
                + constants52[23],
                Fonts.titleFont.stringWidth(Texts.title)
                + constants52[24], constants52[25], constants52[4], constants52[4]);
        painter.setColor(Widgets.accentColor);
        painter.drawRoundRect(Device.centerX
                - Fonts.titleFont.stringWidth(Texts.title)
                / constants52[1] - constants52[22],
                lineHeight
                + constants52[23],
                Fonts.titleFont.stringWidth(Texts.title)
                + constants52[24], constants52[25], constants52[4], constants52[4]);
        Fonts.titleFont.drawString(painter,
                Texts.title,
                Device.centerX,
                lineHeight
                + constants52[22], constants52[1]);
        String[] names = Texts.languageNames;
        // Row i is drawn at top + i * constants52[19]; for example, with a pitch of P the row with
        // index 2 starts 2P below top. handleInput divides by the same pitch to map a tap back to
        // a row.
        int top = lineHeight
                + constants52[26];
        int index = constants52[2];
        "".length();
        if (null != null) {
            return;
        }
        for (; !isAtLeast(index, names.length); index++) {
            painter.setColor(Widgets.panelColor);
            painter.fillRect(scrollX
                    + constants52[15], top + index * constants52[19],
                    state
                    - constants52[27], constants52[28]);
            painter.setColor(constants52[29]);
            painter.drawRect(scrollX
                    + constants52[15], top + index * constants52[19],
                    state
                    - constants52[27], constants52[28]);
            // The highlighted row is painted twice, first in panel colours and then over that in
            // accent colours; a count that matches no row index highlights nothing.
            if (isEqual(index,
                    count)) {
                painter.setColor(Widgets.accentColor);
                painter.fillRect(scrollX
                        + constants52[15], top + index * constants52[19],
                        state
                        - constants52[27], constants52[28]);
                painter.setColor(constants52[30]);
                painter.drawRect(scrollX
                        + constants52[15], top + index * constants52[19],
                        state
                        - constants52[27], constants52[28]);
            }
            // Text is drawn last in each row so it stays on top of the highlight.
            Fonts.textFont.drawString(painter,
                    names[index],
                    scrollX
                    + state
                    / constants52[1], top + index * constants52[19] + constants52[31], constants52[1]);
        }
        // The parent's content and the buttons come after the list so they are drawn over it.
        super.paint(painter);
        Widgets.drawButtons(painter,
                buttonBar,
                leftButton,
                rightButton);
    }

    public final void tick() {
        // scroll the background and wrap it around
        if (isGreater(TileRenderer.offset += constants52[6],
                Device.width
                * constants52[32] + constants52[7])) {
            // Resetting to the same start value init uses keeps the offset cycling between
            // constants52[7] and width * constants52[32] + constants52[7].
            TileRenderer.offset = constants52[7];
        }
        super.tick();
    }

    /**
     * Handles keys first, then a pointer release, then the parent's input, and clears keys last so
     * the parent still sees this frame's presses.
     */
    public final void handleInput() {
        // any direction key switches between the two entries
        if (!isZero(Device.keys[constants52[1]]
                ? 1 : 0)
                || !isZero(Device.keys[constants52[5]]
                ? 1 : 0)
                || !isZero(Device.keys[constants52[4]]
                ? 1 : 0)
                || isNonZero(Device.keys[constants52[31]]
                ? 1 : 0)) {
            int next;
            // The toggle maps zero to constants52[6] and any other value, including the initial
            // touch value, to constants52[2].
            if (isZero(count)) {
                next = constants52[6];
                "".length();
                if (((0x84 ^ 0x91) << " ".length() & ~((0x11 ^ 4) << " ".length()))
                        > " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                next = constants52[2];
            }
            count = next;
        }
        // The tap must be released inside the list area. The row is recomputed from the release
        // position and then confirmed.
        if (isNonZero(Device.pointerReleased
                ? 1 : 0)
                && isNonZero(Device.isPointerIn(scrollX
                + constants52[15],
                lineHeight
                + constants52[33],
                state
                - constants52[15], constants52[34]) ? 1 : 0)) {
            if (isNonZero(Device.pointerReleased
                    ? 1 : 0)) {
                // The row is the release height below lineHeight + constants52[33] divided by the
                // pitch constants52[19]; for example, with a pitch of P, a release 2.5P below that
                // start gives 2 by integer division.
                count = (Device.pointerY
                        - (lineHeight
                        + constants52[33])) / constants52[19];
            }
            // A tap confirms at once through the same command id the left button sends.
            onCommand(constants52[16],
                    null);
        }
        super.handleInput();
        Device.clearKeys();
    }

    /**
     * Only id 1000 has an effect and every other id is ignored; the source argument is never read.
     */
    public final void onCommand(int id,
            Object source) {
        switch (id) {
            case 1000:
                {
                    // Device.cache is dropped before the new language is applied.
                    Device.cache = null;
                    int language;
                    // A count of zero maps to language constants52[2]; any other count maps to
                    // constants52[6].
                    if (isZero(count)) {
                        language = constants52[2];
                        "".length();
                        if (((0xef ^ 0x8a ^ (0x47 ^ 0x4a) << "   ".length()) << (" ".length() << " ".length()) & (("   "
                                .length() << (" ".length() << (" ".length() << " ".length())) ^ (0x76 ^ 0x4b))
                                << (" ".length() << " ".length()) ^ -" ".length())) != 0) {
                            return;
                        }
                    } else {
                        language = constants52[6];
                    }
                    // The language is set and stored before Texts.load and Storage.save run, and
                    // Device and the menu are refreshed only after the texts are reloaded.
                    Texts.language = language;
                    int value = language;
                    Storage.putInt("indLanguage",
                            value);
                    Texts.load();
                    Storage.save();
                    Device.applyLanguage();
                    Device.menu.rebuild();
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Fills constants52; the static initializer calls it, and it can be called again to rebuild
     * the table after clears.
     */
    public static void cinitclone() {
        initConstants();
    }

    /**
     * Shared by all instances and read by every instance method for layout, colours, key indices
     * and command ids.
     */
    private static int[] constants52;

    static {
        // Registers the class with Static under 61 before the constant table is built.
        Static.regClass(61);
        cinitclone();
    }

    /**
     * Small comparison wrappers that every condition in the class goes through, so a negated call
     * such as !isNotEqual is plain equality.
     */
    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isAtMost(int i, int i1) {
        return i <= i1;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    /**
     * Drops the table; until cinitclone runs again, any instance method that reads constants52
     * throws NullPointerException.
     */
    public static void clears() {
        constants52 = null;
    }

    /**
     * Builds a fresh 35-entry array on each call and replaces any previous table.
     */
    private static void initConstants() {
        constants52 = new int[35];
        constants52[0] = -" ".length();
        constants52[1] = " ".length() << " ".length();
        constants52[2] = ((0x58 ^ 0x57) << " ".length() ^ (0x69 ^ 0x20))
                & ((0x55 ^ 0x58) << (" ".length() << " ".length()) ^ (0x3b ^ 0x58) ^ -" ".length());
        constants52[3] = (0x10 ^ 7) << " ".length() ^ (8 ^ 0x23);
        constants52[4] = "   ".length() << " ".length();
        constants52[5] = " ".length() << (" ".length() << " ".length());
        constants52[6] = " ".length();
        constants52[7] = (0xae ^ 0xb7) << (" ".length() << " ".length());
        constants52[8] = (0x57 ^ 0x6c ^ (0x6f ^ 0x58) << " ".length()) << " ".length();
        constants52[9] = ((0x9d ^ 0x96) << "   ".length()) + (0xa5 ^ 0x82) - (0x44 ^ 0xb) + (21 + 72 - 66 + 100);
        constants52[10] = " ".length() << (0x8a ^ 0x8d);
        constants52[11] = (0x7c ^ 0x25 ^ (0x3f ^ 0x2a) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length()));
        constants52[12] = (0x75 ^ 0x4a) << " ".length();
        constants52[13] = (0x7b ^ 0x7e
                ^ (0xab ^ 0xb8) << (" ".length() << " ".length()) & ~((0xa1 ^ 0xb2) << (" ".length() << " ".length())))
                << (0x40 ^ 0x13 ^ (0xd ^ 0x26) << " ".length());
        constants52[14] = ("   ".length() << " ".length() ^ (0x17 ^ 0x6c)) << " ".length();
        constants52[15] = ((0x1d ^ 0x18) << (" ".length() << " ".length()) ^ (0xac ^ 0xbd)) << " ".length();
        constants52[16] = (0xbf ^ 0xa6 ^ (0xb5 ^ 0xac) << (" ".length() << " ".length())) << "   ".length();
        constants52[17] = (160 + 324 - 212 + 111 << " ".length()) + (1905 + 3460 - 2238 + 728 << " ".length())
                - (67 + 54 - -47 + 951) + (34 + 13 - -59 + 85 << "   ".length());
        constants52[18] = (0x9c ^ 0x99) << ("   ".length() << " ".length());
        constants52[19] = 144 + 142 - 129 + 30 ^ (0x57 ^ 0x44) << "   ".length();
        constants52[20] = ((0x81 ^ 0xc0) << " ".length() ^ 26 + 73 - -33 + 5) << "   ".length();
        constants52[21] = (0x8f ^ 0x82) << " ".length();
        constants52[22] = "   ".length() << (" ".length() << " ".length());
        constants52[23] = 0x67 ^ 0x48 ^ (0x35 ^ 0x30) << "   ".length();
        constants52[24] = ((0xcc ^ 0x9d) << " ".length() ^ 56 + 40 - 20 + 93) << " ".length();
        constants52[25] = "   ".length() << "   ".length();
        constants52[26] = (0x13 ^ 0x62 ^ (0x6f ^ 0x62) << "   ".length()) << " ".length();
        constants52[27] = (" ".length() << "   ".length() ^ (0x23 ^ 0x2e)) << (" ".length() << " ".length());
        constants52[28] = ((0x73 ^ 0x76) << "   ".length() ^ (0xe8 ^ 0xc7)) << (" ".length() << " ".length());
        constants52[29] = 4116914 + 2327848 - 6382263 + 5657894;
        constants52[30] = (403705 + 548190 - 351451 + 74477 << " ".length())
                + (43916 + 96000 - -173199 + 42200 << " ".length()) - (314903 + 402270 - 706255 + 1340105)
                + (150865 + 35683 - 77180 + 58683 << (" ".length() << " ".length())) << "   ".length();
        constants52[31] = " ".length() << "   ".length();
        constants52[32] = "   ".length();
        constants52[33] = 13 + 44 - -3 + 85 ^ (0x51 ^ 0x7e) << (" ".length() << " ".length());
        constants52[34] = (0x88 ^ 0xab) << " ".length();
    }
}
