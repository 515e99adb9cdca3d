/*
 * Shows wrapped message text above a one-line input scene and three buttons along the bottom edge.
 * The constructor sizes the scene from the display and uses the scene's action as the right
 * button. load fills the text lines, sets the left and center buttons and makes this the current
 * screen. Selection and reset calls go to the scene first, then to the parent.
 */
package d;

public final class SnowEntry extends FlagHolder {

    private String[] lines;
    private int offset;
    public SnowScene scene;

    static {
        Static.regClass(109);
    }

    public SnowEntry() {
        offset = 40;
        // On displays 176 pixels wide or less, the side margin shrinks from 40 to 10.
        if (Display.width <= 176)
            offset = 10;
        scene = new SnowScene();
        scene.x = offset + 10;
        scene.y = Display.height - Layout.lineHeight - 43;
        // For example, width 240 with offset 40 gives 240 - 2 * 50 = 140.
        scene.width = Display.width - 2 * (offset + 10);
        scene.height = Layout.lineHeight + 2;
        scene.visible = true;
        rightAction = scene.action;
    }

    public final void load(String path, LoadRequest request, int i) {
        try {
            scene.setText("");
            scene.setLimit(i);
            // The wrap width leaves an offset-wide margin on both sides.
            lines = Fonts.regular.wrap(path, Display.width - (offset << 1));

            leftAction = new LoadRequest(Labels.button, Display.getStyle(), 8882, null);
            centerAction = request;

            // place the buttons along the bottom edge
            if (leftAction != null) {
                leftAction.left = Display.width / 2 - 160;
                leftAction.top = Display.height - 26;
            }
            if (centerAction != null) {
                centerAction.left = Display.width / 2 - 35;
                centerAction.top = Display.height - 26;
            }
            if (rightAction != null) {
                rightAction.left = Display.width / 2 + 88;
                rightAction.top = Display.height - 26;
            }
            // This runs only after the text and buttons are set.
            Display.screen = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void draw(Painter painter) {
        // The text box starts 77 pixels plus the footer height above the bottom and is 69 pixels
        // tall.
        TextBlock.drawLines(painter, offset, Display.height - 77 - Layout.footerHeight, Display.width - (offset << 1), 69, lines);
        scene.paint(painter);
        super.draw(painter);
    }

    @Override
    public final void setIndex(int weight) {
        scene.select(weight);
        super.setIndex(weight);
    }

    @Override
    public final void reset() {
        scene.clear();
        super.reset();
    }
}
