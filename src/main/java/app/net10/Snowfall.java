/*
 * Stores a point (SnowScene, Drawable), and check reports whether it lies inside the CameraOffset
 * rectangle and whether the shared offset state misses one kind. Every constant comes from the
 * static isSame2 table, which initArray fills when the class loads. After clears sets the table to
 * null, the constructor and check throw NullPointerException.
 */
package app.net10;

public final class Snowfall {
    public int                SnowScene;
    public int                Drawable;
    public static SceneState  offset;
    public int                count;
    public int                SlotTable;
    public byte               BaseState;
    private static int[]     isSame2;

    static {
        Static.regClass(84);
        cinitclone();
    }
    
    // Visible while inside the camera bounds and the current scene state is not 8.
    public final boolean check() {
        if (isLess(SnowScene, CameraOffset.x)) {
        return isSame2[0] != 0;
        }
        if (isGreater(SnowScene, CameraOffset.x + CameraOffset.width)) {
        return isSame2[0] != 0;
        }
        if (isLess(Drawable, CameraOffset.y)) {
        return isSame2[0] != 0;
        }
        // The lower bound reaches isSame2[1] past the camera height, so points slightly below the
        // view still pass.
        if (isGreater(Drawable, CameraOffset.y + CameraOffset.height + isSame2[1])) {
        return isSame2[0] != 0;
        }
        // A null offset skips the kind test.
        if (isNotNull(offset)) {
        if (isEqual(offset.kind, isSame2[2])) {
        return isSame2[0] != 0;
        }
        }
        // Reached only when every bound and kind test has passed.
        return isSame2[3] != 0;
    }
    
    public Snowfall(final int SnowScene, final int Drawable) {
        // SlotTable and BaseState both start from isSame2[0].
        this.SlotTable = isSame2[0];
        this.BaseState = (byte)isSame2[0];
        this.SnowScene = SnowScene;
        this.Drawable = Drawable;
    }
    
    public static void cinitclone() {
        initArray();
    }
    
    private static void initArray() {
        (isSame2 = new int[4])[0] = ((0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length()));
        Snowfall.isSame2[1] = (0x17 ^ 0x18) << " ".length();
        Snowfall.isSame2[2] = " ".length() << "   ".length();
        Snowfall.isSame2[3] = " ".length();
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
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    public static void clears() {
        Snowfall.offset = null;
        Snowfall.isSame2 = null;
    }
}
