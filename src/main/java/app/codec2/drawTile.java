/*
 * Allocates a SnowScene array whose length depends on a mode number, taking modes and lengths from
 * the sizes table that the static block fills before any constructor runs.
 */
package app.codec2;

public final class drawTile
{
    public SnowScene[] snowScenes;
    private static int[] sizes;
    
    static {
        Static.regClass(33);
        cinitclone();
    }
    
    // The mode picks how many scene slots are allocated
    public drawTile(final int n) {
        // Each mode is checked in turn against a table entry, and a mode that matches none leaves
        // snowScenes null.
        if (isZero(n)) {
            this.snowScenes = new SnowScene[drawTile.sizes[0]];
        }
        if (isEqual(n, drawTile.sizes[1])) {
            this.snowScenes = new SnowScene[drawTile.sizes[2]];
        }
        if (isEqual(n, drawTile.sizes[3])) {
            this.snowScenes = new SnowScene[drawTile.sizes[4]];
        }
        // This branch reuses sizes[3], the entry that also serves as a mode value above, as its
        // array length.
        if (isEqual(n, drawTile.sizes[5])) {
            this.snowScenes = new SnowScene[drawTile.sizes[3]];
        }
    }
    
    public static void cinitclone() {
        initValues();
    }
    
    private static void initValues() {
        (drawTile.sizes = new int[6])[0] = " ".length() << "   ".length();
        drawTile.sizes[1] = " ".length();
        drawTile.sizes[2] = (0x72 ^ 0x7B) << " ".length();
        drawTile.sizes[3] = " ".length() << " ".length();
        drawTile.sizes[4] = (0xB ^ 0xE) << " ".length();
        drawTile.sizes[5] = "   ".length();
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Once sizes is null, any later constructor call throws NullPointerException.
     */
    public static void clears() {
        drawTile.sizes = null;
    }
}
