/*
 * Builds a panel along the bottom of the screen. The constructor sizes a SnowScene from screen
 * metrics and takes its action widget as the right widget; show() then clears the scene, wraps the
 * message, places three widgets and makes this the current screen. Drawing, key and reset calls
 * reach the scene before the superclass. All numbers come from constants44, filled by the static
 * initializer.
 */
package app.codec;

public final class startTime2
extends FlagHolder {
    /**
     * Horizontal margin: 40, or 10 when the screen is at most 176 wide.
     */
    private int offset;
    private static int[] constants44;
    /**
     * Wrapped message lines from show, drawn by drawSnow; null until show runs.
     */
    private String[] Drawable;
    public SnowScene snowScene;

    static {
        Static.regClass(109);
        // Must run before any instance exists, since the constructor reads constants44.
        cinitclone();
    }

    public startTime2() {
        this.offset = constants44[0];
        if (startTime2.isLessOrEqual(Screen.width, constants44[1])) {
            this.offset = constants44[2];
        }
        this.snowScene = new SnowScene();
        // Inset by margin plus 10 on each side: with offset 40 the scene starts at x 50, and on a
        // 240-wide screen its width is 240 - 2*50 = 140.
        this.snowScene.x = this.offset + constants44[2];
        this.snowScene.y = Screen.height - Metrics.lineHeight - constants44[3];
        this.snowScene.width = Screen.width - constants44[4] * (this.offset + constants44[2]);
        this.snowScene.height = Metrics.lineHeight + constants44[4];
        this.snowScene.active = constants44[5] != 0;
        // The scene's action widget becomes the right widget that show positions.
        this.rightWidget = this.snowScene.actionWidget;
    }

    public final void show(String text, Widget widget, int value) {
        try {
            this.snowScene.setText("");
            this.snowScene.setIndex(value);
            // Wrap width is the screen minus the margin on both sides, e.g. 240 - (40<<1) = 160.
            this.Drawable = Fonts.font.wrap(text, Screen.width - (this.offset << startTime2.constants44[5]));
            this.leftWidget = new Widget(Resources.defaultLabel, Screen.getStyle(), startTime2.constants44[6], null);
            this.centerWidget = widget;
            // Place the widgets along the bottom edge of the screen
            if (startTime2.isNotNull(this.leftWidget)) {
                // All three widgets share y = height - 26 and sit relative to the centre: left at
                // -160, centre at -35, right at +88.
                this.leftWidget.x = Screen.width / startTime2.constants44[4] - startTime2.constants44[7];
                this.leftWidget.y = Screen.height - startTime2.constants44[8];
            }
            if (startTime2.isNotNull(this.centerWidget)) {
                this.centerWidget.x = Screen.width / startTime2.constants44[4] - startTime2.constants44[9];
                this.centerWidget.y = Screen.height - startTime2.constants44[8];
            }
            if (startTime2.isNotNull(this.rightWidget)) {
                this.rightWidget.x = Screen.width / startTime2.constants44[4] + startTime2.constants44[10];
                this.rightWidget.y = Screen.height - startTime2.constants44[8];
            }
            // Skipped if any step throws; the stack trace prints and the current screen is
            // unchanged.
            Screen.current = this;
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void drawSnow(Painter painter) {
        // Text box 77 pixels plus the footer height above the bottom, as wide as the wrap width,
        // 69 high.
        TextRenderer.drawText(painter, this.offset, Screen.height - startTime2.constants44[11] - Metrics.footerHeight, Screen.width - (this.offset << startTime2.constants44[5]), startTime2.constants44[12], this.Drawable);
        this.snowScene.draw(painter);
        super.drawSnow(painter);
    }

    @Override
    public final void handleKey(int key) {
        this.snowScene.onKey(key);
        super.handleKey(key);
    }

    @Override
    public final void drawBase() {
        this.snowScene.reset();
        super.drawBase();
    }

    public static void cinitclone() {
        startTime2.initConstants();
    }

    private static void initConstants() {
        constants44 = new int[13];
        startTime2.constants44[0] = 40;
        startTime2.constants44[1] = 176;
        startTime2.constants44[2] = 10;
        startTime2.constants44[3] = 43;
        startTime2.constants44[4] = 2;
        startTime2.constants44[5] = 1;
        startTime2.constants44[6] = 8882;
        startTime2.constants44[7] = 160;
        startTime2.constants44[8] = 26;
        startTime2.constants44[9] = 35;
        startTime2.constants44[10] = 88;
        startTime2.constants44[11] = 77;
        startTime2.constants44[12] = 69;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    public static void clears() {
        // The constructor and show read this table, so neither may run after it is cleared.
        constants44 = null;
    }
}
