/*
 * Holds a mutable rectangle as four public short edge coordinates, all set by one constructor;
 * loading the class calls Static.regClass(64) and then an empty cinitclone hook.
 */
package model;

public final class Bounds {
    public short left;

    public short top;

    public short right;

    public short bottom;

    public Bounds(final short left, final short top, final short right, final short bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        // Registration runs before cinitclone in the static initializer.
        Static.regClass(64);
        cinitclone();
    }
}
