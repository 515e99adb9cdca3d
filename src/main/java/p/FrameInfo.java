/*
 * Mutable record of offset, count, topic, kind and outBuffer; the constructor starts kind as an
 * empty string rather than null.
 */
package p;

public final class FrameInfo {
    public int outBuffer;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public FrameInfo() {
        this.kind = "";
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    public int offset;
    public int count;
    public Topic topic;
    public String kind;
}
