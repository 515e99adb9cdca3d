/*
 * Plain data holder for one frame's kind, offset, count, value and label; its init hooks do
 * nothing.
 */
package app.state;

public final class FrameInfo {
    public Frame kind;
    public int offset;
    public int count;
    public int value;
    public String label = "";

    static {
        Static.regClass(67);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

}
