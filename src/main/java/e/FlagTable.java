/*
 * Pairs a name with a Block and an int; the one-argument constructor fills in Block.TaskBase and
 * an int cached in a static table built at class load.
 */
package e;

public final class FlagTable
{
    static
    {
        Static.regClass(126);
    }
    public int SizeTable;
    public String SnowScene;
    Block block;

    public FlagTable(String name)
    {
        this.block = Block.TaskBase;
        this.SnowScene = name;
        // Needs $VALUES built; after clears() this throws NullPointerException until cinitclone()
        // rebuilds it.
        this.SizeTable = $VALUES[0];
    }

    public FlagTable(String name, Block block, int it)
    {
        this.block = block;
        this.SnowScene = name;
        this.SizeTable = it;
    }

    public FlagTable()
    {
    }

    private static int[] $VALUES;

    static { cinitclone(); }

    public static void cinitclone()
    {
        initValues();
    }

    private static void initValues()
    {
        $VALUES = new int[1];
        // ((1 << 2) ^ 1) << 2 == 20
        $VALUES[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
    }

    public static void clears()
    {
        $VALUES = null;
    }
}
