/*
 * Runs a full-screen menu that draws a centred panel with a title badge and one row per entry of
 * Texts.items, and lets the user pick one of two rows with direction keys or a touch. setup sizes
 * and places the panel and the two buttons, and it must run before paint or tick, which read those
 * fields. tick changes selectedIndex and, on a touch, sends message 1000 to handleMessage.
 * handleMessage turns the selection into a language index, saves and commits it, and resets the
 * screen. All numbers come from the constants20 table that the static initializer fills.
 */
package net;

public final class ScreenPainter extends FullScreenApp implements FrameListener {

    private int panelWidth;

    private int panelHeight;

    private int panelX;

    private int panelY;

    /**
     * Starts at -1, so no row is highlighted. This field initializer reads constants20, which the
     * static block has already filled.
     */
    private int selectedIndex = ScreenPainter.constants20[0];

    private static int[] constants20;

    static {
        Static.regClass(61);
        cinitclone();
    }

    @Override
    public final void setup() {
        Backdrop.height = GameScreen.height;
        // When mode is 2, panel 0 loads. Otherwise the variant left over from before runs this
        // time, since the variant is only rerolled below.
        if (isEqual(GameScreen.mode, ScreenPainter.constants20[1])) {
            GameScreen.loadPanel(ScreenPainter.constants20[2]);
        } else {
            GameScreen.loadPanel(Theme.variant);
        }
        super.setup();
        if (isNotNull(Backdrop.session)) {
            Backdrop.session = null;
        }
        // The remainder gives 0..8. Values 5 and 6 are turned into 4 below, so only 0..4, 7 and 8
        // can remain.
        Theme.variant = (byte)(System.currentTimeMillis() % 9L);
        if (!isNotEqual(Theme.variant, ScreenPainter.constants20[3]) || isEqual(Theme.variant, ScreenPainter.constants20[4])) {
            Theme.variant = (byte)ScreenPainter.constants20[5];
        }

        // Entry 6 is the constant 1, so the backdrop is always made visible here.
        int newVisible = (ScreenPainter.constants20[6] == 0) ? 0 : 1;
        Backdrop.setVisible(newVisible != 0);
        Backdrop.scrollOffset = constants20[7];
        panelWidth = ScreenPainter.constants20[8];
        panelHeight = ScreenPainter.constants20[9];

        // smaller panel on small screens
        if (!isNotEqual(GameScreen.width, ScreenPainter.constants20[10]) ||
                isAtMost(GameScreen.height, ScreenPainter.constants20[11])) {
            panelWidth = ScreenPainter.constants20[12];
            panelHeight = ScreenPainter.constants20[13];
        }

        // Centres the panel. For example, width 240 and panelWidth 170 give 120 - 85 = 35.
        panelX = GameScreen.width / ScreenPainter.constants20[1] - panelWidth / ScreenPainter.constants20[1];

        panelY = GameScreen.height / ScreenPainter.constants20[1] - panelHeight / ScreenPainter.constants20[1];

        // On screens at most 250 tall, the panel moves up 10 pixels.
        if (isAtMost(GameScreen.height, ScreenPainter.constants20[14])) {
            panelY -= ScreenPainter.constants20[15];
        }

        String title = "";
        // In touch mode the language button gets an empty label. The row itself is then tapped
        // instead.
        int newEnabled = GameScreen.touchMode ? 1 : 0;
        if (!isNonZero(newEnabled)) {
            title = Texts.languageLabel;
        }

        // Uses message id 1000 with this screen as listener, so pressing it reaches the case 1000
        // in handleMessage. The right button sends 8885 to GameScreen.listener.
        languageButton = new LoadRequest(title, this, ScreenPainter.constants20[16], null);

        rightButton = new LoadRequest(Texts.backLabel, GameScreen.listener, ScreenPainter.constants20[17], null);
        // In touch mode the selection stays at -1 and nothing is highlighted. With keys, row 0
        // starts highlighted.
        selectedIndex = ScreenPainter.constants20[0];

        int newVisible2 = GameScreen.touchMode ? 1 : 0;
        if (isZero(newVisible2)) {
            selectedIndex = ScreenPainter.constants20[2];
        }

        int newDirty2 = GameScreen.touchMode ? 1 : 0;
        // On touch screens at least 320 wide, the buttons sit 35 left and 88 right of centre, 26
        // pixels above the bottom edge.
        if (isNonZero(newDirty2) && isAtLeast(GameScreen.width, ScreenPainter.constants20[18])) {
            languageButton.x = GameScreen.width / ScreenPainter.constants20[1] - ScreenPainter.constants20[19];
            rightButton.x = GameScreen.width / ScreenPainter.constants20[1] + ScreenPainter.constants20[20];
            languageButton.y = rightButton.y = GameScreen.height - ScreenPainter.constants20[21];
        }
    }

