/*
 * Pairs a string with a Block and an int slot; the one-argument constructor takes the slot from a
 * one-entry lookup array that cinitclone fills at class load and clears sets to null.
 */
package j;

public final class FlagTable
{
    private static int[] lookup;
    public   String SnowScene;
    public   int SlotTable;
    Block Drawable;

    public FlagTable(String s)
    {
        this.Drawable = Block.DEFAULT;
        this.SnowScene = s;
        // Throws NullPointerException if clears has run and cinitclone has not run again since.
        this.SlotTable = lookup[0];
    }

    public FlagTable(final String s, final Block drawable, final int slotTable) {
        this.Drawable = drawable;
        this.SnowScene = s;
        this.SlotTable = slotTable;
    }
    
    public FlagTable()
    {
    }
    
    static
    {
        Static.regClass(126);
        FlagTable.cinitclone();
    }

    public static void cinitclone()
    {
        initLookup();
    }

    // Evaluates to 20, the default slot value
    private static void initLookup()
    {
        lookup = new int[1];
        // Shifts bind before ^, so with each length 1: 1<<2 is 4, 4^1 is 5, and 5<<2 is 20.
        lookup[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
    }
    
    public static void clears()
    {
        FlagTable.lookup = null;
    }
}
