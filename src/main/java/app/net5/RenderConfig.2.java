/*
 * Holds thirteen public int fields and no logic; loading the class passes 147 to Static.regClass,
 * then calls the empty cinitclone hook.
 */
package app.net5;

public final class RenderConfig {
    public int item;
    public int slot;
    public int index;
    public int mode;
    public int duration;
    public int startTime;
    public int outBuffer;
    public int groupName;
    public int kind;
    public int count;
    public int labelIndex;
    public int enabledState;
    public int tag;

    static {
        Static.regClass(147);
        // Runs only after regClass has returned, once per class load.
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
