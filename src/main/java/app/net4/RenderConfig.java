/*
 * Holds render settings whose state and visible defaults come from a static flags array filled in
 * by the static initializer.
 */
package app.net4;

public final class RenderConfig {
    public boolean enabled;
    public int state;
    public boolean visible;
    private static int[] flags;

    public RenderConfig() {
        // With the flags set as noted below, a new config starts with state -1 and visible false,
        // and enabled also starts false by Java default.
        this.state = RenderConfig.flags[0];
        this.visible = (RenderConfig.flags[1] != 0);
    }

    public static void cinitclone() {
        initFlags();
    }

    // flags[0] evaluates to -1, flags[1] to 0
    private static void initFlags() {
        (flags = new int[2])[0] = -" ".length();
        RenderConfig.flags[1] = (35 + 55 - -22 + 73 ^ (0x9C ^ 0xB3) << (" ".length() << " ".length())) << (" ".length() << (" ".length() << " ".length())) & (((0x1C ^ 0x35) << " ".length() ^ (0x47 ^ 0x10)) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }

    public static void clears() {
        // A RenderConfig built after this call fails when reading flags until cinitclone runs
        // again.
        RenderConfig.flags = null;
    }

    static {
        Static.regClass(144);
        RenderConfig.cinitclone();
    }
}
