/*
 * Holds plain mutable frame fields (name, size, depth, topic); class loading registers it with
 * Static.
 */
package app.net11;

public final class FrameInfo {
    public String name = "";
    public int width;
    public Topic topic;
    public int depth;
    public int height;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
