/*
 * Holds thirteen public int fields with no logic of its own; loading the class calls
 * Static.regClass(147) and then the empty cinitclone hook.
 */
package m;

public final class RenderConfig {
    public int id;
    public int type;
    public int mode;
    public int kind;
    public int count;
    public int width;
    public int height;
    public int x;
    public int y;
    public int color;
    public int flags;
    public int state;
    public int value;

    static {
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
