/*
 * Keeps four shared static data tables that are created empty when the class loads and set to null
 * by clears(); subclasses define both update forms.
 */
package app.net7;

public abstract class GameData
{
    static {
        Static.regClass(157);
        cinitclone();
    }

    /**
     * Replaces all four tables with new empty ones, so calling it again after clears() restores
     * them.
     */
    public static void cinitclone() {
        init();
    }

    private static void init() {
        slotTable = new DataTable();
        taskBase = new DataTable();
        skillEffItem = new DataTable();
        assetBase = new DataTable();
    }

    public abstract void update(final DataRecord p0);
    
    public abstract void update();

    public static DataTable slotTable;
    public static DataTable taskBase;
    public static DataTable skillEffItem;
    public static DataTable assetBase;

    /**
     * Afterwards every table field reads null until cinitclone() runs again.
     */
    public static void clears() {
        GameData.slotTable = null;
        GameData.taskBase = null;
        GameData.skillEffItem = null;
        GameData.assetBase = null;
    }
}
