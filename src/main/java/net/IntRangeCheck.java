/*
 * Holds a position pair and tests it against the shared ViewBounds rectangle and an optional
 * shared DisplayState. Every constant it uses comes from a four-entry static table that
 * initConstants fills during class loading, before any instance exists.
 */
package net;

public final class IntRangeCheck {
    public int SnowScene;
    public int Drawable;
    /**
     * The static block has already filled the table here, so this field and BaseState both start
     * at 0.
     */
    public int SlotTable = IntRangeCheck.isSame2[0];
    public byte BaseState = (byte) IntRangeCheck.isSame2[0];
    public int ByteTableLookup;
    public static DisplayState InstanceHolder;
    private static int[] isSame2;

    static {
        Static.regClass(84);
        initClass();
    }
    
    // True when this position lies inside the current view bounds and the display is not in mode 8.
    public final boolean matches() {
        if (isLess(SnowScene, ViewBounds.left)) {
            return isSame2[0] != 0;
        }
        if ( isGreater(SnowScene, ViewBounds.left + ViewBounds.width) ) {
            return isSame2[0] != 0;
        }
        if (isLess(Drawable, ViewBounds.top)) {
            return isSame2[0] != 0;
        }
        // The bottom edge gets 30 extra units of slack from isSame2[1]. Every edge counts as
        // inside, so SnowScene equal to left + width still passes.
        if (isGreater(Drawable, ViewBounds.top + ViewBounds.height + isSame2[1])) {
            return isSame2[0] != 0;
        }
        if (notNull(InstanceHolder) && isEqual(InstanceHolder.mode, isSame2[2])) {
            return isSame2[0] != 0;
        }
        // isSame2[3] is 1, so reaching here yields true. Each earlier exit yields false because
        // isSame2[0] is 0.
        return isSame2[3] != 0;
    }

    public IntRangeCheck(int count, int offset) {
        SnowScene = count;
        Drawable  = offset;
    }

    public static void initClass() {
        initConstants();
    }
    
    private static void initConstants() {
        isSame2 = new int[4];
        // Evaluates to 0, since 42 & ~42 clears every bit.
        isSame2[0] = (0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length());
        isSame2[1] = (0x17 ^ 0x18) << " ".length();
        isSame2[2] = " ".length() << "   ".length();
        isSame2[3] = " ".length();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    public static void clears(){
        // Construction and matches both read isSame2, so initClass must run again before either is
        // used after this.
        InstanceHolder = null;
        isSame2        = null;
    }
}
