/*
 * Holds a point (tag, outBytes) and tests whether it falls inside the Viewport bounds, extended
 * downward by a margin, while offset does not hold a screen with the matching id. The static block
 * fills the isSame constant table once, at class load, through cinitclone and initArray, and
 * clears later drops both that table and offset. Each rejecting check in evaluate returns the
 * isSame[0] flag, and only a point that passes all five checks reaches the isSame[3] flag.
 */
package app.task;

public final class ConditionFlags {
    public int tag;
    public int outBytes;
    /**
     * Instance initializers run after the static block, so isSame is already filled here;
     * constructing an instance after clears() has nulled it would throw NullPointerException.
     */
    public int SlotTable = isSame[0];
    public byte TaskBase = (byte) isSame[0];
    public int count;
    public static Screen offset;
    private static int[] isSame;
    static {
        Static.regClass(84);
        ConditionFlags.cinitclone();
    }

    // True when (tag, outBytes) lies inside the viewport area (with 30 extra rows below)
    // and no screen with id 8 is open.
    public final boolean evaluate() {
        if (lessThan(tag, Viewport.left)) {
            return isSame[0] != 0;
        }
        // The edges are inclusive because only strictly greater values are rejected: a tag equal
        // to left + width still passes.
        if (greaterThan(tag, Viewport.left + Viewport.width)) {
            return isSame[0] != 0;
        }
        if (lessThan(outBytes, Viewport.top)) {
            return isSame[0] != 0;
        }
        if (greaterThan(outBytes, Viewport.top + Viewport.height + ConditionFlags.isSame[1])) {
            return isSame[0] != 0;
        }
        if (notNull(offset) && equal(offset.id, ConditionFlags.isSame[2])) {
            return isSame[0] != 0;
        }
        return isSame[3] != 0;
    }

    public ConditionFlags(int tag, int outBytes) {
        super();
        this.tag = tag;
        this.outBytes = outBytes;
    }

    public static void cinitclone() {
        ConditionFlags.initArray();
    }

    private static void initArray() {
        ConditionFlags.isSame = new int[4];
        ConditionFlags.isSame[0] = (0xd0 ^ 0xc5) << " ".length() & ~((0x4a ^ 0x5f) << " ".length());
        ConditionFlags.isSame[1] = (0x17 ^ 0x18) << " ".length();
        ConditionFlags.isSame[2] = " ".length() << "   ".length();
        ConditionFlags.isSame[3] = " ".length();
    }

    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    public static void clears() {
        ConditionFlags.offset = null;
        ConditionFlags.isSame = null;
    }
}
