/*
 * Plain holder for a code, label and level, with no-op static hooks.
 */
package p;

public final class ToolTypeRegistry {
    public int code;
    public String label;
    public int level;

    static {
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
