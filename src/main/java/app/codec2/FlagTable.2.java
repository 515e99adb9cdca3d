/*
 * Pairs a string with a Block and an int slot; the one-string constructor fills the slot from a
 * static one-entry table built when the class loads.
 */
package app.codec2;

public final class FlagTable {
    
    public String SnowScene;
    Block Drawable;
    public int SlotTable;
    private static int[] table;

    static {
        Static.regClass(126);
        cinitclone();
    }
    
    public FlagTable(final String snowScene) {
        this.Drawable = app.codec2.Block.InstanceHolder;
        this.SnowScene = snowScene;
        // Reads the shared table, so this constructor throws NullPointerException once clears has
        // set the table to null.
        this.SlotTable = FlagTable.table[0];
    }
    
    public FlagTable(final String snowScene, final Block turntableLeft, final int turntableRight) {
        this.Drawable = turntableLeft;
        this.SnowScene = snowScene;
        this.SlotTable = turntableRight;
    }
    
    /**
     * Leaves every field null or zero.
     */
    public FlagTable() {
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    private static void initTable() {
        // the single entry evaluates to 20
        (FlagTable.table = new int[1])[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
    }
    
    public static void clears() {
        FlagTable.table = null;
    }
}
