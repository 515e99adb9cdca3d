/*
 * Builds plain records whose SnowScene value is looked up by a type code in a seven-entry static
 * table, with the other fields copied from constructor arguments. The static initializer fills the
 * table when the class loads. clears() drops it and cinitclone() rebuilds it, so the six-argument
 * constructor needs the table present.
 */
package p;

public final class frameStarts
{
    private static int table[];
    public int SnowScene;
    public int Drawable;
    public int SlotTable;
    public String TaskBase;
    public int offset;
    public boolean flag;
    public int limit;
  
    static
    {
        // Runs before the table is filled, so it cannot rely on table.
        Static.regClass(18);
        cinitclone();
    }

    public frameStarts()
    {
        super();
    }

    public static void clears()
    {
        // Afterwards, constructing with a type from 0 to 6 throws NullPointerException until
        // cinitclone() runs again.
        table = null;
    }


    public frameStarts(int type, int drawable, int slotTable, String TaskBase, int offset, boolean flag)
    {
        // A type outside 0 to 6 matches no case and leaves SnowScene at its default of 0.
        switch(type)
        {
            case 0:
                SnowScene = table[0];
                break;
            case 1:
                SnowScene = table[1];
                break;
            case 2:
                SnowScene = table[2];
                break;
            case 3:
                SnowScene = table[3];
                break;
            case 4:
                SnowScene = table[4];
                break;
            case 5:
                SnowScene = table[5];
                break;
            case 6:
                SnowScene = table[6];
                break;
        }  
        // limit is never assigned by a constructor, so it stays 0 until set directly.
        this.Drawable = drawable;
        this.SlotTable = slotTable;
        this.TaskBase = TaskBase;
        this.offset = offset;
        this.flag = flag;
    }

    public static void cinitclone()
    {
initTable();
    }

    /* Fills the constant table used to pick SnowScene by type. */
    private static void initTable()
    {
        // A fresh array each time, with one slot per type case 0 to 6.
        table = (new int[7]);
        table[0] = 6 + 179 - -68 + 394;
        table[1] = 216 + 145 - 146 + 376 << 1;
        table[2] = 168 + 180 - -534 + 299;
        table[3] = 21 + 239 - -186 + 197;
        table[4] = ((0x17 ^ 0x70) << 1) + (0x15 ^ 4) - -(16 + 141 - 11 + 68) + ((0x21 ^ 0x2c) << 4);
        table[5] = (0x3a ^ 0x2d) + ((0x27 ^ 0x12) << 1) - -(0x6d ^ 0x7b) + ((0xd ^ 4) << 1) << 2;
        table[6] = ((0x87 ^ 0x98) << 2) + ((0x97 ^ 0x8e) << (0x37 ^ 0x32)) - (410 + 335 - 349 + 51 << 1) + (881 + 901 - 1773 + 1080);
    }
}
