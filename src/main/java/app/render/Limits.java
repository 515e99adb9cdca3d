/*
 * Holds a point with two coordinates and tests it against the Viewport rectangle and the shared
 * scene held in offset. The constants it compares with come from the isSame2 table, which the
 * static initializer fills once through cinitclone. clears nulls both that table and offset, and
 * the constructor and isValid both read the table, so they rely on it being filled and not yet
 * cleared.
 */
package app.render;

public final class Limits {
    public static Scene offset;
    public int SnowScene;
    public int Drawable;
    public int SlotTable;
    public byte BaseState;
    public int count;
    private static int[] isSame2;

    static {
        Static.regClass(84);
        cinitclone();
    }

    /**
     * x and y become SnowScene and Drawable, the coordinates isValid checks; SlotTable and
     * BaseState both start from table slot 0.
     */
    public Limits(int x, int y) {
        this.SlotTable = isSame2[0];
        this.BaseState = (byte)isSame2[0];
        this.SnowScene = x;
        this.Drawable = y;
    }

    // Valid when the position lies inside the viewport (with extra room below) and the scene is not in mode 8.
    public final boolean isValid() {
        // Each failed bound returns the slot 0 result at once, so later checks run only when
        // earlier ones pass.
        if (isLess(this.SnowScene, Viewport.left)) {
            return isSame2[0] != 0;
        } else if (isGreater(this.SnowScene, Viewport.left + Viewport.width)) {
            return isSame2[0] != 0;
        } else if (isLess(this.Drawable, Viewport.top)) {
            return isSame2[0] != 0;
        } else if (isGreater(this.Drawable, Viewport.top + Viewport.height + isSame2[1])) {
            return isSame2[0] != 0;
        } else {
            // Reached only when all four bounds hold; the result then depends on whether offset
            // exists and its mode equals slot 2.
            return isNotNull(offset) && isEqual(offset.mode, isSame2[2]) ? isSame2[0] != 0 : isSame2[3] != 0;
        }
    }

    public static void cinitclone() {
        initIsSame2();
    }

    private static void initIsSame2() {
        isSame2 = new int[4];
        isSame2[0] = (197 ^ 208) << " ".length() & ~((74 ^ 95) << " ".length());
        isSame2[1] = (23 ^ 24) << " ".length();
        isSame2[2] = " ".length() << "   ".length();
        isSame2[3] = " ".length();
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Drops both static references; afterwards the table is null until cinitclone runs again.
     */
    public static void clears() {
        Limits.offset = null;
        Limits.isSame2 = null;
    }
}
