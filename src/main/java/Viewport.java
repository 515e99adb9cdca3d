/**
 * Holds a viewport's size, keeping the constructor height as maxHeight; initialWidth and enabled
 * come from the static config that cinitclone fills.
 */
public final class Viewport {

    // Dimensions
    public int width;
    public int height;

    private static int[] config;
    /**
     * Read at construction, so cinitclone must have run first; with its values this is 3.
     */
    public int initialWidth = config[0];
    public int maxHeight;

    public boolean enabled;

    static {
        Static.regClass(113);
        cinitclone();
    }

    public Viewport(int w, int h) {
        width = w;
        height = h;
        maxHeight = h;
        enabled = config[1] != 0;
    }

    public static void cinitclone() {
        config = new int[2];
        config[0] = 3;
        config[1] = 0;
    }

    public static void clears() {
        config = null;
    }
}
