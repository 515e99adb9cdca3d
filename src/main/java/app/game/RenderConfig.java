/*
 * Holds public, mutable int drawing parameters with no behaviour of their own; loading the class
 * registers it through Static.regClass.
 */
package app.game;

public final class RenderConfig {
    public int x;
    public int y;
    public int width;
    public int height;
    public int frame;
    public int scale;
    public int flags;
    public int mode;
    public int rotation;
    public int color;
    public int alpha;
    public int step;
    public int speed;

    static {
        // Registration runs when the class is first initialized, before the empty cinitclone hook.
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
