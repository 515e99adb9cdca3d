/*
 * Holds an index, name and count as plain public fields, and its cinitclone and clears hooks do
 * nothing.
 */
package r;

public final class ToolTypeRegistry {

    public int index;
    public String name;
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
