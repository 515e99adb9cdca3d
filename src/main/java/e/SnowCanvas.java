/*
 * Builds a bottom-of-screen text panel: the constructor picks a side margin from the viewport
 * width and places the scene strip above the bottom edge, load wraps text into labels and places
 * three fields in a row, and draw paints those labels before passing the image on to the scene and
 * the superclass.
 */
package e;

public final class SnowCanvas extends FlagHolder {

    private String[] labels;
    public SnowScene scene;
    private int count;
    
    public SnowCanvas() {
        // Margin is 40, or 10 when the viewport is at most 176 wide; scene.x is the margin plus
        // 10, so 50 or 20.
        count = 0x28;
        // narrow viewports get a smaller margin
        if (isAtMost(Viewport.width, 0xB0)) {
            count = 0xA;
        }
        scene = new SnowScene();
        scene.x = count + 0xA;
        scene.y = Viewport.height - Metrics.step - 0x2B;
        // Insets the scene equally on both sides, so a 320-wide viewport gives 320 - 2*50 = 220.
        scene.width = Viewport.width - 0x2 * (count + 0xA);
        scene.height = Metrics.step + 0x2;
        scene.enabled = true;
        rightField = scene.attached;
    }
    
    public final void load(final String str, final SnowField request, final int level) {
        try {
            scene.setLabel("");
            scene.setLimit(level);
            // The wrap width takes the margin off each side, the same width that draw uses.
            labels = FontHolder.font.createLabels(str, Viewport.width - (count << 0x1));
            leftField = new SnowField(Defaults.style, Viewport.layout(), 0x22B2, null);
            target = request;
            // lay the three fields out along the bottom edge
            if (isNotNull(leftField)) {
                // The three fields sit 26 above the bottom edge, at -160, -35 and +88 from the
                // centre.
                leftField.x = Viewport.width / 0x2 - 0xA0;
                leftField.y = Viewport.height - 0x1A;
            }
            if (isNotNull(target)) {
                target.x = Viewport.width / 0x2 - 0x23;
                target.y = Viewport.height - 0x1A;
            }
            if (isNotNull(rightField)) {
                rightField.x = Viewport.width / 0x2 + 0x58;
                rightField.y = Viewport.height - 0x1A;
            }
            // Only reached once layout has finished without an exception.
            Viewport.owner = this;
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
    
    public final void draw(Renderable image) {
        TextPainter.draw(image, count, Viewport.height - 0x4D - Metrics.inset, Viewport.width - (count << 0x1), 0x45, labels);
        scene.setTarget(image);
        super.draw(image);
    }
    
    public final void setLevel(final int level) {
        scene.setLevel(level);
        super.setLevel(level);
    }
    
    public final void reset() {
        scene.reset();
        super.reset();
    }
    
    private static boolean isAtMost(final int i, final int j) {
        return i <= j;
    }
    
    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
    
}
