/*
 * Builds an entry from two encoded strings, which TableDecoder turns into name and label arrays
 * using one shared static mask, and stores the caller's values, codes and offset as given.
 */
package app.codec;

public final class ResourceEntry
{

    private static int[] masks;
    public int index;
    public String names[];
    public String labels[];
    public String values[];
    public short codes[];
    public short offset;

    public ResourceEntry(byte byte0, String s, String s1, String as[], short aword0[], short word0)
    {
        index = byte0;
        // Needs the static initializer to have run and clears() not to have run since, or reading
        // masks[0] throws.
        names = TableDecoder.nameDecoder.decode(s, masks[0]);
        labels = TableDecoder.labelDecoder.decode(s1, masks[0]);
        // The arrays are stored by reference, so later changes the caller makes to them show
        // through this entry.
        values = as;
        codes = aword0;
        offset = word0;
    }

    static 
    {
        Static.regClass(116);
        cinitclone();
    }

    public static void cinitclone()
    {
        initTable();
    }

    private static void initTable()
    {
        masks = new int[1];
        masks[0] = (0x29 ^ 0x5a) + ((0x34 ^ 0x39) << "   ".length()) - ((0xb4 ^ 0xad) << "   ".length())
                + ((0x20 ^ 0x31) << "   ".length());
    }

    public static void clears()
    {
        masks = null;
    }
}
