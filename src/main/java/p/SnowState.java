/*
 * Shows a block of wrapped text above a one-line buffer widget, with a back request, a
 * caller-supplied target and the buffer's own request placed along the bottom edge. The
 * constructor sizes the buffer from the screen dimensions and the margin. load resets the buffer,
 * wraps the text, builds and positions the requests and then makes this the current state. draw,
 * update and setIndex hand off to the buffer before the superclass. Every layout number comes from
 * a static table that the class initializer fills.
 */
package p;

public final class SnowState extends FlagState
{
    private String[] Drawable;
    public buffer SnowScene;
    // horizontal margin, reduced on narrow screens
    private int offset;
    private static int[] constants44;
    
    public SnowState() {
        // The comparison is inclusive, so a screen width exactly equal to the threshold also takes
        // the alternate margin.
        this.offset = SnowState.constants44[0];
        if (lessOrEqual(Config.width, SnowState.constants44[1])) {
            this.offset = SnowState.constants44[2];
        }
        (this.SnowScene = new buffer()).x = this.offset + SnowState.constants44[2];
        this.SnowScene.y = Config.height - Layout.lineHeight - SnowState.constants44[3];
        this.SnowScene.width = Config.width - SnowState.constants44[4] * (this.offset + SnowState.constants44[2]);
        this.SnowScene.height = Layout.lineHeight + SnowState.constants44[4];
        this.SnowScene.flipX = (SnowState.constants44[5] != 0);
        // inputRequest is the buffer's own request object, so positioning inputRequest in load
        // also moves the request the buffer holds.
        this.inputRequest = this.SnowScene.request;
    }
    
    @Override
    public final void load(final String cs, final LoadRequest loadRequest, final int n) {
        try {
            // The text is cleared before the mode is set, so nothing from an earlier load stays in
            // the buffer.
            this.SnowScene.setText("");
            this.SnowScene.setMode(n);
            // The wrap width uses the same expression as the width passed to drawLines in draw, so
            // the wrapped lines fit the area they are painted into.
            this.Drawable = Resources.font.wrapText(cs, Config.width - (this.offset << SnowState.constants44[5]));
            // Each call builds a new back request, which replaces the one from the previous load.
            this.SlotTable = new LoadRequest(Labels.back, Config.createLoader(), SnowState.constants44[6], null);
            this.target = loadRequest;
            // place the requests along the bottom edge
            if (isNotNull(this.SlotTable)) {
                this.SlotTable.x = Config.width / SnowState.constants44[4] - SnowState.constants44[7];
                this.SlotTable.y = Config.height - SnowState.constants44[8];
            }
            if (isNotNull(this.target)) {
                this.target.x = Config.width / SnowState.constants44[4] - SnowState.constants44[9];
                this.target.y = Config.height - SnowState.constants44[8];
            }
            if (isNotNull(this.inputRequest)) {
                this.inputRequest.x = Config.width / SnowState.constants44[4] + SnowState.constants44[10];
                this.inputRequest.y = Config.height - SnowState.constants44[8];
            }
            // The state only becomes current once every earlier step has succeeded; if an
            // exception is thrown, the trace is printed and the previous current state stays in
            // place.
            Config.currentState = this;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        "".length();
        if (-(0x9D ^ 0x98) >= 0) {
            return;
        }
    }
    
    @Override
    public final void draw(final Painter painter) {
        // Painting order sets the layering: the text goes first, then the buffer, then whatever
        // the superclass draws over both.
        TextPainter.drawLines(painter, this.offset, Config.height - SnowState.constants44[11] - Layout.footerHeight, Config.width - (this.offset << SnowState.constants44[5]), SnowState.constants44[12], this.Drawable);
        this.SnowScene.draw(painter);
        super.draw(painter);
    }
    
    @Override
    public final void setIndex(final int n) {
        // The buffer gets the index before the superclass handles it.
        this.SnowScene.setIndex(n);
        "".length();
        super.setIndex(n);
    }
    
    @Override
    public final void update() {
        // The buffer advances once per update, before the superclass update.
        this.SnowScene.tick();
        super.update();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * Fills the thirteen entries that the constructor, load and draw read, so it must run before
     * any instance is built.
     */
    private static void initConstants() {
        (SnowState.constants44 = new int[13])[0] = ((9 ^ 0x1A) << " ".length() ^ (0xB5 ^ 0x96)) << "   ".length();
        SnowState.constants44[1] = (0x66 ^ 0x6D) << (" ".length() << (" ".length() << " ".length()));
        SnowState.constants44[2] = ((0x24 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ (0x2F ^ 0x5A)) << " ".length();
        SnowState.constants44[3] = 0x30 ^ 0x65 ^ (0xBD ^ 0x82) << " ".length();
        SnowState.constants44[4] = " ".length() << " ".length();
        SnowState.constants44[5] = " ".length();
        SnowState.constants44[6] = 2612 + 2654 - 3652 + 1221 + (1437 + 2761 - 2587 + 1212)
                - (679 + 63 - 194 + 707 << (" ".length() << " ".length())) + (2625 + 3754 - 4532 + 1956) << " ".length();
        SnowState.constants44[7] = (0xA4 ^ 0xA9 ^ " ".length() << "   ".length())
                << ((0x4C ^ 0x41) << (" ".length() << " ".length()) ^ (0x64 ^ 0x55));
        SnowState.constants44[8] = (0x67 ^ 0x6A) << " ".length();
        SnowState.constants44[9] = (0x34 ^ 0x3F) << (" ".length() << " ".length()) ^ (0x44 ^ 0x4B);
        SnowState.constants44[10] = (0xD7 ^ 0x88 ^ (0x15 ^ 0) << (" ".length() << " ".length())) << "   ".length();
        SnowState.constants44[11] = 0x10 ^ 0x2B ^ (0xAD ^ 0x96) << " ".length();
        SnowState.constants44[12] = 0xCF ^ 0x8A;
    }
    
    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Once the table is null, the constructor and draw throw NullPointerException, and load
     * catches that and only prints it.
     */
    public static void clears() {
        SnowState.constants44 = null;
    }
    
    static {
        // The class is registered before the constants table is filled.
        Static.regClass(109);
        cinitclone();
    }
}
