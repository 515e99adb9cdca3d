/*
 * Keeps an ordered list of LayerItem children and drives them. draw and drawAll pass the painter
 * and coordinates to each non-null child in index order. remove advances each child and drops
 * those that report finished. The flags table supplies the loop start and the mode/value pairs
 * that empty the whole list, so cinitclone must fill it before any of these methods run.
 */
package app.net11;

public class Layer
{
    static {
        Static.regClass(127);
    }
    
    /**
     * Null entries are skipped rather than removed, and i and j are forwarded unchanged to each
     * item.
     */
    public final void draw(final Painter painter, final int i, final int j) {
        for (int k = Layer.flags[0]; !isAtLeast(k, this.children.size()); ++k) {
            final LayerItem item;
            if (isNotNull(item = (LayerItem)this.children.elementAt(k))) {
                item.draw(painter, i, j);
            }
        }
    }
    
    /**
     * Same walk as draw but calls drawOverlay, so calling draw first and drawAll after places
     * every item's draw call before any drawOverlay call.
     */
    public final void drawAll(final Painter painter, final int i, final int j) {
        for (int k = Layer.flags[0]; !isAtLeast(k, this.children.size()); ++k) {
            final LayerItem item;
            if (isNotNull(item = (LayerItem)this.children.elementAt(k))) {
                item.drawOverlay(painter, i, j);
            }
        }
    }
    
    public final void remove(final byte mode, final int i) {
        // update every item and drop the finished ones
        for (int k = Layer.flags[0]; !isAtLeast(k, this.children.size()); ++k) {
            final LayerItem item;
            if (isNotNull(item = (LayerItem)this.children.elementAt(k))) {
                item.update();
                if (isNonZero(item.finished ? 1 : 0)) {
                    this.children.removeElement(item);
                    // Removing shifts later elements down one slot, so the index steps back to
                    // visit the element that moved into slot k instead of skipping it.
                    --k;
                }
            }
        }
        // After the update pass, two cases empty the list: mode 0 with i equal to 14, or mode 1
        // with i equal to 0. For example, mode 0 with i 5 keeps the survivors.
        if (isZero(mode) && isEqual(i, Layer.flags[1])) {
            this.children.removeAllElements();
        }
        if (isEqual(mode, Layer.flags[2]) && isZero(i)) {
            this.children.removeAllElements();
        }
    }
    
    public SyncVector children;
    private static int[] flags;
    
    static {
        cinitclone();
    }
    
    public Layer() {
        super();
        this.children = new SyncVector();
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    public static void cinitclone() {
        initFlags();
    }
    
    private static void initFlags() {
        // {0, 14, 1}
        (Layer.flags = new int[3])[0] = ((0x65 ^ 0x4A) & ~(0x90 ^ 0xBF));
        Layer.flags[1] = (0x6D ^ 0x6A) << " ".length();
        Layer.flags[2] = " ".length();
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * After the table is dropped, a later draw, drawAll or remove would throw NullPointerException
     * when it reads flags.
     */
    public static void clears() {
        Layer.flags = null;
    }
}
