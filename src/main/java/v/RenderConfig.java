/*
 * A mutable record of thirteen public int fields, with no validation; each field starts at Java's
 * default of zero.
 */
package v;

public final class RenderConfig {
    public int phase;
    public int level;
    public int bank;
    public int group;
    public int page;
    public int shade;
    public int gain;
    public int stage;
    public int mode;
    public int layer;
    public int slot;
    public int tint;
    public int window;

    public static void clears() {
    }

    public static void cinitclone() {
    }

    static {
        // Runs once when the class is initialized, before the empty cinitclone call.
        Static.regClass(147);
        cinitclone();
    }
}
