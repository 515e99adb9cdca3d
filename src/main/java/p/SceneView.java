/*
 * Shows a two-entry language picker on a panel centred over a scrolling backdrop, and saves the
 * chosen entry as the app's language. onCreate sizes and places the panel and soft buttons,
 * onUpdate moves the backdrop, onTouch moves the highlight from key or pointer input, and draw
 * paints the panel, title box and rows. The left button and a pointer tap both send message 1000
 * to onMessage, which stores and applies the choice. Every tuning value comes from the static
 * constants table, which the static block fills before any instance is built.
 */
package p;

public final class SceneView
        extends FullScreenApp
        implements FrameListener {
    private int panelWidth;
    private int panelHeight;
    private int panelX;
    private int panelY;
    /**
     * Starts at -1, so no row matches it and none is highlighted.
     */
    private int selectedIndex = SceneView.constants[0];
    private static int[] constants;

    static {
        Static.regClass(61);
        cinitclone();
    }

    public final void onCreate() {
        Backdrop.height = App.height;
        if (App.mode == constants[1]) {
            App.setVariant(constants[2]);
        } else {
            App.setVariant(Session.variant);
        }
        super.onCreate();
        if (Backdrop.cache != null) {
            Backdrop.cache = null;
        }
        // random variant in 0..8, where 5 and 6 are replaced by 4
        if ((Session.variant = (byte) (int) (System.currentTimeMillis() % 9L)) == constants[3]
                || Session.variant == constants[4]) {
            Session.variant = (byte) constants[5];
        }
        Backdrop.setActive(constants[6] != 0);
        // onUpdate wraps the backdrop back to this same 100.
        Backdrop.offset = constants[7];
        panelWidth = constants[8];
        panelHeight = constants[9];
        // smaller panel on small screens
        if (App.width == constants[10] || App.height <= constants[11]) {
            panelWidth = constants[12];
            panelHeight = constants[13];
        }
        // Centres the panel: a 240-pixel-wide screen with the default width 170 gives 120 - 85 =
        // 35.
        panelX = App.width / constants[1] - panelWidth / constants[1];
        panelY = App.height / constants[1] - panelHeight / constants[1];
        // Screens 250 pixels tall or less lift the panel 10 pixels.
        if (App.height <= constants[14]) {
            panelY -= constants[15];
        }
        String s;
        if (App.touchScreen) {
            s = "";
        } else {
            s = Strings.selectLabel;
        }
        // The left button reports to this screen with message 1000, the code onMessage acts on,
        // while the back button goes to the app listener with 8885.
        leftButton = new SoftButton(s, this, constants[16], null);
        rightButton = new SoftButton(Strings.backLabel, App.appListener, constants[17], null);
        // Touch users start with nothing highlighted, and key users start on row 0.
        selectedIndex = constants[0];
        if (!App.touchScreen) {
            selectedIndex = constants[2];
        }
        // on wide touch screens the buttons sit near the bottom centre
        if (App.touchScreen && App.width >= constants[18]) {
            leftButton.x = App.width / constants[1] - constants[19];
            rightButton.x = App.width / constants[1] + constants[20];
            leftButton.y = rightButton.y = App.height - constants[21];
        }
    }

    public final void draw(Painter painter) {
        painter.setColor(constants[2]);
        painter.fillRect(constants[2], constants[2], App.width, App.height);
        App.paintBackground(painter);
        UiKit.drawPanel(panelX, panelY, panelWidth, panelHeight, painter);
        painter.setColor(UiKit.fillColor);
        // The title box starts 12 pixels left of the centred title, is the title width plus 22
        // wide and 24 tall at panelY + 7, and the outline below repeats the same rectangle.
        painter.fillRoundRect(App.centerX - Fonts.titleFont.stringWidth(Strings.title) / constants[1] - constants[22],
                panelY + constants[23],
                Fonts.titleFont.stringWidth(Strings.title) + constants[24], constants[25], constants[4], constants[4]);
        painter.setColor(UiKit.highlightColor);
        painter.drawRoundRect(App.centerX - Fonts.titleFont.stringWidth(Strings.title) / constants[1] - constants[22],
                panelY + constants[23],
                Fonts.titleFont.stringWidth(Strings.title) + constants[24], constants[25], constants[4], constants[4]);
        Fonts.titleFont.drawString(painter, Strings.title, App.centerX, panelY + constants[22], constants[1]);
        String[] items = Strings.languages;
        // Rows start 50 below the panel top, 35 apart and 28 tall, so with panelY 40 row 1 begins
        // at 40 + 50 + 35 = 125.
        int i = panelY + constants[26];
        int j = constants[2];
        for (; j < items.length; j++) {
            painter.setColor(UiKit.fillColor);
            painter.fillRect(panelX + constants[15], i + j * constants[19], panelWidth - constants[27], constants[28]);
            painter.setColor(constants[29]);
            painter.drawRect(panelX + constants[15], i + j * constants[19], panelWidth - constants[27], constants[28]);
            // The selected row is filled again in the highlight colour over the plain fill.
            if (j == selectedIndex) {
                painter.setColor(UiKit.highlightColor);
                painter.fillRect(panelX + constants[15], i + j * constants[19], panelWidth - constants[27], constants[28]);
                painter.setColor(constants[30]);
                painter.drawRect(panelX + constants[15], i + j * constants[19], panelWidth - constants[27], constants[28]);
            }
            Fonts.itemFont.drawString(painter, items[j], panelX + panelWidth / constants[1],
                    i + j * constants[19] + constants[31], constants[1]);
        }
        super.draw(painter);
        UiKit.drawButtons(painter, centerButton, leftButton, rightButton);
    }

    public final void onUpdate() {
        // Moves the backdrop one pixel per update until it passes three screen widths plus 100.
        if ((Backdrop.offset += constants[6]) > App.width * constants[32] + constants[7]) {
            Backdrop.offset = constants[7];
        }
        super.onUpdate();
    }

    public final void onTouch() {
        // any direction key switches between the two entries
        if (App.keys[constants[1]] || App.keys[constants[5]] || App.keys[constants[4]] || App.keys[constants[31]]) {
            int i;
            // Maps 0 to 1 and any other value, including -1, to 0.
            if (selectedIndex == 0) {
                i = constants[6];
            } else {
                i = constants[2];
            }
            selectedIndex = i;
        }
        // The tap area starts 45 below the panel top and is 70 tall, two 35-pixel rows.
        if (App.pointerTapped
                && App.pointerIn(panelX + constants[15], panelY + constants[33], panelWidth - constants[15], constants[34])) {
            if (App.pointerHeld) {
                // Dividing by the row pitch picks the row: a pointer 40 pixels into the area gives
                // 40 / 35 = 1.
                selectedIndex = (App.pointerY - (panelY + constants[33])) / constants[19];
            }
            // A tap commits even when no hold updated the index, so the current highlight is
            // saved.
            onMessage(constants[16], null);
        }
        super.onTouch();
        // Input is cleared only after the base class has seen it.
        App.resetInput();
    }

    public final void onMessage(int i, Object o) {
        switch (i) {
            case 1000: {
                App.pendingScreen = null;
                int j;
                // Only index 0 selects language 0, and 1 or -1 select language 1.
                if (selectedIndex == 0) {
                    j = constants[2];
                } else {
                    j = constants[6];
                }
                // The new index is set before the strings reload and the menu rebuilds.
                Strings.languageIndex = j;
                int k = j;
                Settings.putInt("indLanguage", k);
                Strings.reload();
                Settings.save();
                App.refresh();
                App.menuScreen.rebuild();
                break;
            }
            default:
                break;
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[] { -1, 2, 0, 5, 6, 4, 1, 100, 170, 175, 128, 208, 126, 32, 250, 10, 1000, 8885, 320,
                35, 88, 26, 12, 7, 22, 24, 50, 20, 28, 0x574949, 0xA8A8A8, 8, 3, 45, 70 };
    }

    public static void clears() {
        // Any later method that reads the table throws NullPointerException until cinitclone runs
        // again.
        constants = null;
    }
}
