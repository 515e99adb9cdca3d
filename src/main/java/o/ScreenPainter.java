/*
 * Shows a full-screen picker that draws each entry of Texts.languageNames as a row in a centred
 * panel and commits the chosen index as Texts.language. init must run first, because it sizes and
 * places the panel, sets up the soft buttons and resets selectedIndex, and draw and refresh read
 * those values. Key presses and pointer taps in refresh change selectedIndex. A tap, or the left
 * button, sends message 1000 to onMessage, which stores the choice, reloads texts and resources,
 * and rebuilds GameCanvas.mainScreen. Every literal comes from the static constants table.
 */
package o;

public final class ScreenPainter extends FullScreenApp implements FrameListener {
    /**
     * Set only in init: 170x175 by default, or 126x160 on small screens.
     */
    private int panelWidth;
    private int panelHeight;
    private int panelX;
    private int panelY;
    /**
     * -1 means no row is chosen, as on touch devices at start; 0 and 1 are the two rows that
     * refresh can select.
     */
    private int selectedIndex;
    private static int[] constants;

    static {
        // Runs before any instance exists, so the constructor's read of constants[0] always finds
        // the table filled.
        Static.regClass(61);
        cinitclone();
    }
    
    public ScreenPainter() {
        super();
        this.selectedIndex = constants[0];
    }
    
    @Override
    public final void init() {
        // Copies the screen height before super.init runs, in case the superclass reads SnowScene
        // values.
        SnowScene.height = GameCanvas.screenHeight;
        // Device type 2 forces mode 0; any other device keeps the saved Config.mode for this call,
        // which is then overwritten a few lines below.
        if (isEqual(GameCanvas.deviceType, constants[1])) {
            GameCanvas.setMode(constants[2]);
        }
        else {
            GameCanvas.setMode(Config.mode);
        }
        super.init();
        if (isNotNull(SnowScene.slot)) {
            SnowScene.slot = null;
        }
        // pick a time-based mode, replacing 5 and 6 by 4
        if (!isNotEqual(Config.mode = (byte)(System.currentTimeMillis() % 9L), constants[3]) || isEqual(Config.mode, constants[4])) {
            Config.mode = (byte)constants[5];
        }
        SnowScene.setFlag(constants[6] != 0);
        SnowScene.counter = constants[7];
        this.panelWidth = constants[8];
        this.panelHeight = constants[9];
        // Small screens are those exactly 128 wide or at most 208 tall.
        if (!isNotEqual(GameCanvas.screenWidth, constants[10]) || isAtMost(GameCanvas.screenHeight, constants[11])) {
            this.panelWidth = constants[12];
            this.panelHeight = constants[13];
        }
        // Centres the panel, for example width 240 gives 120 - 85 = 35; the halves use integer
        // division.
        this.panelX = GameCanvas.screenWidth / constants[1] - this.panelWidth / constants[1];
        this.panelY = GameCanvas.screenHeight / constants[1] - this.panelHeight / constants[1];
        // Screens up to 250 tall move the panel 10 pixels higher.
        if (isAtMost(GameCanvas.screenHeight, constants[14])) {
            this.panelY -= constants[15];
        }
        String buffer;
        // With touch the left button has no label and is only moved below; it still sends message
        // 1000 to this screen.
        if (isNonZero(GameCanvas.touchEnabled ? 1 : 0)) {
            buffer = "";
        }
        else {
            buffer = Texts.okLabel;
        }
        leftButton = new SoftButton(buffer, this, constants[16], null);
        rightButton = new SoftButton(Texts.backLabel, GameCanvas.commandListener, constants[17], null);
        // Touch starts with no row highlighted, while key input starts on row 0 so that confirming
        // has a target.
        this.selectedIndex = constants[0];
        if (isZero(GameCanvas.touchEnabled ? 1 : 0)) {
            this.selectedIndex = constants[2];
        }
        // On touch screens at least 320 wide, the buttons sit 35 left and 88 right of centre, 26
        // pixels above the bottom.
        if (isNonZero(GameCanvas.touchEnabled ? 1 : 0) && isAtLeast(GameCanvas.screenWidth, constants[18])) {
            leftButton.x = GameCanvas.screenWidth / constants[1] - constants[19];
            rightButton.x = GameCanvas.screenWidth / constants[1] + constants[20];
            leftButton.y = rightButton.y = GameCanvas.screenHeight - constants[21];
        }
    }
    
