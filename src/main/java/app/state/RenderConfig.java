/*
 * Holds thirteen public int fields, all zero until set, with no validation; loading the class
 * passes 147 to Static.regClass, then runs cinitclone.
 */
package app.state;

// Plain record of int fields.
public final class RenderConfig {

    public int width;
    public int height;
    public int depth;
    public int layer;
    public int mode;
    public int flags;
    public int priority;
    public int scale;
    public int tint;
    public int offsetX;
    public int offsetY;
    public int alpha;
    public int rotation;

    public RenderConfig() {
    }

    static {
        Static.regClass(147);
        cinitclone();
    }

    /**
     * Empty, so its call from the static block has no effect.
     */
    public static void cinitclone() {}
    public static void clears() {}
}
