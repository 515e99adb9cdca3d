/*
 * Holds a Slot array and a count, and its init and clear hooks do nothing.
 */
package app.net;

public final class Layer
{
    public Slot[] SlotTable;
    public int count;
    
    static {
        Static.regClass(97);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
