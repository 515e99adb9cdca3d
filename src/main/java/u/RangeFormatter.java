package u;

/**
 * Shows two labelled text fields, scene above cache, under a box of wrapped text; selected decides
 * which field is shown, takes key input and lends its button to the right soft key.
 */
public final class RangeFormatter extends FlagHolder implements FrameListener {
    public Drawable scene;
    public Drawable cache;
    private String[] parts;

    /**
     * Horizontal margin: 40, or 10 when the screen is at most 176 wide.
     */
    private int gap;

    /**
     * 0 means scene has focus, 1 means cache.
     */
    private int selected;

    private int lineCount;

    private int labelWidth;

    static {
        Static.regClass(35);
    }

    public RangeFormatter() {
        new LoadRequest("", 1000, null);

        scene = new Drawable();
        cache = new Drawable();
    }

    /**
     * Must run before the five-argument format, which wraps the message using gap.
     */
    @Override
    public final void format(String aLow, String aHigh) {
        // Both fields start after the wider of the two labels
        int width;
        if (Fonts.font.stringWidth(aLow) > Fonts.font.stringWidth(aHigh)) {
            width = Fonts.font.stringWidth(aLow);
        } else {
            width = Fonts.font.stringWidth(aHigh);
        }
        labelWidth = width;
        gap = 40;
        selected = 0;
        // Example: width 176, labelWidth 30 gives gap 10, field x 50 and width 106, so each field
        // ends 20 pixels from the right edge.
        if (Main.width <= 176)
            gap = 10;
        scene.x = gap + labelWidth + 10;
        scene.y = Main.height - 2 * Metrics.fontHeight - 50;
        scene.width = Main.width - 2 * gap - labelWidth - 20;
        scene.height = Metrics.fontHeight + 2;
        scene.visible = true;
        scene.label = aLow;
        cache.x = gap + labelWidth + 10;
        // Sits fontHeight + 7 below scene; with height fontHeight + 2 that leaves 5 pixels between
        // the fields.
        cache.y = Main.height - Metrics.fontHeight - 43;
        cache.width = Main.width - 2 * gap - labelWidth - 20;
        cache.height = Metrics.fontHeight + 2;
        cache.label = aHigh;
        rightButton = scene.button;
    }

    /**
     * Clears both fields, sets their indexes to aLow and aHigh, wraps aName into parts and makes
     * this the active screen.
     */
    public final void format(String aName, LoadRequest aStyle, LoadRequest anUnstyle, int aLow, int aHigh) {
        scene.setText("");
        scene.setIndex(aLow);
        cache.setText("");
        cache.setIndex(aHigh);
        parts = Fonts.font.wrap(aName, Main.width - gap * 3);
        // The line count sizes the text box at 13 pixels per line.
        lineCount = Fonts.font.split(aName, Main.width - gap * 3).size();
        leftButton = aStyle;
        centerButton = anUnstyle;
        Main.screen = this;
    }

    public final void format(Painter aPainter) {
        // The box grows upward with lineCount; its bottom edge stays at Main.height - 5 -
        // barHeight whatever the count.
        TextBox.draw(aPainter, gap, Main.height - 85 - Metrics.barHeight - lineCount * 13,
                Main.width - (gap << 1), 80 + lineCount * 13, parts);
        Fonts.font.drawString(aPainter, scene.label + ": ", scene.x - labelWidth - 5, scene.y + 5, 0);
        scene.drawText(aPainter);

        // Restores a full-screen clip so the second label is not cut by any clip left from drawing
        // the first field.
        aPainter.setClip(0, 0, Main.width, Main.height);
        Fonts.font.drawString(aPainter, cache.label + ": ", cache.x - labelWidth - 5, cache.y + 5, 0);
        cache.drawText(aPainter);

        super.format(aPainter);
    }

    public final void format(int aRate) {
        // Only the focused field receives the key.
        if (selected == 0) {
            scene.keyPressed(aRate);
        } else {
            cache.keyPressed(aRate);
        }
        super.format(aRate);
    }

    public final void layout() {
        // Keys 2 and 8 move the focus between the two fields
        if (Main.keys[2]) {
            selected = 0;
        }
        if (Main.keys[8]) {
            selected = 1;
        }
        if (selected == 0) {
            scene.visible = true;
            cache.visible = false;
            rightButton = scene.button;
            scene.layout();
        } else {
            scene.visible = false;
            cache.visible = true;
            rightButton = cache.button;
            cache.layout();
        }
        // A tap inside a field focuses it
        if (Main.touchScreen && Main.pointerPressed && Main.pointerReleased) {
            if (Main.isPointerIn(scene.x, scene.y, scene.width, scene.height)) {
                selected = 0;
            }
            if (Main.isPointerIn(cache.x, cache.y, cache.width, cache.height)) {
                selected = 1;
            }
        }
        if (leftButton != null) {
            // Soft buttons are placed around the screen centre, 26 pixels above the bottom.
            leftButton.x = Main.width / 2 - 160;
            leftButton.y = Main.height - 26;
        }
        if (centerButton != null) {
            centerButton.x = Main.width / 2 - 35;
            centerButton.y = Main.height - 26;
        }
        if (rightButton != null) {
            rightButton.x = Main.width / 2 + 88;
            rightButton.y = Main.height - 26;
        }
        super.layout();
    }

    public final void format(int aOffset, Object aHigh) {
    }

    // Registry hooks used by Static; there is no static state to set up or release.
    public static void cinitclone() {
    }

    public static void clears() {
    }

}
