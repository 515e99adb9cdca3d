/*
 * Pairs a string with a Block and an int. The one-argument constructor supplies Block.defaultBlock
 * and values[0], which class loading sets.
 */
package c;

public final class FlagTable
{

    public String SnowScene;
    Block Drawable;
    public int SlotTable;
    private static int values[];

    static
    {
        Static.regClass(126);
        cinitclone();
    }

    public FlagTable(String s)
    {
        Drawable = Block.defaultBlock;
        SnowScene = s;
        // After clears() values is null, so this throws NullPointerException.
        SlotTable = values[0];
    }

    public FlagTable(String s, Block block, int i)
    {
        Drawable = block;
        SnowScene = s;
        SlotTable = i;
    }
    public FlagTable()
    {
    }

    public static void cinitclone()
    {
        initValues();
    }

    private static void initValues()
    {
        // Shift binds tighter than XOR: 1 << 2 is 4, 4 ^ 1 is 5, and 5 << 2 is 20.
        values = new int[1];
        // evaluates to 20
        values[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
    }

    public static void clears()
    {
        values = null;
    }

}
