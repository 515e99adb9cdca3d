package app.codec5;

/**
 * Region holding an item reference, its bounds and the halved distances
 * between those bounds.
 */
public final class Region {
    public int offsetX;
    public boolean enabled;
    public int centerX;
    public int top;
    public int width;
    public byte kind;
    public int height;
    public int flags;
    public int index;
    public ItemData item;
    public long stamp;
    public ItemSlot slot;

    static {
        Static.regClass(11);
        cinitclone();
    }

    /** Region whose top and width both take {@code width}; centerX is derived from it. */
    public Region(short offsetX, short itemIdx, int top, int height, int width, int index) {
        this.stamp = 0L;
        // Always false, since consts[0] is 0; consts must be filled first, so constructing after
        // clears throws NullPointerException.
        this.enabled = consts[0] != 0;
        this.offsetX = offsetX;
        this.item = ItemRegistry.lookup(itemIdx);
        this.top = width;
        this.height = height;
        this.width = width;
        this.index = index;
        // Uses the top argument, not this.top, which holds width; >> 2 quarters and floors, so
        // width 10, top 2 gives 2, and -5 gives -2.
        this.centerX = (width - top) >> consts[1];
        this.flags = consts[2];
    }

    /** Region whose bounds pair up: top and width share one value, height and index the other. */
    public Region(short offsetX, short itemIdx, int bottom, int height) {
        this.stamp = 0L;
        this.enabled = consts[0] != 0;
        this.offsetX = offsetX;
        this.item = ItemRegistry.lookup(itemIdx);
        this.top = bottom;
        this.height = height;
        this.width = bottom;
        this.index = height;
        this.kind = (byte) consts[3];
    }

    // Sets width/index and recomputes centerX/flags from the distance to top/height.
    public final void setBounds(int width, int index) {
        this.width = width;
        this.index = index;
        // Quarters both distances: top 4, width 20 gives centerX 4; kind becomes 2 here, against 1
        // from the four-argument constructor.
        this.centerX = (width - this.top) >> consts[1];
        this.flags = (index - this.height) >> consts[1];
        this.kind = (byte) consts[1];
    }

    public static void cinitclone() { initConsts(); }
    private static int[] consts;
    private static void initConsts() { consts = new int[4]; consts[0] = (((39 ^ 14) << 1) & ~((239 ^ 198) << 1)); consts[1] = 1 << 1; consts[2] = ((((101 ^ 96) << 1) ^ (23 ^ 24))); consts[3] = 1; }
    public static void clears() { consts = null; }
}
