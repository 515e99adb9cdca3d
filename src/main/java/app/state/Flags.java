/*
 * Holds three public ints; its static init registers the class, and both hooks are empty.
 */
package app.state;

public final class Flags {
    public int first;
    public int second;
    public int third;
    
    static {
        Static.regClass(129);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
