/*
 * Holds a static size table, built when the class loads, that sets each instance's SnowScene array
 * length; clears drops the table and cinitclone rebuilds it.
 */
package app.net4;

public final class SlotTable {
    private static int[] sizes;
    /**
     * Creating an instance after clears and before cinitclone throws NullPointerException, because
     * sizes is null then.
     */
    public int[] SnowScene = new int[SlotTable.sizes[0]];
    
    static {
        Static.regClass(141);
        cinitclone();
    }
    
    public static void clears() {
        SlotTable.sizes = null;
    }
    
    public static void cinitclone() {
        initSizes();
    }
    
    private static void initSizes() {
        SlotTable.sizes = new int[1];
        // The literal holds three spaces, so each SnowScene array gets length 3.
        SlotTable.sizes[0] = "   ".length();
    }
}
