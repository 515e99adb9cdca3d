/*
 * Builds a text panel along the bottom of the screen. The constructor sizes a view strip above the
 * bottom edge from Stats.size, Stats.scale and Metrics.lineHeight. create then wraps the given
 * text, places three LoadRequest slots along the bottom and makes the holder Stats.current. draw
 * paints the wrapped lines, then the view, then the inherited content; setLevel and reset pass to
 * the view before the superclass. Every layout number comes from the static flags array, so it
 * must be filled before any instance is built.
 */
package ui;

public final class SnowSceneHolder extends FlagHolder 
{
	private String[] lines;
    public view v;
    /**
     * This initializer runs during construction and reads flags, so it throws NullPointerException
     * if clears() has run.
     */
    private int startX = SnowSceneHolder.flags[0];
    private static int[] flags;
    
    static {
        Static.regClass(109);
        cinitclone();
    }
    
    public SnowSceneHolder()
    {
        // Sizes of at most flags[1] switch the left margin to flags[2].
        if (int1_lte_int2(Stats.size, SnowSceneHolder.flags[1])) {
            this.startX = SnowSceneHolder.flags[2];
        }
        this.v = new view();
        this.v.x = this.startX + SnowSceneHolder.flags[2];
        this.v.y = Stats.scale - Metrics.lineHeight - SnowSceneHolder.flags[3];
        this.v.width = Stats.size - SnowSceneHolder.flags[4] * (this.startX + SnowSceneHolder.flags[2]);
        this.v.height = Metrics.lineHeight + SnowSceneHolder.flags[4];
        this.v.ready = (SnowSceneHolder.flags[5] != 0);
        // The right slot reuses the view's own request, so create positions it together with the
        // other two.
        this.rightRequest = this.v.request;
    }
    
    /**
     * The filePath argument is the text to wrap, not a file to read, and n becomes the view index;
     * on an exception the fields already set stay as they are.
     */
    public final void create(final String filePath, final LoadRequest request, final int n) {
        try {
            this.v.setName("");
            this.v.setIndex(n);
            // Wrap the text to the width left between both side margins
            this.lines = TaskBase.font.splitLines(filePath, Stats.size - (this.startX << SnowSceneHolder.flags[5]));
            this.leftRequest = new LoadRequest(Resources.keyImage, Stats.getState(), SnowSceneHolder.flags[6], null);
            this.centerRequest = request;
            if (isNotNull(this.leftRequest)) {
                // Each of the three slots sits flags[8] above Stats.scale, offset horizontally
                // from Stats.size divided by flags[4].
                this.leftRequest.x = Stats.size / SnowSceneHolder.flags[4] - SnowSceneHolder.flags[7];
                this.leftRequest.y = Stats.scale - SnowSceneHolder.flags[8];
            }
            // The caller's request may be null, in which case it is stored but not positioned.
            if (isNotNull(this.centerRequest)) {
                this.centerRequest.x = Stats.size / SnowSceneHolder.flags[4] - SnowSceneHolder.flags[9];
                this.centerRequest.y = Stats.scale - SnowSceneHolder.flags[8];
            }
            if (isNotNull(this.rightRequest)) {
                this.rightRequest.x = Stats.size / SnowSceneHolder.flags[4] + SnowSceneHolder.flags[10];
                this.rightRequest.y = Stats.scale - SnowSceneHolder.flags[8];
            }
            // This runs only after layout succeeded, so an exception above leaves Stats.current
            // unchanged.
            Stats.current = this;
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
    
    public final void draw(final Painter painter) {
        // The y position is measured up from Stats.scale, past flags[11] and Metrics.bottomInset.
        TextDrawer.drawLines(painter, this.startX, Stats.scale - SnowSceneHolder.flags[11] - Metrics.bottomInset, Stats.size - (this.startX << SnowSceneHolder.flags[5]), SnowSceneHolder.flags[12], this.lines);
        this.v.init(painter);
        super.draw(painter);
    }
    
    public final void setLevel(final int index) {
        this.v.setLevel(index);
        "".length();
        super.setLevel(index);
    }
    
    public final void reset() {
        this.v.clear();
        super.reset();
    }
    
    public static void cinitclone() {
        initFlags();
    }
    
    // Layout constants used by this screen
    private static void initFlags() {
        flags = new int[13];
        flags[0] = ((9 ^ 0x1a) << " ".length() ^ (0xb5 ^ 0x96)) << "   ".length();
        flags[1] = (0x66 ^ 0x6d) << (" ".length() << (" ".length() << " ".length()));
        flags[2] = ((0x24 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ (0x2f ^ 0x5a)) << " ".length();
        flags[3] = 0x30 ^ 0x65 ^ (0xbd ^ 0x82) << " ".length();
        flags[4] = " ".length() << " ".length();
        flags[5] = " ".length();
        flags[6] = 2612 + 2654 - 3652 + 1221 + (1437 + 2761 - 2587 + 1212)
                - (679 + 63 - 194 + 707 << (" ".length() << " ".length())) + (2625 + 3754 - 4532 + 1956) << " ".length();
        flags[7] = (0xa4 ^ 0xa9 ^ " ".length() << "   ".length())
                << ((0x4c ^ 0x41) << (" ".length() << " ".length()) ^ (0x64 ^ 0x55));
        flags[8] = (0x67 ^ 0x6a) << " ".length();
        flags[9] = (0x34 ^ 0x3f) << (" ".length() << " ".length()) ^ (0x44 ^ 0x4b);
        flags[10] = (0xd7 ^ 0x88 ^ (0x15 ^ 0) << (" ".length() << " ".length())) << "   ".length();
        flags[11] = 0x10 ^ 0x2b ^ (0xad ^ 0x96) << " ".length();
        flags[12] = 0xcf ^ 0x8a;
    }
    
    private static boolean int1_lte_int2(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Once flags is null, new instances fail at the startX initializer, because only the static
     * block fills the array.
     */
    public static void clears() {
        SnowSceneHolder.flags = null;
    }
}
