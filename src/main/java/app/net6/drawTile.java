/*
 * Allocates a Tile array whose length depends on a selector, looked up in a six-entry table built
 * when the class loads.
 */
package app.net6;

public final class drawTile
{

    public drawTile(int i)
    {
        // Selectors 0, 1, 2 and 3 give 8, 18, 10 and 2 slots; the checks are independent but test
        // distinct values, and any other selector leaves values null.
        if(isZero(i))
            values = new Tile[table[0]];
        if(isEqual(i, table[1]))
            values = new Tile[table[2]];
        if(isEqual(i, table[3]))
            values = new Tile[table[4]];
        if(isEqual(i, table[5]))
            values = new Tile[table[3]];
    }

    public static void cinitclone()
    {
        buildTable();
    }

    // Table values: 8, 1, 18, 2, 10, 3
    private static void buildTable()
    {
        table = new int[6];
        table[0] = " ".length() << "   ".length();
        table[1] = " ".length();
        table[2] = (0x72 ^ 0x7b) << " ".length();
        table[3] = " ".length() << " ".length();
        table[4] = (0xb ^ 0xe) << " ".length();
        table[5] = "   ".length();
    }

    private static boolean isEqual(int i, int i1)
    {
        return i == i1;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    public static void clears()
    {
        // Constructing an instance after this throws NullPointerException because the table is
        // gone.
        table = null;
    }

    public Tile values[];
    private static int table[];

    static 
    {
        Static.regClass(33);
        cinitclone();
    }
}
