/*
 * Holds thirteen public int fields, twelve named like TimedDrawer's fields plus state; loading the
 * class calls Static.regClass(147) and then initStatics.
 */
package app.net2;

public final class RenderConfig {

    public int scene;
    public int drawable;
    public int width;
    public int height;
    public int duration;
    public int offset;
    public int outBuffer;
    public int groupName;
    public int count;
    public int slots;
    public int tasks;
    public int active;
    public int state;

    public static void initStatics() {
    }

    public static void clearStatics() {
    }

    static {
        Static.regClass(147);

        initStatics();
    }
}
