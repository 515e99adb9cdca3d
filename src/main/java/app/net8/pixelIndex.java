/*
 * Holds a record of public fields whose SnowScene value is looked up by index in a seven-entry
 * static table that is filled when the class loads. The constructor copies its other arguments as
 * given. After clearTable, building with an index 0..6 throws NullPointerException until initTable
 * runs again.
 */
package app.net8;

public final class pixelIndex
{
    public  int       offset;
    public  String    TaskBase;
    public  int       Drawable;
    public  int       SlotTable;
    public  int       SnowScene;
    public  boolean   InstanceHolder;
    public  int       outBuffer;
    /**
     * Shared by every instance; it is null after clearTable.
     */
    private static int[] table;
    
    /**
     * For example, SnowScene 3 stores table[3], which is 643, while 7 or -1 keeps 0.
     */
    public pixelIndex(final int SnowScene, final int drawable, final int slotTable, final String TaskBase, final int offset, final boolean instanceHolder) {
        // Indices 0..6 select a value from the lookup table; any other index leaves the field at 0
        switch (SnowScene) {
            case 0: {
                this.SnowScene = table[0];
                break;
            }
            case 1: {
                this.SnowScene = table[1];
                break;
            }
            case 2: {
                this.SnowScene = table[2];
                break;
            }
            case 3: {
                this.SnowScene = table[3];
                break;
            }
            case 4: {
                this.SnowScene = table[4];
                break;
            }
            case 5: {
                this.SnowScene = table[5];
                break;
            }
            case 6: {
                this.SnowScene = table[6];
                break;
            }
        }
        this.Drawable = drawable;
        this.SlotTable = slotTable;
        this.TaskBase = TaskBase;
        this.offset = offset;
        this.InstanceHolder = instanceHolder;
    }
    
    public static void initTable() {
        fillTable();
    }
    
    private static void fillTable() {
        (pixelIndex.table = new int[7])[0] = 647;
        pixelIndex.table[1] = 1182;
        pixelIndex.table[2] = 1181;
        pixelIndex.table[3] = 643;
        pixelIndex.table[4] = 645;
        pixelIndex.table[5] = 676;
        pixelIndex.table[6] = 1119;
    }
    
    public static void clearTable() {
        pixelIndex.table = null;
    }
    
    /**
     * Leaves every field at its default and never reads the table.
     */
    public pixelIndex() {
    }
    
    static {
        // Runs before initTable, so the table exists once class loading finishes.
        Static.regClass(18);
        initTable();
    }
}
