/*
 * A full-screen language picker. init loads scene assets, sizes and positions a panel from the
 * screen size, and builds the confirm and back buttons. render draws the background, the panel, a
 * framed title and one row per entry in Texts.languages, highlighting the selected row.
 * handleInput changes the selection from direction keys or a pointer tap, and handleEvent turns
 * that choice into a saved language setting. Every number comes from the static constants52 table,
 * so the static initializer must fill it before any instance method runs; once clears() nulls it,
 * any method that indexes it throws NullPointerException.
 */
package app.net6;

public final class ScreenPainter extends FullScreenApp implements FrameListener {
    /**
     * Panel size and top-left corner are computed once in init; render and the pointer hit test in
     * handleInput both read them.
     */
    private int panelWidth;
    private int panelHeight;
    private int panelX;
    private int panelY;
    /**
     * Index of the highlighted row; handleEvent only checks whether it is zero, so every non-zero
     * row maps to the same language.
     */
    private int selected = ScreenPainter.constants52[0];
    /**
     * Built by initConstants from the static initializer; holds colors, sizes, offsets, key
     * indices and event codes.
     */
    private static int[] constants52;
    
    @Override
    public final void init() {
        Drawable.viewHeight = SnowScene.height;
        // In one mode a fixed table entry picks the asset set; otherwise the stored scene id is
        // used.
        if (isEqual(SnowScene.mode, ScreenPainter.constants52[1])) {
            SnowScene.loadAssets(ScreenPainter.constants52[2]);
        }
        else {
            SnowScene.loadAssets(SceneConfig.sceneId);
        }
        super.init();
        if (isNotNull(Drawable.activeInstance)) {
            Drawable.activeInstance = null;
        }
        // pick a random scene for the next start, avoiding 5 and 6
        if (!isNotEqual(SceneConfig.sceneId = (byte)(int)(System.currentTimeMillis() % 9L), ScreenPainter.constants52[3]) || isEqual(SceneConfig.sceneId, ScreenPainter.constants52[4])) {
            SceneConfig.sceneId = (byte)ScreenPainter.constants52[5];
        }
        // The visibility flag and the shared Drawable.timer are reset here; update later advances
        // and wraps that timer.
        Drawable.setVisible(ScreenPainter.constants52[6] != 0);
        Drawable.timer = ScreenPainter.constants52[7];
        this.panelWidth = ScreenPainter.constants52[8];
        this.panelHeight = ScreenPainter.constants52[9];
        // Screens of one exact width, or no taller than a threshold, get the alternative panel
        // size.
        if (!isNotEqual(SnowScene.width, ScreenPainter.constants52[10]) || isAtMost(SnowScene.height, ScreenPainter.constants52[11])) {
            this.panelWidth = ScreenPainter.constants52[12];
            this.panelHeight = ScreenPainter.constants52[13];
        }
        // Screen and panel sizes are divided by the same table entry, so one origin formula serves
        // both panel sizes.
        this.panelX = SnowScene.width / ScreenPainter.constants52[1] - this.panelWidth / ScreenPainter.constants52[1];
        this.panelY = SnowScene.height / ScreenPainter.constants52[1] - this.panelHeight / ScreenPainter.constants52[1];
        // On short screens the panel is moved further up by a fixed offset.
        if (isAtMost(SnowScene.height, ScreenPainter.constants52[14])) {
            this.panelY -= ScreenPainter.constants52[15];
        }
        // On touch screens the confirm button's label is left empty, since a tap on a row confirms
        // directly.
        final String s = (isNonZero(SnowScene.touchScreen ? 1 : 0) ? "" : Texts.confirmLabel);
        // The left button routes its event code back to this screen's handleEvent; the back button
        // goes to the shared main listener instead.
        this.leftButton = new InstanceHolder(s, this, ScreenPainter.constants52[16], null);
        this.rightButton = new InstanceHolder(Texts.backLabel, SnowScene.mainListener, ScreenPainter.constants52[17], null);
        this.selected = ScreenPainter.constants52[0];
        if (isZero(SnowScene.touchScreen ? 1 : 0)) {
            this.selected = ScreenPainter.constants52[2];
        }
        // On wide enough touch screens both buttons sit near the bottom, one left and one right of
        // the horizontal center.
        if (isNonZero(SnowScene.touchScreen ? 1 : 0) && isAtLeast(SnowScene.width, ScreenPainter.constants52[18])) {
            this.leftButton.x = SnowScene.width / ScreenPainter.constants52[1] - ScreenPainter.constants52[19];
            this.rightButton.x = SnowScene.width / ScreenPainter.constants52[1] + ScreenPainter.constants52[20];
            this.leftButton.y = this.rightButton.y = SnowScene.height - ScreenPainter.constants52[21];
        }
    }
    
