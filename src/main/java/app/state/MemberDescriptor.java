/*
 * Holds an id and two RenderConfig arrays; its cinitclone and clears hooks do nothing.
 */
package app.state;

public final class MemberDescriptor {
    static {
        Static.regClass(92);
        cinitclone();
    }
    public int id;
    public RenderConfig[] primaryConfigs;
    public RenderConfig[] secondaryConfigs;
    public static void cinitclone() {
    }
    public static void clears() {
    }
}
