/*
 * Holds a point (SnowScene, Drawable) and tests it against the static Viewport bounds and the
 * shared static ScreenState offset. The static block fills the shared isSame2 table, which both
 * the instance initializer and matches read. clears nulls that table, so after it, building an
 * instance or calling matches fails until cinitclone runs again.
 */
package app.net2;

public final class StateHolder {
    public int SnowScene;
    public int Drawable;
    public int SlotTable;
    public int count;
    public byte BaseState;
    public static ScreenState offset;

    private static int[] isSame2;

    static {
        Static.regClass(84);
        cinitclone();
    }
    {
        // Runs before the constructor body on every new instance and reads the static table, so
        // that table must already be filled.
        SlotTable = isSame2[0];
        BaseState = (byte) isSame2[0];
    }

    // True when the point lies inside the viewport (with an extra margin below)
    // and the current screen state is not mode 8.
    public final boolean matches() {
        if (isLess(this.SnowScene, Viewport.x)) {
            return isSame2[0] != 0;
        }
        // The right edge is inclusive: with x=10 and width=100, SnowScene 110 passes and 111 is
        // rejected.
        if (isGreater(this.SnowScene, Viewport.x + Viewport.width)) {
            return isSame2[0] != 0;
        }
        if (isLess(this.Drawable, Viewport.y)) {
            return isSame2[0] != 0;
        }
        // Only the lower bound gets the extra allowance from isSame2[1]; the left, right and top
        // edges have none.
        if (isGreater(this.Drawable, Viewport.y + Viewport.height + isSame2[1])) {
            return isSame2[0] != 0;
        }
        // When offset is null the mode test is skipped, so a point inside the bounds then falls
        // through to the result from slot 3.
        if (isNotNull(offset) && isEqual(offset.mode, isSame2[2])) {
            return isSame2[0] != 0;
        }
        return isSame2[3] != 0;
    }

    public StateHolder(final int snowScene, final int drawable) {
        this.SnowScene = snowScene;
        this.Drawable = drawable;
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        isSame2 = new int[4];
        isSame2[0] = (0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length());
        isSame2[1] = (0x17 ^ 0x18) << " ".length();
        isSame2[2] = " ".length() << "   ".length();
        isSame2[3] = " ".length();
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Drops the shared screen state and the flag table; cinitclone has to run again before this
     * class is used.
     */
    public static void clears() {
        offset = null;
        isSame2 = null;
    }
}
