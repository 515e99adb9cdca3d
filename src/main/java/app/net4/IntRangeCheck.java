/*
 * Holds a point (shift, size) and reports whether it falls inside the Viewport bounds, taking its
 * constants from a static table that the static initializer fills. The table must be populated
 * before any instance is built, because field initializers and isValid both index into it.
 * clears() nulls the table and the controller.
 */
package app.net4;

public final class IntRangeCheck
{
    public int shift;
    public int size;
    /**
     * Reads table slot 0, so flag and mode both start at 0.
     */
    public int flag = localRange[0];
    public byte mode = (byte)localRange[0];
    public int offset;
    public static Controller controller;

    // True while the point lies inside the viewport (30 extra below it) and the controller is not in state 8.
    public final boolean isValid() {
        if (lessThan(shift, Viewport.x)) {
            return localRange[0] != 0;
        }
        if (greaterThan(shift, Viewport.x + Viewport.width)) {
            return localRange[0] != 0;
        }
        if (lessThan(size, Viewport.y)) {
            return localRange[0] != 0;
        }
        // Slot 1 (30) extends only the lower edge: with y=0 and height=100, size 130 still passes
        // but 131 fails.
        if (greaterThan(size, Viewport.y + Viewport.height + localRange[1])) {
            return localRange[0] != 0;
        }
        if (notNull(controller)
                && equal(controller.state, localRange[2])) {
            return localRange[0] != 0;
        }
        // Only strict comparisons reject, so points exactly on an edge count as inside; slot 3 (1)
        // yields true.
        return localRange[3] != 0;
    }
    
    public IntRangeCheck(final int shift, final int size) {
        this.shift = shift;
        this.size = size;
    }
    
    static {
        Static.regClass(84);
        cinitclone();
    }
    
    public static void cinitclone()
    {
        localRange = populateTable();
    }
    
    private static boolean equal(final int a, final int b) {
        return a == b;
    }
    
    private static boolean lessThan(final int a, final int b) {
        return a < b;
    }
    
    private static boolean greaterThan(final int a, final int b) {
        return a > b;
    }
    
    private static boolean notNull(final Object o) {
        return o != null;
    }
    private static int[] localRange;
    
    private static int[] populateTable() {
        return new int[] { 0, 30, 8, 1 };
    }
    
    public static void clears() {
        controller = null;
        // Until cinitclone() runs again, constructing an instance or calling isValid throws
        // NullPointerException.
        localRange = null;
    }
}
