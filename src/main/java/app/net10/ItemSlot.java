/*
 * Plain holder for an index, a label and a size; its static hooks do nothing beyond the regClass
 * call.
 */
package app.net10;

public final class ItemSlot {
    public int index;
    public String label;
    public int size;
    
    static {
        Static.regClass(151);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