    @Override
    public final void paint(Painter painter) {
        painter.setColor(ScreenPainter.constants20[2]);
        painter.fillRect(ScreenPainter.constants20[2], ScreenPainter.constants20[2], GameScreen.width, GameScreen.height);
        GameScreen.paintBackground(painter);

        PanelRenderer.drawPanel(panelX, panelY, panelWidth, panelHeight, painter);

        painter.setColor(PanelRenderer.baseColor);

        // The title badge is the title's width plus 22, starting 12 left of the text's half-width,
        // at panelY + 7 and 24 tall with radius-6 corners. The same rectangle is outlined here and
        // then filled.
        painter.drawRoundRect(GameScreen.centerX - Fonts.titleFont.stringWidth(Texts.title) / ScreenPainter.constants20[1] - ScreenPainter.constants20[22], panelY + ScreenPainter.constants20[23], Fonts.titleFont.stringWidth(Texts.title) + ScreenPainter.constants20[24], ScreenPainter.constants20[25], ScreenPainter.constants20[4], ScreenPainter.constants20[4]);

        painter.setColor(PanelRenderer.accentColor);

        painter.fillRoundRect(GameScreen.centerX - Fonts.titleFont.stringWidth(Texts.title) / ScreenPainter.constants20[1] - ScreenPainter.constants20[22], panelY + ScreenPainter.constants20[23], Fonts.titleFont.stringWidth(Texts.title) + ScreenPainter.constants20[24], ScreenPainter.constants20[25], ScreenPainter.constants20[4], ScreenPainter.constants20[4]);

        Fonts.titleFont.drawString(painter, Texts.title, GameScreen.centerX, panelY + ScreenPainter.constants20[22], ScreenPainter.constants20[1]);

        String[] labels = Texts.items;
        // Row i has its top at panelY + 50 + 35*i. It is inset 10 pixels, panelWidth - 20 wide and
        // 28 tall, so there are 7-pixel gaps between rows.
        int baseY = panelY + ScreenPainter.constants20[26];
        for (int index = ScreenPainter.constants20[2]; !isAtLeast(index, labels.length); index++) {
            painter.setColor(PanelRenderer.baseColor);
            painter.fillRect(panelX + ScreenPainter.constants20[15], baseY + index * ScreenPainter.constants20[19], panelWidth - ScreenPainter.constants20[27], ScreenPainter.constants20[28]);

            painter.setColor(ScreenPainter.constants20[29]);
            painter.drawRect(panelX + ScreenPainter.constants20[15], baseY + index * ScreenPainter.constants20[19], panelWidth - ScreenPainter.constants20[27], ScreenPainter.constants20[28]);

            // The selected row is painted over with the accent fill and a second outline. With -1
            // no row matches.
            if (isEqual(index, selectedIndex)) {
                painter.setColor(PanelRenderer.accentColor);
                painter.fillRect(panelX + ScreenPainter.constants20[15], baseY + index * ScreenPainter.constants20[19], panelWidth - ScreenPainter.constants20[27], ScreenPainter.constants20[28]);

                painter.setColor(ScreenPainter.constants20[30]);
                painter.drawRect(panelX + ScreenPainter.constants20[15], baseY + index * ScreenPainter.constants20[19], panelWidth - ScreenPainter.constants20[27], ScreenPainter.constants20[28]);
            }

            Fonts.itemFont.drawString(painter, labels[index], panelX + panelWidth / ScreenPainter.constants20[1], baseY + index * ScreenPainter.constants20[19] + ScreenPainter.constants20[31], ScreenPainter.constants20[1]);
        }

        // Superclass content is drawn before the buttons, so the buttons end up on top.
        super.paint(painter);

        PanelRenderer.drawButtons(painter, extraButton, languageButton, rightButton);
    }

    @Override
    public final void update() {
        // Advances the backdrop by 1 each update and wraps it back to 100 once it passes width*3 +
        // 100. For example, width 240 wraps after 820.
        if (isGreater(Backdrop.scrollOffset += ScreenPainter.constants20[6], GameScreen.width * ScreenPainter.constants20[32] + ScreenPainter.constants20[7])) {
            Backdrop.scrollOffset = ScreenPainter.constants20[7];
        }
        super.update();
    }

