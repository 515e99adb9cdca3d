/*
 * Holds a sprite's size, frame count and enabled flag, with frames and enabled copied from the
 * static config table at construction.
 */
package app.codec5;

public final class Sprite2 {
    public int width, height, frames, count;
    public boolean enabled;

    private static int[] config;

    public Sprite2(int width, int height) {
        // config must be filled by cinitclone before any construction, so frames starts at 3 and
        // enabled at false.
        frames = config[0];
        this.width = width;
        this.height = height;
        count = height;
        enabled = config[1] != 0;
    }

    static {
        Static.regClass(113);
        cinitclone();
    }

    public static void cinitclone() {
        initConfig();
    }

    private static void initConfig() {
        config = new int[2];
        config[0] = 1 + 1 + 1;
        config[1] = 0;
    }

    public static void clears() {
        config = null;
    }
}
