/*
 * Plain width, height and depth holder whose static block only registers the class.
 */
package app.codec2;

public final class EmptyConfig {
    public int width;
    public int height;
    public int depth;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(129);
        EmptyConfig.cinitclone();
    }
}
