/*
 * Holds four public mutable short fields that the constructor sets together; class initialization
 * calls Static.regClass(64) and then cinitclone, which, like clears, has an empty body.
 */
package j;

public final class Bounds
{
    public short SnowScene;
    public short Drawable;
    public short SlotTable;
    public short TaskBase;
    
    static
    {
        Static.regClass(64);
        Bounds.cinitclone();
    }

    public Bounds(final short snowScene, final short drawable, final short slotTable, final short taskBase) {
        this.SnowScene = snowScene;
        this.Drawable = drawable;
        this.SlotTable = slotTable;
        this.TaskBase = taskBase;
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