    @Override
    public final void draw(Painter g) {
        g.setColor(constants[2]);
        g.fillRect(constants[2], constants[2], GameCanvas.screenWidth, GameCanvas.screenHeight);
        GameCanvas.drawBackground(g);
        UiStyle.drawPanel(this.panelX, this.panelY, this.panelWidth, this.panelHeight, g);
        g.setColor(UiStyle.panelColor);
        // The title pill is the title width plus 22, centred on centerX less 12, 24 tall with
        // corner radius 6. The outline on the next call uses the same box.
        g.fillRoundRect(GameCanvas.centerX - Fonts.titleFont.stringWidth(Texts.title) / constants[1] - constants[22], this.panelY + constants[23], Fonts.titleFont.stringWidth(Texts.title) + constants[24], constants[25], constants[4], constants[4]);
        g.setColor(UiStyle.accentColor);
        g.drawRoundRect(GameCanvas.centerX - Fonts.titleFont.stringWidth(Texts.title) / constants[1] - constants[22], this.panelY + constants[23], Fonts.titleFont.stringWidth(Texts.title) + constants[24], constants[25], constants[4], constants[4]);
        Fonts.titleFont.drawString(g, Texts.title, GameCanvas.centerX, this.panelY + constants[22], constants[1]);
        final String[] arr = Texts.languageNames;
        final int top = this.panelY + constants[26];
        for (int i = constants[2]; !isAtLeast(i, arr.length); ++i) {
            g.setColor(UiStyle.panelColor);
            // Row i starts at panelY + 50 + 35·i, is 28 tall and is inset 10 pixels on each side.
            // The selected row is then filled again in the accent colour.
            g.fillRect(this.panelX + constants[15], top + i * constants[19], this.panelWidth - constants[27], constants[28]);
            g.setColor(constants[29]);
            g.drawRect(this.panelX + constants[15], top + i * constants[19], this.panelWidth - constants[27], constants[28]);
            if (isEqual(i, this.selectedIndex)) {
                g.setColor(UiStyle.accentColor);
                g.fillRect(this.panelX + constants[15], top + i * constants[19], this.panelWidth - constants[27], constants[28]);
                g.setColor(constants[30]);
                g.drawRect(this.panelX + constants[15], top + i * constants[19], this.panelWidth - constants[27], constants[28]);
            }
            Fonts.itemFont.drawString(g, arr[i], this.panelX + this.panelWidth / constants[1], top + i * constants[19] + constants[31], constants[1]);
        }
        super.draw(g);
        UiStyle.drawSoftkeys(g, centerButton, leftButton, rightButton);
    }
    
    @Override
    public final void update() {
        // Advances the counter by 1 each tick and wraps it back to 100 once it passes
        // screenWidth·3 + 100; for example at width 240 it wraps after 820.
        if (isGreater(SnowScene.counter += constants[6], GameCanvas.screenWidth * constants[32] + constants[7])) {
            SnowScene.counter = constants[7];
        }
        super.update();
    }
    
    @Override
    public final void refresh() {
        // Keys 2, 4, 6 and 8 all flip between the two rows: 0 becomes 1, and any other value,
        // including -1, becomes 0.
        if (!isZero(GameCanvas.keys[constants[1]] ? 1 : 0) || !isZero(GameCanvas.keys[constants[5]] ? 1 : 0) || !isZero(GameCanvas.keys[constants[4]] ? 1 : 0) || isNonZero(GameCanvas.keys[constants[31]] ? 1 : 0)) {
            this.selectedIndex = (isZero(this.selectedIndex) ? constants[6] : constants[2]);
        }
        // The hit area starts at panelY + 45 and is 70 tall. Dividing by 35 maps an offset of 40
        // to row 1, so the tap both selects a row and commits it straight away.
        if (isNonZero(GameCanvas.pointerReleased ? 1 : 0) && isNonZero(GameCanvas.isPointerIn(this.panelX + constants[15], this.panelY + constants[33], this.panelWidth - constants[15], constants[34]) ? 1 : 0)) {
            if (isNonZero(GameCanvas.pointerPressed ? 1 : 0)) {
                this.selectedIndex = (GameCanvas.pointerY - (this.panelY + constants[33])) / constants[19];
            }
            onMessage(constants[16], null);
        }
        super.refresh();
        // Keys are cleared only after super.refresh, so the superclass still sees this frame's
        // presses.
        GameCanvas.clearKeys();
    }
    
    @Override
    public final void onMessage(final int what, final Object extra) {
        switch (what) {
            case 1000: {
                // Drops the cached screen before any text or resource reload.
                GameCanvas.cachedScreen = null;
                // Only 0 maps to language 0; 1 and the unchosen -1 both map to 1.
                final int language = (isZero(this.selectedIndex) ? constants[2] : constants[6]);
                Texts.language = language;
                Settings.putInt("indLanguage", language);
                Texts.load();
                // The value is stored under "indLanguage" before saving, so the choice outlasts a
                // restart.
                Settings.save();
                GameCanvas.reloadResources();
                GameCanvas.mainScreen.rebuild();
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
        // Indices are fixed: each method reads these slots by position, so changing any slot
        // changes every use of it.
        constants = new int[35];
        constants[0] = -1;
        constants[1] = 2;
        constants[2] = 0;
        constants[3] = 5;
        constants[4] = 6;
        constants[5] = 4;
        constants[6] = 1;
        constants[7] = 100;
        constants[8] = 170;
        constants[9] = 175;
        constants[10] = 128;
        constants[11] = 208;
        constants[12] = 126;
        constants[13] = 160;
        constants[14] = 250;
        constants[15] = 10;
        constants[16] = 1000;
        constants[17] = 8885;
        constants[18] = 320;
        constants[19] = 35;
        constants[20] = 88;
        constants[21] = 26;
        constants[22] = 12;
        constants[23] = 7;
        constants[24] = 22;
        constants[25] = 24;
        constants[26] = 50;
        constants[27] = 20;
        constants[28] = 28;
        constants[29] = 0x574949;
        constants[30] = 0xA8A8A8;
        constants[31] = 8;
        constants[32] = 3;
        constants[33] = 45;
        constants[34] = 70;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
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

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * After this, any method that reads constants throws NullPointerException.
     */
    public static void clears() {
        constants = null;
    }
}
