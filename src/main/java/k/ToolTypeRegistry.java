/*
 * Holds a slot, a label and flags; its static setup only calls Static.regClass.
 */
package k;

public final class ToolTypeRegistry {
    public int    slot;
    public String label;
    public int    flags;

    static {
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
