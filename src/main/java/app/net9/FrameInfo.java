/*
 * Data holder grouping an array of FrameEntry items with a label and an index.
 */
package app.net9;

public final class FrameInfo {

    public FrameInfo() {
    }

    public FrameEntry frames[];
    public String label;
    public int index;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

}
