/*
 * Holds a point (snowScene, drawable) and tests it in update against the shared Viewport bounds
 * and the static offset holder. Constants come from the static isSame table, which cinitclone
 * builds. clears nulls that table, so construction and update need cinitclone to run again after
 * it.
 */
package app.codec5;

public final class RangeValidator {
    public static InstanceHolder offset;

    public int snowScene;
    public int drawable;

    /**
     * Field initializers read isSame during construction, so the table must already be built.
     */
    public int slotTable = isSame[0];
    public byte taskBase = (byte) isSame[0];

    public int count;

    private static int[] isSame;

    static {
        Static.regClass(84);
        cinitclone();
    }

    // True when the position lies within the viewport (with an extra margin below)
    // and the shared holder is not in state 8.
    public final boolean update() {
        // Comparisons are strict, so edges count as inside: with originX 100 and width 50, x
        // values 100 and 150 pass, while 99 and 151 fail.
        if (isLess(this.snowScene, Viewport.originX)) {
            return isSame[0] != 0;
        }
        if (isGreater(this.snowScene, Viewport.originX + Viewport.width)) {
            return isSame[0] != 0;
        }
        if (isLess(this.drawable, Viewport.originY)) {
            return isSame[0] != 0;
        }
        if (isGreater(this.drawable, Viewport.originY + Viewport.height + isSame[1])) {
            return isSame[0] != 0;
        }
        // A null offset skips the state check, leaving only the bounds to decide.
        if (isNotNull(RangeValidator.offset) && isEqual(RangeValidator.offset.count, isSame[2])) {
            return isSame[0] != 0;
        }
        // Reached only when every bounds and state test passed.
        return isSame[3] != 0;
    }

    public RangeValidator(final int snowScene, final int drawable) {
        this.snowScene = snowScene;
        this.drawable = drawable;
    }

    public static void cinitclone() {
        initConstants();
    }

    // Values: 0, 30, 8, 1
    private static void initConstants() {
        // The four slots give the result flags (slots 0 and 3, tested against zero), the extra
        // margin below (slot 1) and the excluded holder state (slot 2).
        RangeValidator.isSame = new int[4];
        RangeValidator.isSame[0] = (0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length());
        RangeValidator.isSame[1] = (0x17 ^ 0x18) << " ".length();
        RangeValidator.isSame[2] = " ".length() << "   ".length();
        RangeValidator.isSame[3] = " ".length();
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
        // Resets both statics, so offset and the constant table need setting up again before
        // further use.
        RangeValidator.offset = null;
        RangeValidator.isSame = null;
    }
}
