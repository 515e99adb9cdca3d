/**
 * Holds one item's attributes and tests Drawable against two fixed ranges. The constructor copies
 * its arguments into the public fields in parameter order, so the parameter named offset lands in
 * Drawable and spriteLen lands in offset. The checks read the static constants table, which
 * cinitclone fills from the static initializer. clears sets that table to null, so the checks then
 * throw until cinitclone runs again.
 */
public final class ItemData
{
    static
    {
        Static.regClass(66);
        cinitclone();
    }

    public short SnowScene;
    public byte Drawable;
    public byte SlotTable;
    public String TaskBase;
    public String groupName;
    public byte offset;
    public short outBuffer;
    public short count;
    public boolean enabled;

    // Range bounds and boolean results used by the flag checks
    private static int[] constants;

    public ItemData(
        short constructorTaskSet,
        byte offset,
        byte slotType,
        String taskBase,
        String gtName,
        byte spriteLen,
        short spriteColour,
        short lastRightClick,
        boolean lastSpriteMoving)
    {
        this.SnowScene = constructorTaskSet;
        this.Drawable = offset;
        this.SlotTable = slotType;
        // A null taskBase becomes the text null; taskBase Rope with id 7 gives Rope (7).
        this.TaskBase = taskBase + " (" + constructorTaskSet + ")";
        this.groupName = gtName;

        this.offset = spriteLen;
        this.outBuffer = spriteColour;
        this.count = lastRightClick;
        this.enabled = lastSpriteMoving;
    }

    // True when Drawable lies in 0..15
    public final boolean checkFlagA()
    {
        if (Drawable >= 0 && Drawable <= constants[0])
        {
            // constants[1] is 1 and constants[2] is 0, so each check returns true in range and
            // false outside it.
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    // True when Drawable lies in 23..25
    public final boolean checkFlagB()
    {
        if (Drawable >= constants[3] && Drawable <= constants[4])
        {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[5];
        constants[0] = 15;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 23;
        constants[4] = 25;
    }

    public static void clears()
    {
        constants = null;
    }
}
