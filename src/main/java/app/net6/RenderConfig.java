/*
 * Plain holder of public integer fields with no behaviour; loading the class registers it through
 * Static.regClass(147) and then runs cinitclone, which does nothing.
 */
package app.net6;

public final class RenderConfig {
    public int sceneId;
    public int roleType;
    public int level;
    public int size;
    public int duration;
    public int startTime;
    public int baseOffset;
    public int height;
    public int baseOffset2;
    public int entityId;
    public int taskCount;
    public int blinkingFlag;
    public int typeId;

    static {
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
