/*
 * Holds public int render settings and registers the class with Static on load; its init and clear
 * hooks do nothing.
 */
package app.render;

/**
 * "fields" based configuration bag
 */
public final class RenderConfig {
    public int left;
    public int top;
    public int width;
    public int height;
    public int scale;
    public int speed;
    public int alpha;
    public int mode;
    public int extra;
    public int level;
    public int timerCount;
    public int flags;
    public int tag;

    static {
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
