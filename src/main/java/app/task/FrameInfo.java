/*
 * Plain mutable record of a frame's size, count, label, topic and offset; the label starts empty
 * rather than null.
 */
package app.task;

public final class FrameInfo {

    public int size;
    public int count;
    public String label = "";
    public TopicNode topic;
    public int offset;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
