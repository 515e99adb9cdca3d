/*
 * Stores a mutable rectangle as four public short bounds, set by the constructor; class loading
 * passes 64 to Static.regClass, and both hooks are empty.
 */
package app.net8;

public final class Bounds
{
    public short minX;
    public short minY;
    public short maxX;
    public short maxY;
    
    public Bounds(final short minX, final short minY, final short maxX, final short maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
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
