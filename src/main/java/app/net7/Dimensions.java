/*
 * Holds width, height and depth, passing 129 to Static.regClass when the class loads.
 */
package app.net7;

public final class Dimensions {
    public int width;
    public int height;
    public int depth;

    static {
        Static.regClass(129);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
