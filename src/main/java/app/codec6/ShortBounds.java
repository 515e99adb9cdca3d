/*
 * Holds four public, mutable short values named as edges, set by the constructor. The static block
 * registers the class through Static.regClass before calling the empty initStatics.
 */
package app.codec6;

public final class ShortBounds {
    public short left;
    public short top;
    public short right;
    public short bottom;

    static {
        Static.regClass(64);
        initStatics();
    }

    public ShortBounds(short left, short top, short right, short bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static void initStatics() {
    }

    public static void clears() {
    }
}