    @Override
    public final void render(final Painter painter) {
        painter.setColor(ScreenPainter.constants52[2]);
        // Clears the full screen before the background, so nothing from the previous frame shows
        // through.
        painter.fillRect(ScreenPainter.constants52[2], ScreenPainter.constants52[2], SnowScene.width, SnowScene.height);
        SnowScene.drawBackground(painter);
        Ui.drawPanel(this.panelX, this.panelY, this.panelWidth, this.panelHeight, painter);
        painter.setColor(Ui.fillColor);
        // The title box is sized from the title string's rendered width plus padding and is
        // centered on SnowScene.centerX; the outline on the next lines uses the same rectangle.
        painter.fillRoundRect(SnowScene.centerX - Fonts.title.stringWidth(Texts.title) / ScreenPainter.constants52[1] - ScreenPainter.constants52[22], this.panelY + ScreenPainter.constants52[23], Fonts.title.stringWidth(Texts.title) + ScreenPainter.constants52[24], ScreenPainter.constants52[25], ScreenPainter.constants52[4], ScreenPainter.constants52[4]);
        painter.setColor(Ui.accentColor);
        painter.drawRoundRect(SnowScene.centerX - Fonts.title.stringWidth(Texts.title) / ScreenPainter.constants52[1] - ScreenPainter.constants52[22], this.panelY + ScreenPainter.constants52[23], Fonts.title.stringWidth(Texts.title) + ScreenPainter.constants52[24], ScreenPainter.constants52[25], ScreenPainter.constants52[4], ScreenPainter.constants52[4]);
        Fonts.title.drawString(painter, Texts.title, SnowScene.centerX, this.panelY + ScreenPainter.constants52[22], ScreenPainter.constants52[1]);
        final String[] names = Texts.languages;
        // Rows start at a fixed offset below the panel top and are spaced by constants52[19];
        // handleInput divides by the same spacing to turn a tap into a row index.
        final int top = this.panelY + ScreenPainter.constants52[26];
        for (int index = ScreenPainter.constants52[2]; !isAtLeast(index, names.length); index++) {
            painter.setColor(Ui.fillColor);
            painter.fillRect(this.panelX + ScreenPainter.constants52[15], top + index * ScreenPainter.constants52[19], this.panelWidth - ScreenPainter.constants52[27], ScreenPainter.constants52[28]);
            painter.setColor(ScreenPainter.constants52[29]);
            painter.drawRect(this.panelX + ScreenPainter.constants52[15], top + index * ScreenPainter.constants52[19], this.panelWidth - ScreenPainter.constants52[27], ScreenPainter.constants52[28]);
            // The selected row is drawn again over the normal fill in the accent color, with a
            // different border color.
            if (isEqual(index, this.selected)) {
                painter.setColor(Ui.accentColor);
                painter.fillRect(this.panelX + ScreenPainter.constants52[15], top + index * ScreenPainter.constants52[19], this.panelWidth - ScreenPainter.constants52[27], ScreenPainter.constants52[28]);
                painter.setColor(ScreenPainter.constants52[30]);
                painter.drawRect(this.panelX + ScreenPainter.constants52[15], top + index * ScreenPainter.constants52[19], this.panelWidth - ScreenPainter.constants52[27], ScreenPainter.constants52[28]);
            }
            Fonts.text.drawString(painter, names[index], this.panelX + this.panelWidth / ScreenPainter.constants52[1], top + index * ScreenPainter.constants52[19] + ScreenPainter.constants52[31], ScreenPainter.constants52[1]);
        }
        // The parent render runs after the rows, so whatever it draws ends up on top of the list;
        // the buttons are drawn last.
        super.render(painter);
        Ui.drawButtons(painter, this.centerButton, this.leftButton, this.rightButton);
    }
    
