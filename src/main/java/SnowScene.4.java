/**
 * Holds a position and tests it against the Viewport fields and the shared SceneController in
 * instance. count is compared horizontally and offset vertically. matches checks the four viewport
 * edges in turn, then the controller mode, and returns the constants[0] result as soon as one
 * check fails, or the constants[3] result otherwise. The tables come from cinitclone at class
 * load, and clears drops them.
 */
public final class SnowScene {
    public static SceneController instance;
    public int count;
    public int flags;
    public int level;
    public int offset;
    private static int[] constants;
    public byte tag;

    static {
        Static.regClass(84);
        cinitclone();
    }
    // True when the position lies inside the viewport (with a bottom margin) and the controller is not in mode 8.
    public final boolean matches()
    {
        // Edges are inclusive: a position equal to Viewport.x or to the right edge still passes.
        if (isLess(this.count, Viewport.x))
        { return constants[0] != 0; }
        if (isGreater(this.count, Viewport.x + Viewport.width) )
        { return constants[0] != 0; }
        if (isLess(this.offset, Viewport.y) )
        { return constants[0] != 0; }
        // The lower edge is extended by constants[1] beyond Viewport.y + Viewport.height.
        if (isGreater(this.offset, Viewport.y + Viewport.height + constants[1]))
        { return constants[0] != 0; }

        // A null instance skips the mode check.
        if ((isNotNull(instance)) && (isEqual(instance.mode, constants[2])))
        { return constants[0] != 0; }
        return constants[3]!=0;
    }
    /**
     * level is left at its default of 0, while flags and tag start from constants[0].
     */
    public SnowScene (final int count, final int offset)
    {
        this.flags = constants[0];
        this.tag = (byte) constants[0];
        this.count = count;
        this.offset = offset;
    }
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    public static void clears() {
        SnowScene.instance = null;
        SnowScene.constants = null;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        (SnowScene.constants = new int[4])[0] = (0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length());
        SnowScene.constants[1] = (0x17 ^ 0x18) << " ".length();
        SnowScene.constants[2] = " ".length() << "   ".length();
        SnowScene.constants[3] = " ".length();
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
}
