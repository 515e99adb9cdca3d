/*
 * Holds a static size table, filled at class load, which sets each new instance's SnowScene
 * length.
 */
package app.task;

public final class SlotTable
{
    /**
     * After clears(), sizes is null, so cinitclone() must run before construction.
     */
    public int[] SnowScene = new int[SlotTable.sizes[0]];
    private static int[] sizes;
    
    public static void clears() {
        SlotTable.sizes = null;
    }
    
    static {
        Static.regClass(141);
        cinitclone();
    }
    
    public static void cinitclone() {
        initSizes();
    }
    
    private static void initSizes() {
        (SlotTable.sizes = new int[1])[0] = "   ".length();
    }
}
