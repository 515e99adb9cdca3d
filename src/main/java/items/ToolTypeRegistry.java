/*
 * Plain record of a code, label and count; loading the class registers it, and both hooks are
 * empty.
 */
package items;

public final class ToolTypeRegistry {
    public int code;
    public String label;
    public int count;

    static {
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