    @Override
    public final void tick() {
        // any direction key switches between the two entries
        int nonZeroCheck = GameScreen.flags[ScreenPainter.constants20[1]] ? 1 : 0;
        if (!isZero(nonZeroCheck) || !isZero(GameScreen.flags[ScreenPainter.constants20[5]] ? 1 : 0) || !isZero(GameScreen.flags[ScreenPainter.constants20[4]] ? 1 : 0) || isNonZero(GameScreen.flags[ScreenPainter.constants20[31]] ? 1 : 0)) {
            int nextState;
            // This toggles between rows 0 and 1. An unset -1 is not zero, so the first key press
            // selects row 0.
            if (isZero(selectedIndex)) {
                nextState = ScreenPainter.constants20[6];
            } else {
                nextState = ScreenPainter.constants20[2];
            }
            selectedIndex = nextState;
        }

        int activeFlag = GameScreen.active ? 1 : 0;
        // The hit area starts at panelY + 45 and is 70 tall. That covers the two rows at 35-pixel
        // spacing.
        if (isNonZero(activeFlag) && isNonZero(GameScreen.check(panelX + ScreenPainter.constants20[15], panelY + ScreenPainter.constants20[33], panelWidth - ScreenPainter.constants20[15], ScreenPainter.constants20[34]) ? 1 : 0)) {
            int lockedFlag = GameScreen.locked ? 1 : 0;
            if (isNonZero(lockedFlag)) {
                // Maps the touch position to a row. For example, pos = panelY + 90 gives 45 / 35 =
                // 1.
                selectedIndex = (GameScreen.pos - (panelY + ScreenPainter.constants20[33])) / ScreenPainter.constants20[19];
            }
            // The same path as pressing the language button, so a touch confirms at once.
            handleMessage(ScreenPainter.constants20[16], null);
        }

        super.tick();
        GameScreen.refresh();
    }

    @Override
    public final void handleMessage(int msgId, Object msgData) {
        switch (msgId) {
            default:
                return;
            // Only id 1000 is handled. Every other id returns without any effect.
            case 1000:
                GameScreen.pending = null;

                // Row 0 maps to index 0, and anything else, including -1, maps to 1.
                int languageValue = isZero(selectedIndex) ? ScreenPainter.constants20[2] : ScreenPainter.constants20[6];
                Texts.languageIndex = languageValue;

                int temp = languageValue;
                // The value is saved under "indLanguage" before flush, so the flush writes it out.
                // The commit, the reset and the refresh then rebuild the screens with the new
                // texts.
                Settings.saveValue("indLanguage", temp);

                Texts.commit();
                Settings.flush();
                GameScreen.reset();
                GameScreen.screenManager.refreshAll();
        }
    }

    public static void cinitclone() {
        initStatics();
    }

    /**
     * The indices are fixed positions used throughout the class. Reordering the entries changes
     * the layout, the key flags and the message ids.
     */
    private static void initStatics() {
        constants20 = new int[35];
        constants20[0] = -1;
        constants20[1] = 2;
        constants20[2] = 0;
        constants20[3] = 5;
        constants20[4] = 6;
        constants20[5] = 4;
        constants20[6] = 1;
        constants20[7] = 100;
        constants20[8] = 170;
        constants20[9] = 175;
        constants20[10] = 128;
        constants20[11] = 208;
        constants20[12] = 126;
        constants20[13] = 160;
        constants20[14] = 250;
        constants20[15] = 10;
        constants20[16] = 1000;
        constants20[17] = 8885;
        constants20[18] = 320;
        constants20[19] = 35;
        constants20[20] = 88;
        constants20[21] = 26;
        constants20[22] = 12;
        constants20[23] = 7;
        constants20[24] = 22;
        constants20[25] = 24;
        constants20[26] = 50;
        constants20[27] = 20;
        constants20[28] = 28;
        constants20[29] = 0x574949;
        constants20[30] = 0xA8A8A8;
        constants20[31] = 8;
        constants20[32] = 3;
        constants20[33] = 45;
        constants20[34] = 70;
    }

    /**
     * These one-line comparisons wrap plain int and reference tests and have no side effects.
     */
    private static boolean isEqual(int a, int b) { return a == b; }

    private static boolean isAtLeast(int a, int b) { return a >= b; }

    private static boolean isAtMost(int a, int b) { return a <= b; }

    private static boolean isGreater(int a, int b) { return a > b; }

    private static boolean isNotNull(Object target) { return target != null; }

    private static boolean isNonZero(int value) { return value != 0; }

    private static boolean isZero(int value) { return value == 0; }

    private static boolean isNotEqual(int a, int b) { return a != b; }

    /**
     * After this the table is null. Building an instance or calling any method that reads it
     * throws NullPointerException until cinitclone runs again.
     */
    public static void clears() { ScreenPainter.constants20 = null; }

}
