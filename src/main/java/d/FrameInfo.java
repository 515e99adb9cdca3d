/*
 * Holds one frame's task, label and timing values as public mutable fields, with the label
 * starting empty rather than null.
 */
package d;

public final class FrameInfo {
    public TaskBase base;
    public String label;
    public int duration;
    public int delay;
    public int offset;
    static {
        Static.regClass(67);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

    public FrameInfo() {
        this.label = "";
    }
}
