/*
 * Keeps a one-entry static size table, built when the class loads, that sets the length of each
 * new instance's array; clears() drops the table and cinitclone() rebuilds it.
 */
package app.codec4;

public final class SlotTable {
    public static void clears() {
        SlotTable.sizes = null;
    }
    
    private static int[] sizes;
    public int[] SnowScene;
    
    /**
     * Stores the length of a three-space string, so each array made afterwards holds 3 ints.
     */
    private static void initSizes() {
        (SlotTable.sizes = new int[1])[0] = "   ".length();
    }
    
    public static void cinitclone() {
        initSizes();
    }
    
    public SlotTable() {
        // Needs sizes built: calling this after clears() and before cinitclone() throws
        // NullPointerException.
        this.SnowScene = new int[SlotTable.sizes[0]];
    }
    
    static {
        // register this class before the static tables are built
        Static.regClass(141);
        cinitclone();
    }
}
