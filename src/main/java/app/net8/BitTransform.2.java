/*
 * Plain holder of a code plus drawables and renderers arrays of RenderConfig, with empty static
 * setup hooks.
 */
package app.net8;

public final class BitTransform {
    public int code;
    public RenderConfig[] drawables;
    public RenderConfig[] renderers;
  
    static {
        Static.regClass(92);
        cinitclone();
    }
    public static void cinitclone() {}
    public static void clears() {}
}
