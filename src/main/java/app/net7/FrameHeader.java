/*
 * Mutable holder for a frame's entry, size, offset, bounds and text; text starts empty rather than
 * null.
 */
package app.net7;

public final class FrameHeader {

    public FrameEntry info;
    public int size;
    public int offset;
    public int bounds;
    public String text;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public FrameHeader() {
        this.text = "";
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
