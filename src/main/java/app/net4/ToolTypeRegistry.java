/*
 * Carries a name with value and index fields; cinitclone and clears do nothing.
 */
package app.net4;

public final class ToolTypeRegistry {

    public String name;
    public int value, index;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(151);
        cinitclone();
    }
}
