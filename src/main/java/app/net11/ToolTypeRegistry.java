/*
 * Holds an id, label and count in public fields; loading the class calls Static.regClass(151).
 */
package app.net11;

public final class ToolTypeRegistry {

    public int id;
    public String label;
    public int count;

    static {
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
