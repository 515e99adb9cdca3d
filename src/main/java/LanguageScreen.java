
/**
 * Shows a boxed list of language names over an animated backdrop and lets the user pick one with
 * keys or a tap. start() sizes and centres the box, sets up the shared Backdrop and builds the
 * soft keys. update() advances the backdrop's frame counter, and paint() draws the box, title
 * plate and rows, highlighting selectedIndex. handleInput() moves or confirms the selection, and
 * confirming reaches onEvent, which stores the index in Texts and Prefs, reloads the texts and
 * restarts the current screen. Every layout number, colour and event id comes from constants52,
 * which the static block fills before any instance exists.
 */
public final class LanguageScreen
extends FullScreenApp
implements FrameListener {
    /**
     * Box geometry in screen pixels, recomputed in each start(). paint draws rows from it and
     * handleInput builds its tap area from the same values, so the hit area follows the drawn box.
     */
    private int boxWidth;
    private int boxHeight;
    private int boxX;
    private int boxY;
    /**
     * Index of the highlighted row. This initializer reads constants52, so it depends on the
     * static block having filled the table before the first instance is built.
     */
    private int selectedIndex = LanguageScreen.constants52[0];
    /**
     * Holds every layout number, colour and event id used here. initConstants fills it, and
     * clears() drops it.
     */
    private static int[] constants52;

    static {
        // The table must be built here, before any constructor runs, because the selectedIndex
        // initializer reads from it.
        Static.regClass(61);
        LanguageScreen.cinitclone();
    }

    @Override
    public final void start() {
        Backdrop.height = Engine.screenHeight;
        if (LanguageScreen.isEqual(Backdrop.mode, LanguageScreen.constants52[1])) {
            Backdrop.setMode(LanguageScreen.constants52[2]);
        } else {
            // This uses the timerMode left from the previous visit, because the new value is only
            // drawn further down. Each visit therefore shows the backdrop mode picked on the visit
            // before.
            Backdrop.setMode(Settings.timerMode);
        }
        super.start();
        if (LanguageScreen.isNotNull(Backdrop.pendingInput)) {
            Backdrop.pendingInput = null;
        }
        // time-based value in 0..8; two of the values are remapped
        if (!LanguageScreen.isNotEqual(Settings.timerMode = (byte)(int)(System.currentTimeMillis() % 9L), LanguageScreen.constants52[3]) || LanguageScreen.isEqual(Settings.timerMode, LanguageScreen.constants52[4])) {
            // For example, a clock reading ending in 1234 ms gives 1234 % 9 = 1. A result equal to
            // constants52[3] or constants52[4] is replaced by constants52[5].
            Settings.timerMode = (byte)LanguageScreen.constants52[5];
        }
        Backdrop.setVisible(LanguageScreen.constants52[6] != 0);
        Backdrop.frameCounter = LanguageScreen.constants52[7];
        this.boxWidth = LanguageScreen.constants52[8];
        this.boxHeight = LanguageScreen.constants52[9];
        // The box shrinks to the alternate size when the screen width equals constants52[10] or
        // the height is at most constants52[11].
        if (!LanguageScreen.isNotEqual(Engine.screenWidth, LanguageScreen.constants52[10]) || LanguageScreen.isAtMost(Engine.screenHeight, LanguageScreen.constants52[11])) {
            this.boxWidth = LanguageScreen.constants52[12];
            this.boxHeight = LanguageScreen.constants52[13];
        }
        // Half the screen minus half the box centres it, with both halves rounded down by integer
        // division. A box exactly as wide as the screen gets boxX 0.
        this.boxX = Engine.screenWidth / LanguageScreen.constants52[1] - this.boxWidth / LanguageScreen.constants52[1];
        this.boxY = Engine.screenHeight / LanguageScreen.constants52[1] - this.boxHeight / LanguageScreen.constants52[1];
        // On short screens the box moves up by constants52[15], the same inset paint uses to
        // indent the rows.
        if (LanguageScreen.isAtMost(Engine.screenHeight, LanguageScreen.constants52[14])) {
            this.boxY -= LanguageScreen.constants52[15];
        }
        // In touch mode the middle key has no label, because a tap on a row confirms it directly
        // in handleInput.
        String string = LanguageScreen.isNonZero(Engine.touchMode ? 1 : 0) ? "" : Texts.selectLabel;
        // The middle key sends id constants52[16] back to this screen's onEvent, the same id
        // handleInput raises on a tap. The back key hands id constants52[17] to the main screen.
        this.middleKey = new LoadRequest(string, this, LanguageScreen.constants52[16], null);
        this.rightKey = new LoadRequest(Texts.backLabel, Screens.mainScreen, LanguageScreen.constants52[17], null);
        this.selectedIndex = LanguageScreen.constants52[0];
        if (LanguageScreen.isZero(Engine.touchMode ? 1 : 0)) {
            // In keypad mode the first drawn row is highlighted, since paint's loop starts n at
            // constants52[2].
            this.selectedIndex = LanguageScreen.constants52[2];
        }
        // On wide touch screens the two keys sit on either side of the centre line, a fixed
        // distance above the bottom edge.
        if (LanguageScreen.isNonZero(Engine.touchMode ? 1 : 0) && LanguageScreen.isAtLeast(Engine.screenWidth, LanguageScreen.constants52[18])) {
            this.middleKey.x = Engine.screenWidth / LanguageScreen.constants52[1] - LanguageScreen.constants52[19];
            this.rightKey.x = Engine.screenWidth / LanguageScreen.constants52[1] + LanguageScreen.constants52[20];
            this.middleKey.y = this.rightKey.y = Engine.screenHeight - LanguageScreen.constants52[21];
        }
    }

    @Override
    public final void paint(Painter painter) {
        // Clears the whole screen before the backdrop so nothing from the previous frame shows
        // through.
        painter.setColor(LanguageScreen.constants52[2]);
        painter.fillRect(LanguageScreen.constants52[2], LanguageScreen.constants52[2], Engine.screenWidth, Engine.screenHeight);
        Backdrop.draw(painter);
        TileDrawer.renderBorder(this.boxX, this.boxY, this.boxWidth, this.boxHeight, painter);
        // The title plate's width is the title string's width plus padding. It is filled dark,
        // then outlined light with the identical rectangle so the outline sits exactly on the
        // fill.
        painter.setColor(TileDrawer.darkColor);
        painter.fillRoundRect(Engine.centerX - Fonts.title.stringWidth(Texts.languageTitle) / LanguageScreen.constants52[1] - LanguageScreen.constants52[22], this.boxY + LanguageScreen.constants52[23], Fonts.title.stringWidth(Texts.languageTitle) + LanguageScreen.constants52[24], LanguageScreen.constants52[25], LanguageScreen.constants52[4], LanguageScreen.constants52[4]);
        painter.setColor(TileDrawer.lightColor);
        painter.drawRoundRect(Engine.centerX - Fonts.title.stringWidth(Texts.languageTitle) / LanguageScreen.constants52[1] - LanguageScreen.constants52[22], this.boxY + LanguageScreen.constants52[23], Fonts.title.stringWidth(Texts.languageTitle) + LanguageScreen.constants52[24], LanguageScreen.constants52[25], LanguageScreen.constants52[4], LanguageScreen.constants52[4]);
        Fonts.title.drawString(painter, Texts.languageTitle, Engine.centerX, this.boxY + LanguageScreen.constants52[22], LanguageScreen.constants52[1]);
        String[] names = Texts.languageNames;
        int top = this.boxY + LanguageScreen.constants52[26];
        // Row n sits at top + n * constants52[19]. The same row height is used to turn a tap back
        // into an index in handleInput.
        for (int n = LanguageScreen.constants52[2]; !LanguageScreen.isAtLeast(n, names.length); ++n) {
            painter.setColor(TileDrawer.darkColor);
            // Each row is filled dark and outlined. A selected row is then drawn over in light, so
            // the highlight depends on this fill-then-overdraw order.
            painter.fillRect(this.boxX + LanguageScreen.constants52[15], top + n * LanguageScreen.constants52[19], this.boxWidth - LanguageScreen.constants52[27], LanguageScreen.constants52[28]);
            painter.setColor(LanguageScreen.constants52[29]);
            painter.drawRect(this.boxX + LanguageScreen.constants52[15], top + n * LanguageScreen.constants52[19], this.boxWidth - LanguageScreen.constants52[27], LanguageScreen.constants52[28]);
            // highlight the selected entry
            if (LanguageScreen.isEqual(n, this.selectedIndex)) {
                painter.setColor(TileDrawer.lightColor);
                painter.fillRect(this.boxX + LanguageScreen.constants52[15], top + n * LanguageScreen.constants52[19], this.boxWidth - LanguageScreen.constants52[27], LanguageScreen.constants52[28]);
                painter.setColor(LanguageScreen.constants52[30]);
                painter.drawRect(this.boxX + LanguageScreen.constants52[15], top + n * LanguageScreen.constants52[19], this.boxWidth - LanguageScreen.constants52[27], LanguageScreen.constants52[28]);
            }
            // The name is centred on the box's middle and sits constants52[31] pixels below the
            // row's top.
            Fonts.normal.drawString(painter, names[n], this.boxX + this.boxWidth / LanguageScreen.constants52[1], top + n * LanguageScreen.constants52[19] + LanguageScreen.constants52[31], LanguageScreen.constants52[1]);
        }
        // The soft-key tiles are drawn last so they stay on top of the list and the backdrop.
        super.paint(painter);
        TileDrawer.renderTiles(painter, this.leftKey, this.middleKey, this.rightKey);
    }

    @Override
    public final void update() {
        // Advances the backdrop by constants52[6] per frame. Once it passes screenWidth *
        // constants52[32] + constants52[7], it restarts from constants52[7], the same value
        // start() assigns.
        if (LanguageScreen.isGreater(Backdrop.frameCounter += LanguageScreen.constants52[6], Engine.screenWidth * LanguageScreen.constants52[32] + LanguageScreen.constants52[7])) {
            Backdrop.frameCounter = LanguageScreen.constants52[7];
        }
        super.update();
    }

    @Override
    public final void handleInput() {
        // any of the keys at indices 2, 4, 6 and 8 toggles between the two entries
        if (!LanguageScreen.isZero(Engine.keyPressed[LanguageScreen.constants52[1]] ? 1 : 0) || !LanguageScreen.isZero(Engine.keyPressed[LanguageScreen.constants52[5]] ? 1 : 0) || !LanguageScreen.isZero(Engine.keyPressed[LanguageScreen.constants52[4]] ? 1 : 0) || LanguageScreen.isNonZero(Engine.keyPressed[LanguageScreen.constants52[31]] ? 1 : 0)) {
            // Only two values are ever produced here: a zero index becomes constants52[6], and any
            // other becomes constants52[2].
            this.selectedIndex = LanguageScreen.isZero(this.selectedIndex) ? LanguageScreen.constants52[6] : LanguageScreen.constants52[2];
        }
        // Only a release inside the list area acts. It confirms the selection even when
        // pointerPressed is false, in which case the earlier selection is kept.
        if (LanguageScreen.isNonZero(Engine.pointerReleased ? 1 : 0) && LanguageScreen.isNonZero(Engine.isPointerIn(this.boxX + LanguageScreen.constants52[15], this.boxY + LanguageScreen.constants52[33], this.boxWidth - LanguageScreen.constants52[15], LanguageScreen.constants52[34]) ? 1 : 0)) {
            if (LanguageScreen.isNonZero(Engine.pointerPressed ? 1 : 0)) {
                // Integer division turns the offset below the list top into a row. An offset of
                // constants52[19] - 1 still gives row 0, and exactly constants52[19] gives row 1.
                this.selectedIndex = (Engine.pointerY - (this.boxY + LanguageScreen.constants52[33])) / LanguageScreen.constants52[19];
            }
            this.onEvent(LanguageScreen.constants52[16], null);
        }
        // The base class handles soft-key presses after the list has reacted, and the engine is
        // refreshed on every call.
        super.handleInput();
        Engine.refresh();
    }

    @Override
    public final void onEvent(int id, Object arg) {
        // Only id 1000 is handled; any other id is ignored.
        switch (id) {
            case 1000: {
                Engine.dialog = null;
                int languageIndex = 0;
                // Row 0 maps to language constants52[2], and every other selection maps to
                // constants52[6].
                languageIndex = LanguageScreen.isZero(this.selectedIndex) ? LanguageScreen.constants52[2] : LanguageScreen.constants52[6];
                // The index must be set before Texts.load() so that the load reads the new
                // language. It is also written under "indLanguage" before Prefs.save() so the
                // saved preferences include it.
                Texts.languageIndex = languageIndex;
                Prefs.putInt("indLanguage", languageIndex);
                Texts.load();
                Prefs.save();
                // Restarting the current screen rebuilds its labels. When that screen is this one,
                // start() reads Texts.selectLabel and Texts.backLabel again in the newly loaded
                // language.
                Engine.menu.refresh();
                Engine.currentScreen.start();
            }
        }
    }

    /**
     * Rebuilds constants52 from scratch; calling it again replaces the array with a fresh one.
     */
    public static void cinitclone() {
        LanguageScreen.initConstants();
    }

    private static void initConstants() {
        // All 35 slots, indices 0 through 34, are assigned below.
        LanguageScreen.constants52 = new int[35];
        LanguageScreen.constants52[0] = -" ".length();
        LanguageScreen.constants52[1] = " ".length() << " ".length();
        LanguageScreen.constants52[2] = ((0x58 ^ 0x57) << " ".length() ^ (0x69 ^ 0x20)) & ((0x55 ^ 0x58) << (" ".length() << " ".length()) ^ (0x3b ^ 0x58) ^ -" ".length());
        LanguageScreen.constants52[3] = (0x10 ^ 7) << " ".length() ^ (8 ^ 0x23);
        LanguageScreen.constants52[4] = "   ".length() << " ".length();
        LanguageScreen.constants52[5] = " ".length() << (" ".length() << " ".length());
        LanguageScreen.constants52[6] = " ".length();
        LanguageScreen.constants52[7] = (0xae ^ 0xb7) << (" ".length() << " ".length());
        LanguageScreen.constants52[8] = (0x57 ^ 0x6c ^ (0x6f ^ 0x58) << " ".length()) << " ".length();
        LanguageScreen.constants52[9] = ((0x9d ^ 0x96) << "   ".length()) + (0xa5 ^ 0x82) - (0x44 ^ 0xb) + (21 + 72 - 66 + 100);
        LanguageScreen.constants52[10] = " ".length() << (0x8a ^ 0x8d);
        LanguageScreen.constants52[11] = (0x7c ^ 0x25 ^ (0x3f ^ 0x2a) << (" ".length() << " ".length())) << (" ".length() << (" ".length() << " ".length()));
        LanguageScreen.constants52[12] = (0x75 ^ 0x4a) << " ".length();
        LanguageScreen.constants52[13] = (0x7b ^ 0x7e ^ (0xab ^ 0xb8) << (" ".length() << " ".length()) & ~((0xa1 ^ 0xb2) << (" ".length() << " ".length()))) << (0x40 ^ 0x13 ^ (0xd ^ 0x26) << " ".length());
        LanguageScreen.constants52[14] = ("   ".length() << " ".length() ^ (0x17 ^ 0x6c)) << " ".length();
        LanguageScreen.constants52[15] = ((0x1d ^ 0x18) << (" ".length() << " ".length()) ^ (0xac ^ 0xbd)) << " ".length();
        LanguageScreen.constants52[16] = (0xbf ^ 0xa6 ^ (0xb5 ^ 0xac) << (" ".length() << " ".length())) << "   ".length();
        LanguageScreen.constants52[17] = (160 + 324 - 212 + 111 << " ".length()) + (1905 + 3460 - 2238 + 728 << " ".length()) - (67 + 54 - -47 + 951) + (34 + 13 - -59 + 85 << "   ".length());
        LanguageScreen.constants52[18] = (0x9c ^ 0x99) << ("   ".length() << " ".length());
        LanguageScreen.constants52[19] = 144 + 142 - 129 + 30 ^ (0x57 ^ 0x44) << "   ".length();
        LanguageScreen.constants52[20] = ((0x81 ^ 0xc0) << " ".length() ^ 26 + 73 - -33 + 5) << "   ".length();
        LanguageScreen.constants52[21] = (0x8f ^ 0x82) << " ".length();
        LanguageScreen.constants52[22] = "   ".length() << (" ".length() << " ".length());
        LanguageScreen.constants52[23] = 0x67 ^ 0x48 ^ (0x35 ^ 0x30) << "   ".length();
        LanguageScreen.constants52[24] = ((0xcc ^ 0x9d) << " ".length() ^ 56 + 40 - 20 + 93) << " ".length();
        LanguageScreen.constants52[25] = "   ".length() << "   ".length();
        LanguageScreen.constants52[26] = (0x13 ^ 0x62 ^ (0x6f ^ 0x62) << "   ".length()) << " ".length();
        LanguageScreen.constants52[27] = (" ".length() << "   ".length() ^ (0x23 ^ 0x2e)) << (" ".length() << " ".length());
        LanguageScreen.constants52[28] = ((0x73 ^ 0x76) << "   ".length() ^ (0xe8 ^ 0xc7)) << (" ".length() << " ".length());
        LanguageScreen.constants52[29] = 4116914 + 2327848 - 6382263 + 5657894;
        LanguageScreen.constants52[30] = (403705 + 548190 - 351451 + 74477 << " ".length()) + (43916 + 96000 - -173199 + 42200 << " ".length()) - (314903 + 402270 - 706255 + 1340105) + (150865 + 35683 - 77180 + 58683 << (" ".length() << " ".length())) << "   ".length();
        LanguageScreen.constants52[31] = " ".length() << "   ".length();
        LanguageScreen.constants52[32] = "   ".length();
        LanguageScreen.constants52[33] = 13 + 44 - -3 + 85 ^ (0x51 ^ 0x7e) << (" ".length() << " ".length());
        LanguageScreen.constants52[34] = (0x88 ^ 0xab) << " ".length();
    }

    /**
     * These wrappers perform every comparison above and add nothing beyond the single operator
     * each one applies.
     */
    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Once the table is null, start, paint, update, handleInput and even a new instance throw
     * NullPointerException until cinitclone() builds it again.
     */
    public static void clears() {
        constants52 = null;
    }
}
