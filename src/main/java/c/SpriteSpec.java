/*
 * Holds one sprite record in public fields. The constructor maps a scene index through a static
 * seven-entry table into a stored scene code and copies its other arguments unchanged. The static
 * initializer fills the table, and clears drops it.
 */
package c;

public final class SpriteSpec
{
    public int SnowScene;
    public int Drawable;
    public int SlotTable;
    public String TaskBase;
    public boolean BuffSkill;
    public int offset;
    public int outBuffer;

    /**
     * Indexed by scene number 0..6, holding the scene codes the constructor stores.
     */
    private static int[] table;

    static
    {
        Static.regClass(18);
        cinitclone();
    }

    public SpriteSpec()
    {
    }

    public SpriteSpec(final int SnowScene, int Drawable, int SlotTable, String TaskBase,
            int offset, boolean BuffSkill)
    {
        // Scene indices outside 0..6 leave the scene code at its default
        switch (SnowScene) {
            case 0:
                // For example, an index of 3 stores table[3], which is 643.
                this.SnowScene = table[0];
                break;
            case 1:
                this.SnowScene = table[1];
                break;
            case 2:
                this.SnowScene = table[2];
                break;
            case 3:
                this.SnowScene = table[3];
                break;
            case 4:
                this.SnowScene = table[4];
                break;
            case 5:
                this.SnowScene = table[5];
                break;
            case 6:
                this.SnowScene = table[6];
                break;
            default:
                break;
        }
        // The other arguments are stored as passed, with no range or null checks.
        this.Drawable = Drawable;
        this.SlotTable = SlotTable;
        this.TaskBase = TaskBase;
        this.offset = offset;
        this.BuffSkill = BuffSkill;
    }

    /**
     * Public, so callers can rebuild the table after clears.
     */
    public static void cinitclone()
    {
        initTable();
    }

    private static void initTable()
    {
        table = new int[7];
        table[0] = 647;
        table[1] = 1182;
        table[2] = 1181;
        table[3] = 643;
        table[4] = 645;
        table[5] = 676;
        table[6] = 1119;
    }

    public static void clears()
    {
        // After this, building with a scene index of 0..6 throws NullPointerException until
        // cinitclone runs again.
        table = null;
    }
}