    @Override
    public final void update() {
        // The timer advances by one step each frame and goes back to its start value once it
        // passes a limit that grows with screen width.
        if (isGreater(Drawable.timer += ScreenPainter.constants52[6], SnowScene.width * ScreenPainter.constants52[32] + ScreenPainter.constants52[7])) {
            Drawable.timer = ScreenPainter.constants52[7];
        }
        super.update();
    }
    
    @Override
    public final void handleInput() {
        // any direction key toggles between the two entries
        if (!isZero(SnowScene.keysPressed[ScreenPainter.constants52[1]] ? 1 : 0) || !isZero(SnowScene.keysPressed[ScreenPainter.constants52[5]] ? 1 : 0) || !isZero(SnowScene.keysPressed[ScreenPainter.constants52[4]] ? 1 : 0) || isNonZero(SnowScene.keysPressed[ScreenPainter.constants52[31]] ? 1 : 0)) {
            this.selected = ((isZero(this.selected)) ? ScreenPainter.constants52[6] : ScreenPainter.constants52[2]);
        }
        // A pointer release inside the list area always confirms. The row is recomputed only when
        // the press flag is also set; otherwise the current selection is kept.
        if (isNonZero(SnowScene.pointerReleased ? 1 : 0) && isNonZero(SnowScene.pointerIn(this.panelX + ScreenPainter.constants52[15], this.panelY + ScreenPainter.constants52[33], this.panelWidth - ScreenPainter.constants52[15], ScreenPainter.constants52[34]) ? 1 : 0)) {
            if (isNonZero(SnowScene.pointerPressed ? 1 : 0)) {
                // The vertical distance from the list top is divided by the row spacing; for
                // example, a tap one and a half spacings down gives row 1.
                this.selected = (SnowScene.pointerY - (this.panelY + ScreenPainter.constants52[33])) / ScreenPainter.constants52[19];
            }
            // Passes the same event code the left button was built with, so a tap acts like
            // pressing confirm.
            this.handleEvent(ScreenPainter.constants52[16], null);
        }
        super.handleInput();
        // Keys are cleared only after super.handleInput(), so the parent still sees this frame's
        // presses and they cannot repeat next frame.
        SnowScene.clearKeys();
    }
    
