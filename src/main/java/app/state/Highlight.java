/*
 * Describes a highlight area by width and height, with a count that starts at the height. Its slot
 * count and enabled flag are read from a static table that is filled when the class loads.
 */
package app.state;

public final class Highlight {

    public int width;
    public int height;
    public int count;
    public boolean enabled;
    /**
     * This runs at construction, after the static table is filled, so slots starts at 3. Calling
     * clears() first makes construction throw.
     */
    public int slots = limits[0];
    static { Static.regClass(113); cinitclone(); }
    public static void cinitclone() {
        initConfig();
    }
    private static int[] limits;

    private static void initConfig() {
        limits = new int[2];
        limits[0] = 3;
        limits[1] = 0;
    }

    public Highlight(int width, int height) {
        this.width = width;
        this.height = height;
        this.count = height;
        this.enabled = limits[1]!=0;
    }
    
    
    public static void clears() {
        limits = null;
    }
}
