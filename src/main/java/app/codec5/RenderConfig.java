/*
 * Holds thirteen public mutable int fields with no logic of its own; loading the class passes 147
 * to Static.regClass, then runs the empty cinitclone.
 */
package app.codec5;

public final class RenderConfig {

    public int mode2;
    public int frameScale;
    public int gap;
    public int tileSize;
    public int mode;
    public int stride;
    public int rowCount;
    public int table;
    public int startY;
    public int total;
    public int limit;
    public int group;
    public int handler;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(147);
        cinitclone();
    }

}
