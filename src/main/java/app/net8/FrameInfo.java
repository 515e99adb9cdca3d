/*
 * Holds an item with x, y, width and a label that starts empty; its static hooks do nothing.
 */
package app.net8;

public final class FrameInfo {
    public Item item;
    public int x;
    public int y;
    public int w;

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
