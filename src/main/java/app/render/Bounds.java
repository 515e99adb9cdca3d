/*
 * Holds four short edge coordinates; class loading passes 64 to Static.regClass, then runs the
 * empty cinitclone hook.
 */
package app.render;

public final class Bounds {
    public short left, top, right, bottom;
    
    static {
        Static.regClass(64);
        cinitclone();
    }
    
    public Bounds(short l, short t, short r, short b) {
        left = l;
        top = t;
        right = r;
        bottom = b;
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
