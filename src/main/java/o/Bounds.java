/*
 * Holds four edge coordinates as public mutable shorts; loading the class calls
 * Static.regClass(64), then the empty cinitclone.
 */
package o;

public final class Bounds
{
    public short left;
    public short top;
    public short right;
    public short bottom;
    
    /**
     * Stores the values unchanged, without checking edge order.
     */
    public Bounds(final short left, final short top, final short right, final short bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    static {
        Static.regClass(64);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