    @Override
    public final void handleEvent(final int n, final Object o) {
        switch (n) {
            // Event code for the confirm action.
            case 1000: {
                // The cached scene is dropped so refresh() and the menu's init() rebuild it with
                // the new language's texts.
                SnowScene.cache = null;
                int language;
                if (isZero(this.selected)) {
                    language = ScreenPainter.constants52[2];
                }
                else {
                    language = ScreenPainter.constants52[6];
                }
                Texts.language = language;
                final int saved = language;
                // Stores the index under "indLanguage" before save() writes the settings out;
                // Texts.reload() runs after Texts.language is set so it picks up the new value.
                Settings.putInt("indLanguage", saved);
                Texts.reload();
                Settings.save();
                SnowScene.refresh();
                // Re-running the main menu's init rebuilds its labels with the reloaded texts.
                SnowScene.mainMenu.init();
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Entry point called by the static initializer to fill the constants table.
     */
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        // The table is rebuilt from scratch on each call, so calling this after clears() restores
        // it.
        ScreenPainter.constants52 = new int[35];
        ScreenPainter.constants52[0] = -" ".length();
        ScreenPainter.constants52[1] = " ".length() << " ".length();
        ScreenPainter.constants52[2] = ((0x58 ^ 0x57) << " ".length() ^ (0x69 ^ 0x20)) & ((0x55 ^ 0x58) << (" ".length() << " ".length()) ^ (0x3b ^ 0x58) ^ -" ".length());
        ScreenPainter.constants52[3] = (0x10 ^ 7) << " ".length() ^ (8 ^ 0x23);
        ScreenPainter.constants52[4] = "   ".length() << " ".length();
        ScreenPainter.constants52[5] = " ".length() << (" ".length() << " ".length());
        ScreenPainter.constants52[6] = " ".length();
        ScreenPainter.constants52[7] = (0xae ^ 0xb7) << (" ".length() << " ".length());
        ScreenPainter.constants52[8] = (0x57 ^ 0x6c ^ (0x6f ^ 0x58) << " ".length()) << " ".length();
        ScreenPainter.constants52[9] = ((0x9d ^ 0x96) << "   ".length()) + (0xa5 ^ 0x82) - (0x44 ^ 0xb) + (21 + 72 - 66 + 100);
        ScreenPainter.constants52[10] = " ".length() << (0x8a ^ 0x8d);
        ScreenPainter.constants52[11] = (0x7c ^ 0x25 ^ (0x3f ^ 0x2a) << (" ".length() << " ".length())) << (" ".length() << (" ".length() << " ".length()));
        ScreenPainter.constants52[12] = (0x75 ^ 0x4a) << " ".length();
        ScreenPainter.constants52[13] = (0x7b ^ 0x7e ^ (0xab ^ 0xb8) << (" ".length() << " ".length()) & ~((0xa1 ^ 0xb2) << (" ".length() << " ".length()))) << (0x40 ^ 0x13 ^ (0xd ^ 0x26) << " ".length());
        ScreenPainter.constants52[14] = ("   ".length() << " ".length() ^ (0x17 ^ 0x6c)) << " ".length();
        ScreenPainter.constants52[15] = ((0x1d ^ 0x18) << (" ".length() << " ".length()) ^ (0xac ^ 0xbd)) << " ".length();
        ScreenPainter.constants52[16] = (0xbf ^ 0xa6 ^ (0xb5 ^ 0xac) << (" ".length() << " ".length())) << "   ".length();
        ScreenPainter.constants52[17] = (160 + 324 - 212 + 111 << " ".length()) + (1905 + 3460 - 2238 + 728 << " ".length()) - (67 + 54 - -47 + 951) + (34 + 13 - -59 + 85 << "   ".length());
        ScreenPainter.constants52[18] = (0x9c ^ 0x99) << ("   ".length() << " ".length());
        ScreenPainter.constants52[19] = 144 + 142 - 129 + 30 ^ (0x57 ^ 0x44) << "   ".length();
        ScreenPainter.constants52[20] = ((0x81 ^ 0xc0) << " ".length() ^ 26 + 73 - -33 + 5) << "   ".length();
        ScreenPainter.constants52[21] = (0x8f ^ 0x82) << " ".length();
        ScreenPainter.constants52[22] = "   ".length() << (" ".length() << " ".length());
        ScreenPainter.constants52[23] = 0x67 ^ 0x48 ^ (0x35 ^ 0x30) << "   ".length();
        ScreenPainter.constants52[24] = ((0xcc ^ 0x9d) << " ".length() ^ 56 + 40 - 20 + 93) << " ".length();
        ScreenPainter.constants52[25] = "   ".length() << "   ".length();
        ScreenPainter.constants52[26] = (0x13 ^ 0x62 ^ (0x6f ^ 0x62) << "   ".length()) << " ".length();
        ScreenPainter.constants52[27] = (" ".length() << "   ".length() ^ (0x23 ^ 0x2e)) << (" ".length() << " ".length());
        ScreenPainter.constants52[28] = ((0x73 ^ 0x76) << "   ".length() ^ (0xe8 ^ 0xc7)) << (" ".length() << " ".length());
        ScreenPainter.constants52[29] = 4116914 + 2327848 - 6382263 + 5657894;
        ScreenPainter.constants52[30] = (403705 + 548190 - 351451 + 74477 << " ".length()) + (43916 + 96000 - -173199 + 42200 << " ".length()) - (314903 + 402270 - 706255 + 1340105) + (150865 + 35683 - 77180 + 58683 << (" ".length() << " ".length())) << "   ".length();
        ScreenPainter.constants52[31] = " ".length() << "   ".length();
        ScreenPainter.constants52[32] = "   ".length();
        ScreenPainter.constants52[33] = 13 + 44 - -3 + 85 ^ (0x51 ^ 0x7e) << (" ".length() << " ".length());
        ScreenPainter.constants52[34] = (0x88 ^ 0xab) << " ".length();
    }
    
    /**
     * These helpers wrap plain int and reference comparisons; the conditions above use them in
     * place of operators, with booleans passed as 0 or 1.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Releases the table. After this call, any instance method, including init and render, throws
     * NullPointerException until initConstants runs again.
     */
    public static void clears() {
        ScreenPainter.constants52 = null;
    }
    
    static {
        // Registers the class under a numeric id before the constants table is filled.
        Static.regClass(61);
        cinitclone();
    }
}
