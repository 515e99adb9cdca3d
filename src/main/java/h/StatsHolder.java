/*
 * A plain holder of width, height and depth, with empty class setup and teardown hooks.
 */
package h;

public final class StatsHolder
{
    public int width;
    public int height;
    public int depth;
    
    static {
        Static.regClass(129);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
