/**
 * Plain mutable record pointing into a sprite source; its static hooks only register the class.
 */
public final class FrameInfo {
    public SpriteSource data;
    public int kind;
    public int offset;
    public int count;
    public String outBuffer = "";

    static {
        Static.regClass(67);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
