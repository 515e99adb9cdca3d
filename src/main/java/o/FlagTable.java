/*
 * Pairs a string with a Block and an int; loading the class fills a one-element pool whose value
 * becomes the default SlotTable.
 */
package o;

public final class FlagTable
{
    public String SnowScene;
    Block Drawable;
    public int SlotTable;
    private static int[] pool;
    
    /**
     * Defaults Drawable to Block.DEFAULT and SlotTable to the pool value, so it throws
     * NullPointerException once clears() has run.
     */
    public FlagTable(final String snowScene) {
        this.Drawable = Block.DEFAULT;
        this.SnowScene = snowScene;
        this.SlotTable = FlagTable.pool[0];
    }
    
    public FlagTable(final String snowScene, final Block drawable, final int slotTable) {
        this.Drawable = drawable;
        this.SnowScene = snowScene;
        this.SlotTable = slotTable;
    }
    
    static {
        Static.regClass(126);
        cinitclone();
    }
    
    public FlagTable() {
    }
    
    public static void cinitclone() {
        initPool();
    }
    
    private static void initPool() {
        // With each length equal to one, 1<<2 gives 4, XOR 1 gives 5, then 5 is shifted left by 2.
        FlagTable.pool = new int[1];
        // evaluates to 20
        FlagTable.pool[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
    }
    
    public static void clears() {
        FlagTable.pool = null;
    }
}
