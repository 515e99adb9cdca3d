/*
 * Plain data holder for a sprite with title, count, offset and height; title starts empty.
 */
package k;

public final class FrameInfo {
    public Sprite sprite;
    public String title = "";
    public int count;
    public int offset;
    public int height;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
