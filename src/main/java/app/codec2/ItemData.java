/*
 * Holds one item's attributes and sorts its tier into a low or high band, using a five-slot
 * constant table that the static initializer fills. The class is first registered with
 * Static.regClass(66), then cinitclone() builds the table. isLowTier and isHighTier read slots 0,
 * 3 and 4, so after clears() nulls the table they throw NullPointerException until cinitclone()
 * runs again.
 */
package app.codec2;

public final class ItemData
{
    public short   id;
    public byte    tier;
    public byte    rarity;
    public String  label;
    public String  description;
    public byte    kind;
    public short   outBuffer;
    public short   count;
    public boolean enabled;

    // [0] low tier upper bound, [1] true, [2] false, [3]..[4] high tier range
    private static int[] constants9;

    static
    {
        Static.regClass(66);
        cinitclone();
    }

    public ItemData(short id, byte tier, byte rarity, String name, String description, byte kind, short outBuffer, short count, boolean enabled)
    {
        this.id          = id;
        this.tier        = tier;
        this.rarity      = rarity;
        // The id is added in parentheses, so name "Axe" with id 7 gives "Axe (7)".
        // NamedIndex.findByLabel compares against this full string, not the bare name.
        this.label       = name + " (" + this.id + ")";
        this.description = description;
        this.kind        = kind;
        this.outBuffer   = outBuffer;
        this.count       = count;
        this.enabled     = enabled;
    }

    public boolean isLowTier()
    {
        // Tier is a signed byte, so low tier means 0 through 15 inclusive, and negative tiers fall
        // in neither band.
        return isNonNegative(this.tier) && isAtMost(this.tier, constants9[0])
                ? !(false)
                : !(true);
    }

    public boolean isHighTier()
    {
        // High tier is 23 through 25 inclusive, so tier 24 gives true while tiers 16 to 22 are in
        // neither band.
        return isAtLeast(this.tier, constants9[3]) && isAtMost(this.tier, constants9[4])
                ? !(false)
                : !(true);
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        // Slots 1 and 2 are not read anywhere in this class.
        constants9 = new int[5];
        constants9[0] = 15;
        constants9[1] = 1;
        constants9[2] = 0;
        constants9[3] = 23;
        constants9[4] = 25;
    }

    private static boolean isAtLeast(int a, int b)
    {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b)
    {
        return a <= b;
    }

    private static boolean isNonNegative(int value)
    {
        return value >= 0;
    }

    public static void clears()
    {
        constants9 = null;
    }
}
