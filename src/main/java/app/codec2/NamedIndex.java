/*
 * Keeps a static LookupTable of ItemData keyed by boxed Short id, and answers lookups by id or by
 * full label plus rarity. Items must be registered before they can be looked up. clears() nulls
 * both the table and the thresholds, so every lookup fails until cinitclone() rebuilds them.
 */
package app.codec2;

import java.util.Enumeration;

public final class NamedIndex
{
    public static LookupTable index;

    static
    {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone()
    {
        initThresholds();
        index = new LookupTable();
    }

    public static void register(ItemData item)
    {
        // The key is a boxed Short built the same way byId builds its lookup key.
        index.put(new java.lang.Short(item.id), item);
    }

    // Rarity thresholds[0] acts as a wildcard that matches any query rarity.
    public static ItemData findByLabel(String query, byte queryRarity)
    {
        // This is a linear scan. The first match in the table's enumeration order wins, and null
        // is returned when nothing matches.
        Enumeration enumeration = index.elements();
        while (isNonZero(enumeration.hasMoreElements() ? 1 : 0))
        {
            ItemData item = (ItemData) enumeration.nextElement();
            // With thresholds[0] equal to 2, an item of rarity 2 matches any queryRarity. Any
            // other item needs its rarity to equal queryRarity exactly.
            if (isNonZero(item.label.equals(query) ? 1 : 0) && (isEqual(item.rarity, thresholds[0]) || isEqual(item.rarity, queryRarity)))
            {
                return item;
            }
        }
        return null;
    }

    public static ItemData byId(short id)
    {
        return (ItemData) index.get(new java.lang.Short(id));
    }

    // Output buffer of the item registered under the given id.
    public static short outBufferOf(short id)
    {
        return byId(id).outBuffer;
    }

    private static int[] thresholds;

    private static void initThresholds()
    {
        thresholds = new int[1];
        // " ".length() is 1, so this is 1 << 1 = 2.
        thresholds[0] = " ".length() << " ".length();
    }

    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isNotEqual(int a, int b)
    {
        return a != b;
    }

    public static void clears()
    {
        index = null;
        thresholds = null;
    }
}
