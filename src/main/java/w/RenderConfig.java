/*
 * Holds public integer fields for size, position, offset, color, alpha, frame count, delay and
 * type, with empty static hooks.
 */
package w;

public final class RenderConfig {

    public int width;
    public int height;
    public int depth;
    public int x;
    public int y;
    public int z;
    public int offsetX;
    public int offsetY;
    public int color;
    public int alpha;
    public int frames;
    public int delay;
    public int type;

    static {
        // The class is registered under 147 before the cinitclone hook runs.
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
