/*
 * Bare holder of a numeric code and a name, with empty static setup hooks.
 */
package app.net8;

public final class SnowScene {
    public int code;
    public String name;
  
    static {
        Static.regClass(45);
        cinitclone();
    }
    public static void cinitclone() {}
    public static void clears() {}
}
