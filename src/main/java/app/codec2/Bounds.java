/*
 * Holds a rectangle as four public, mutable short edges set by the constructor; loading the class
 * calls Static.regClass with 64, then the empty cinitclone hook.
 */
package app.codec2;

public final class Bounds {
    public short left;
    public short top;
    public short right;
    public short bottom;
    
    static {
        Static.regClass(64);
        Bounds.cinitclone();
    }
    
    public Bounds(short left, short top, short right, short bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
